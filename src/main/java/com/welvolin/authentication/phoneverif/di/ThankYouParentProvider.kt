package com.welvolin.authentication.phoneverif.di

import app.di14.AppComponent

/** Implemented by PhoneVerifActivity: the graph FragmentPhoneThankYou takes its view model and action button from. */
interface ThankYouParentProvider {
    fun orListWriter(): AppComponent
}
