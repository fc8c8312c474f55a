package com.welvolin.authentication.phoneverif.di

import app.di14.AppComponent
import app.di14.CoreComponent
import app.di14.FeatureComponent

/** The phone-edit screen's module: the activity graph it was built from. */
class PhoneEditModule(val component: FeatureComponent)

/** The one-time-code screen's module: the activity graph it was built from. */
class PhoneOtpModule(val component: CoreComponent)

/** The thank-you screen's module: the activity graph it was built from. */
class PhoneThankYouModule(val component: AppComponent)
