package com.welvolin.rentals.model

import androidx.annotation.Keep
import app.rentals.MediaAttachment

/**
 * "text/html" applies only when the argument is omitted. An explicit null stays null.
 */
@Keep
data class PendingContractDocument(
    override val id: String,
    override val url: String?,
    override val contentType: String? = "text/html"
) : MediaAttachment(id, url, contentType)
