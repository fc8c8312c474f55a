/*
 * Gson model of the OTP screen's text setup, mapped from snake_case keys. FragmentPhoneOTP reads
 * noteText and phoneDetailTitle from it.
 */
package com.welvolin.authentication.phoneverif

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keeps the class and field names intact for reflection-based Gson mapping.
 */
@Keep
data class OTPScreen(
    @c_2("screen_name") val screenName: String,
    @c_2("no_phone_text") val noPhoneText: String,
    @c_2("resend_code_title") val resendCodeTitle: String,
    @c_2("phone_detail_title") val phoneDetailTitle: String,
    @c_2("code_sent_text") val codeSentText: String,
    @c_2("input_field_count") val inputFieldCount: Int,
    @c_2("note_text") val noteText: NoteText,
)
