/*
 * Holds the text for the screen shown when camera permission is denied; each property is a var
 * with built-in default copy, so callers can overwrite any one.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class CameraDeniedRemote(
    var screen_name: String = "Camera Permissions Denied",
    var footer_button_title: String = "Go to Settings",
    var description_text: String = "We currently can not use your camera to take the required images. To fix this, please update your settings to allow Motorly to access your camera.",
    var title_text: String = "Camera is Turned Off",
    var _isDefault: Boolean = true
)
