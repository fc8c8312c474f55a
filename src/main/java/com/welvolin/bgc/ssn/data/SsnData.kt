/*
 * Models the SSN screen's texts and flags as parsed by Gson, which maps each snake_case JSON key
 * to its property through SerializedName, imported here as JsonName.
 */
package com.welvolin.bgc.ssn.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Keep stops code shrinking from stripping or renaming what Gson reads by reflection; Gson can
 * still leave a missing key null despite the non-null types.
 */
@Keep
data class  SsnData(
    @JsonName("screen_name")
    val screenName: String,
    @JsonName("screen_display_name")
    val screenDisplayName: String,
    @JsonName("save_for_later_title")
    val saveForLaterTitle: String,
    @JsonName("top_note_title")
    val topNoteTitle: String,
    @JsonName("top_note_description")
    val topNoteDescription: String,
    @JsonName("text_field_placeholder")
    val textFieldPlaceholder: String,
    @JsonName("ssn_not_valid")
    val ssnNotValid: String,
    @JsonName("bottom_note_title")
    val bottomNoteTitle: String,
    @JsonName("bottom_note_description")
    val bottomNoteDescription: String,
    @JsonName("footer_button_title")
    val footerButtonTitle: String,
    @JsonName("should_submit_now")
    val shouldSubmitNow: Boolean,
    @JsonName("coupon_code")
    val couponCode: String
)
