/*
 * Mutable title and text pair; both default to empty strings.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class Notes(
    var title: String = "",
    var text: String = ""
)
