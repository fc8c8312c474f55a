/*
 * Holds the labels, hints and two integer timing settings for a selfie capture screen; every
 * property has a default, so an instance built with no arguments is fully populated.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its snake_case property names
 * survive minification.
 */
@Keep
data class SelfieCaptureRemote(

    var screen_name: String = "Selfie Capture",
    var view_title: String = "Say Cheese!",

    var blink_text: String = "Smile!",
    var manual_capture_text: String = "Capture Image Now!",
    var center_face_text: String = "Center Face in Oval",
    var low_lighting_text: String = "Low Lighting",
    var no_face_detected_text: String = "No Face Detected",
    var get_closer_text: String = "Get Closer",
    var get_further_text: String = "Too Close",
    var tilted_device_text: String = "Hold Device Upright",
    var hold_still_text: String = "Hold Still",

    var footer_button_title: String = "Submit Image",
    var img_uploaded_success: String = "Image uploaded successfully",
    var ready_hint_time_interval: Int = 3,
    var timeout_duration_in_seconds: Int = 20,

    var _isDefault: Boolean = true,
)
