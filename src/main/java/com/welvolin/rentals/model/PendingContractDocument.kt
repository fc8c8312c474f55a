/*
 * Holds an id and url but no name; contentType defaults to text/html when omitted and goes to
 * MediaAttachment.
 */
package com.welvolin.rentals.model

import androidx.annotation.Keep
import app.rentals.MediaAttachment

@Keep
data class PendingContractDocument(
    @get:JvmName("id") val id: String,
    @get:JvmName("url") val url: String?,
    @get:JvmName("contentType") val contentType: String? = "text/html"
) : MediaAttachment(id, url, contentType)
