package com.welvolin.rentals.model

import androidx.annotation.Keep
import app.rentals.MediaAttachment
import java.util.Date

@Keep
data class ContractDocument(
    override val id: String,
    override val url: String?,
    val name: String?,
    override val contentType: String?,
    val startDate: Date?,
    val endDate: Date?
) : MediaAttachment(id, url, contentType)
