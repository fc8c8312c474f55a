/*
 * Pairs a screen title with a NoteText heading and body, defaulting to English text, and sets
 * _isDefault to true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization of an instance also writes note_text, so NoteText must itself be serializable
 * or writing fails.
 */
@Keep
data class ProOwnerDesRemote(
        var screen_name: String="Pro Owner",
        var note_text: NoteText= NoteText("What is a Pro Owner?",
                "Pro Owners are the largest and/or most experienced owners on Motorly. These owners have completed at least 50 trips in the last year and have vehicle supply specifically dedicated to Motorly."),
        var _isDefault:Boolean=true
) : Serializable
