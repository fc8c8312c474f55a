package com.welvolin.authentication.phoneverif.di

import app.di14.CoreComponent

/** Implemented by PhoneVerifActivity: the graph FragmentPhoneOTP takes its view model and action button from. */
interface PhoneOTPParentProvider {
    fun phoneOtpComponent(): CoreComponent
}
