package com.welvolin.bgc.checkout.di

import injection.AppDependencies

/** Implemented by the activity that hosts the checkout step: the dependencies its checkout graph (injection.ComponentImpl) is built from. */
interface CheckoutScreenParentProvider {
    fun provideCheckoutScreenComponent(): AppDependencies
}
