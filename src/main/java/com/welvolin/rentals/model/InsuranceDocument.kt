package com.welvolin.rentals.model

import androidx.annotation.Keep
import app.rentals.MediaAttachment

/**
 * name is not passed to MediaAttachment and exists only on this subclass.
 */
@Keep
data class InsuranceDocument(
    override val id: String,
    override val url: String?,
    val name: String?,
    override val contentType: String?
) : MediaAttachment(id, url, contentType)
