/*
 * Holds the display text for a driver profile screen: menu titles, labels, descriptions and step
 * names for each background-check state, and titles for the required documents. Every property has
 * a default, so an instance built with no arguments already carries complete English copy. The
 * fields are mutable, so values can be replaced one by one after construction, and the generated
 * data-class `copy` gives a changed copy. The `_isDefault` flag starts as true in every instance
 * created without arguments. It is set only through the constructor or the property, so it does
 * not reflect whether other fields have been changed. The article id is kept as a String, not a
 * number.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class ProfileHomeRemote (
    var screen_name: String = "Profile",
    var payment_method_title: String = "Payment Method",
    var settings_title: String = "Settings",
    var help_title: String = "Help",
    var open_support: String = "Ridewell Support",
    var learn_title: String = "Learn About Renting a Car",
    var logout_title: String = "Logout",
    var link_accounts_title: String = "Gig Connect",
    var header_caption: String = "DRIVER",
    var view_profile_title: String = "View and Edit Profile",
    var default_bgc_title: String = "Background Check",
    var rejected_bgc_title: String = "Contact Support",
    var default_bgc_button_title: String = "Complete Now",
    var rejected_bgc_button_title: String = "Call Now",
    var applied_bgc_button_title: String = "More Info",
    var missing_info_bgc_button_title: String = "Resolve",
    var in_progress_button_title: String = "Finish",
    var not_applied_description: String = "You will need to complete " +
            "this and be verified before renting a car.",
    var pending_verification_description: String = "Your background check is processing. " +
            "You may start requesting cars while pending verification.\n\n" +
            "Please note, that while you may start requesting cars, the requests" +
            " will not be sent to the owner until you are approved.",
    var rejected_verification_description: String = "Oh no! Looks like something doesn't look " +
            "right. To find out more information, please contact our Customer Support.",
    var unresponsive_verification_description: String = "Looks like something doesn't look " +
            "right and we tried to resolve this issue with you. Please contact Customer Support " +
            "so we can get you on the road.",
    var verified_description: String = "Everything looks good! Any pending requests " +
            "have been sent to owners and you are now able to chat before making a request!",
    var missing_info_description: String = "Our agents need more information to verify your " +
            "eligibility to drive.",
    var missing_docs_info_description: String = "Our agents need more information to verify your " +
            "eligibility to drive.\n\nPlease submit the following documents to continue " +
            "processing your background check:",
    var in_progress_description: String = "Finish your background check now " +
            "to get started with renting a car. It takes less than 5 minutes.",
    var step_1_text: String = "Apply Now",
    var step_2_text: String = "Processing",
    var step_3_text: String = "Drive!",
    var unresponsive_step: String = "Contact Support",
    var in_progress_step: String = "In Progress",
    var rejected_step: String = "Contact Support",
    var missing_info_step: String = "Missing Info",
    var learn_about_renting_article_id: String = "115005050568",
    var drivers_license_title: String = "Driver's License",
    var profile_image_title: String = "Profile Image",
    var address_title: String = "Proof of Residency",
    var driving_history_title: String = "Driving History",
    var phone_number_title: String = "Verify Phone Number",
    var missing_background_info: String = "Missing Verification Info",
    var _isDefault: Boolean = true
)
