/*
 * Holds the title, numbered steps, image name and bold words for the license scan instruction
 * screen, each with a default so the class can be built with no arguments.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Kotlin evaluates the bold_words default again for each construction, so two instances never
 * share one list.
 */
@Keep
data class FrontLicenseInstructRemote(
    var screen_name: String = "Front Instructions",
    var title_text: String = "Scan your Driver's License",
    var description_text: String = "1.  Make sure your camera permissions are ON\n" +
            "2. Place your license on a flat, dark surface.\n" +
            "3. Turn the camera flash OFF.\n" +
            "4. Place all 4 corners of your license in the frame.\n" +
            "5. Make sure there is no glare.",
    var footer_button_title: String = "Take Photo",
    var bold_words:ArrayList<String> = arrayListOf("ON", "OFF"),
    var image_name: String = "DL-Instructions-Image",
    var _isDefault: Boolean = true
)
