package com.welvolin.authentication.phoneverif.di

import app.di14.FeatureComponent

/** Implemented by PhoneVerifActivity: the graph FragmentPhoneEdit takes its view model and action button from. */
interface PhoneEditParentProvider {
    fun channelManager(): FeatureComponent
}
