package com.welvolin.rentals.model

import androidx.annotation.Keep
import app.rentals.MediaAttachment

/**
 * Data-class equality compares id, url, name and contentType, not just id.
 */
@Keep
data class InspectionDocument(
    override val id: String,
    override val url: String?,
    val name: String?,
    override val contentType: String?
) : MediaAttachment(id, url, contentType)
