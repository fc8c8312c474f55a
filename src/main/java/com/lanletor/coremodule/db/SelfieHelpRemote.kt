/*
 * Holds the headings, guidance text and button label for a selfie help screen, all defaulted, with
 * do_description packing several newline-separated tips.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Keep prevents minification from stripping or renaming this class.
 */
@Keep
data class SelfieHelpRemote(

    var screen_name: String = "Selfie Help",
    var do_text: String = "Do",
    var do_description: String = "Center your face in the frame\nUse neutral face expressions\nRemove glases, hats, and scarves",
    var dont_text: String = "Don't",
    var dont_description: String = "Cover your face with your hair, hats, large glasses or other accessories",
    var footer_button_title: String = "Try Again",

    var _isDefault: Boolean = true,
)
