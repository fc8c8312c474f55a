/*
 * Holds the texts for an account-linking intro screen, including the privacy policy and terms of
 * service titles, each with a default so the class can be built with no arguments.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class GigConnectIntroRemote(
    var screen_name: String = "GigConnect",
    var title_text: String = "Introducing Gig Connect",
    var large_text: String = "Link your rideshare accounts and enjoy exclusive benefits.\n\n\u2022 Rental Insurance Discounts\n\u2022\u00a0Coupons\n\u2022\u00a0Benefits",
    var small_text: String = "When you link your account, the following  information may be shared with RentalCo:\n\n\u2022\u00a0Driver Profile\n\u2022 Vehicle Information\n\u2022 Earnings\n\u2022\u00a0Trip Data\n\n* Linking an Uber Account will automatically sync your earnings for Uber and Uber eats.",
    var footer_button_title: String = "Enroll",
    var privacy_policy_title: String = "Privacy Policy",
    var tos_policy_title: String = "Terms of Service",
    var _isDefault: Boolean = true
)
