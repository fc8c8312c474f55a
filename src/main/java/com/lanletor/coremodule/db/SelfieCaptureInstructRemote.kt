/*
 * Holds a selfie-instruction screen's strings and an image name, each with a default.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class SelfieCaptureInstructRemote(
    var screen_name: String = "Selfie Instructions",
    var title_text: String = "Photograph yourself",
    var description_text: String = "1. Take your photo in a well-lit place.\n2. Remove your glasses, hat, or accessories.\n3. Center your face in the frame\n4. Use a neutral facial expression.",
    var footer_button_title: String = "Capture Selfie",
    var bold_words: ArrayList<String> = arrayListOf(),
    var image_name: String = "Selfie-Instructions-Image-M",
    var _isDefault: Boolean = true,
)
