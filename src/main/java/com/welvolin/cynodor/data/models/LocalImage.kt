/*
 * Records a picked image's file path and whether it came from the camera or the gallery.
 */
package com.welvolin.cynodor.data.models

import androidx.annotation.Keep

@Keep
data class LocalImage(
    val filePath: String,
    val source: PickSource
)
