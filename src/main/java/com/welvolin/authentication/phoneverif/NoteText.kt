/*
 * Gson model of a note's header and description, mapped from snake_case JSON keys.
 */
package com.welvolin.authentication.phoneverif

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class NoteText(
    @c_2("note_header") val noteHeader: String,
    @c_2("note_description") val noteDes: String,
)
