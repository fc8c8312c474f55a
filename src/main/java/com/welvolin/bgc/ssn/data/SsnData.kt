package com.welvolin.bgc.ssn.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class  SsnData(
    @SerializedName("screen_name")
    val screenName: String,
    @SerializedName("screen_display_name")
    val screenDisplayName: String,
    @SerializedName("save_for_later_title")
    val saveForLaterTitle: String,
    @SerializedName("top_note_title")
    val topNoteTitle: String,
    @SerializedName("top_note_description")
    val topNoteDescription: String,
    @SerializedName("text_field_placeholder")
    val textFieldPlaceholder: String,
    @SerializedName("ssn_not_valid")
    val ssnNotValid: String,
    @SerializedName("bottom_note_title")
    val bottomNoteTitle: String,
    @SerializedName("bottom_note_description")
    val bottomNoteDescription: String,
    @SerializedName("footer_button_title")
    val footerButtonTitle: String,
    @SerializedName("should_submit_now")
    val shouldSubmitNow: Boolean,
    @SerializedName("coupon_code")
    val couponCode: String
)
