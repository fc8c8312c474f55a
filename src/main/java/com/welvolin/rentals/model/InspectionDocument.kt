/*
 * Inspection record passing id, url and contentType to MediaAttachment; only name stays here and
 * may be null.
 */
package com.welvolin.rentals.model

import androidx.annotation.Keep
import app.rentals.MediaAttachment

@Keep
data class InspectionDocument(
    @get:JvmName("id") val id: String,
    @get:JvmName("url") val url: String?,
    val name: String?,
    @get:JvmName("contentType") val contentType: String?
) : MediaAttachment(id, url, contentType)
