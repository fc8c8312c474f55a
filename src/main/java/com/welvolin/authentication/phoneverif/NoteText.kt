package com.welvolin.authentication.phoneverif

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Field names are kept so serialized keys map to these properties.
 */
@Keep
data class NoteText(
    @SerializedName("note_header") val noteHeader: String,
    @SerializedName("note_description") val noteDes: String,
)
