package com.welvolin.rentals.model

import androidx.annotation.Keep
import app.rentals.MediaAttachment

@Keep
data class RegistrationDocument(
    override val id: String,
    override val url: String?,
    val name: String?,
    override val contentType: String?
) : MediaAttachment(id, url, contentType)
