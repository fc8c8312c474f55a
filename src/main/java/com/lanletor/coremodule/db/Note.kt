/*
 * Pairs a heading with its body text as an immutable value.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class Note(
    val note_header: String,
    val note_description: String
)
