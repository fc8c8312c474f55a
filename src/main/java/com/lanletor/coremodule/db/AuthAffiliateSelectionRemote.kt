/*
 * Holds the texts and flags for a gig service selection screen; every property is a var with a
 * default, so building it with no arguments gives the full default content.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class AuthAffiliateSelectionRemote(
    // Screen Name
    var screen_name: String = "Profile Image",

    // Title
    var note_title: String = "What are you renting for?",

    // Description
    var note_description: String = "In order to optimize your experience, please select the primary gig service that you work with.",

    // Title
    var selection_title: String = "Gig Services",

    // TnC options
    var tnc_options: ArrayList<String> = arrayListOf(
        "Uber",
        "Lyft",
        "Uber Eats",
        "DoorDash",
        "Instacart",
        "GrubHub",
        "Vacation Rental",
        "AmazonFlex",
        "Postmates",
        "Caviar",
        "Eaze",
        "Commuter Rental"
    ),

    // Button
    var footer_button_title: String = "Continue",

    // Multiple Selection
    var multiple_selection: Boolean = false,

    // Selection Mandatory
    var selection_required: Boolean = true,


    // Default
    var _isDefault: Boolean = true

)
