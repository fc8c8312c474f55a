/*
 * Insurance record passing id, url and contentType to MediaAttachment, with JVM getters named
 * id(), url() and contentType().
 */
package com.welvolin.rentals.model

import androidx.annotation.Keep
import app.rentals.MediaAttachment

@Keep
data class InsuranceDocument(
    @get:JvmName("id") val id: String,
    @get:JvmName("url") val url: String?,
    val name: String?,
    @get:JvmName("contentType") val contentType: String?
) : MediaAttachment(id, url, contentType)
