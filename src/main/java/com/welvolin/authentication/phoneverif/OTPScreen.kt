package com.welvolin.authentication.phoneverif

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Server-provided OTP screen content; every field is non-null, and noteText holds the header and
 * description.
 */
@Keep
data class OTPScreen(
    @SerializedName("screen_name") val screenName: String,
    @SerializedName("no_phone_text") val noPhoneText: String,
    @SerializedName("resend_code_title") val resendCodeTitle: String,
    @SerializedName("phone_detail_title") val phoneDetailTitle: String,
    @SerializedName("code_sent_text") val codeSentText: String,
    @SerializedName("input_field_count") val inputFieldCount: Int,
    @SerializedName("note_text") val noteText: NoteText,
)
