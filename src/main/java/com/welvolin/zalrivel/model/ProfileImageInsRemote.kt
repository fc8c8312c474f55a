package com.welvolin.zalrivel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A data class that holds the Profile Image element data.
 */
@Keep
data class ProfileImageInsRemote(
    @SerializedName(value = "screen_name")
    var screenName: String = "Profile Image",

    @SerializedName(value = "support_text_title")
    var supportTextTitle: String = "Customer Support",

    @SerializedName(value = "detail_text_title")
    var detailTitle: String = "Take a selfie for your driver\u2019s profile. Select your best shot as it cannot be updated.",

    @SerializedName(value = "detail_text_list")
    var detailListText: String = "1. Take your photo in a well-lit place.\n2. Remove your glasses, hat, or accessories.\n3. Center your face in the frame\n4. It\u2019s ok to smile!",

    @SerializedName(value = "captioned_image_title")
    var caption: String = "Example",

    @SerializedName(value = "footer_button_text")
    var footerButtonText: String = "Take a Photo",

    @SerializedName(value = "description_text_strings")
    var descriptionList: ArrayList<String> = arrayListOf(
        "Our system wasn't able to process your profile image due to ",
        "poor image quality.",
        "\n\n",
        "Try again or contact Customer Support for more information",
    ),
) {
}
