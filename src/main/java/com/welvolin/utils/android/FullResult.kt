/*
 * Pairs a request code with its Result; @Keep stops shrinkers removing it.
 */
package com.welvolin.utils.android

import androidx.annotation.Keep

@Keep
internal data class FullResult(
    val requestCode: Int,
    val result: Result
)
