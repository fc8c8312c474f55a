/*
 * Mutable heading and body pair that implements Serializable for Java serialization.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NoteText(
    var note_header: String,
    var note_description: String
) : Serializable
