package com.welvolin.zalrivel.model

import androidx.annotation.Keep

/**
 * A data class that defines the data type of the Verification Document.
 *
 * @property url The url of the document.
 * @property thumbnailUrl The url of the document's thumbnail.
 */
@Keep
data class VerificationDocument(
    val url: String,
    val thumbnailUrl: String
)
