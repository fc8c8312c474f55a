/*
 * Pairs a title with its text; both are required and read-only.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class Detail(
    val title: String,
    val text: String,
)
