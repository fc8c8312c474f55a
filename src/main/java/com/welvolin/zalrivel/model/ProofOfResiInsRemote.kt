package com.welvolin.zalrivel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A data class that holds the Proof Of residency element data.
 */
@Keep
data class ProofOfResiInsRemote(
    @SerializedName(value = "screen_name")
    var screenName: String = "Proof of Residency",

    @SerializedName(value = "customer_support_text")
    var supportTextTitle: String = "Customer Support",

    @SerializedName(value = "proof_of_residency_text")
    var proofOfResidencyText: String = "Proof of Residency",

    @SerializedName(value = "footer_button_title")
    var footerButtonText: String = "Take a Photo",

    @SerializedName(value = "alert_note_text_strings")
    var descriptionList: ArrayList<String> = arrayListOf(
        "Our system wasn't able to process your proof of residency document due to ",
        " poor image quality.",
        "\n\n",
        "Try again or contact Customer Support for more information",
    ),

    @SerializedName(value = "detail_text_strings")
    var detailTextList: ArrayList<String> = arrayListOf(
        "Please upload a photo of a document that clearly shows",
        " your legal name and current address.",
        " Note, we do not accept P.O. Boxes",
        "\n\n",
        "Acceptable Documents:\n",
        "- Copy of a lease\n- Utility bill (gas, electricity, water)\n- Phone Bill\n- Voter Registration Card",
        "\n\n",
        "To learn more, read our help article Proof of Residency",
    ),
)
