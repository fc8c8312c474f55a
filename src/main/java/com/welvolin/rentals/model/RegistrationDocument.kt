/*
 * Registration record passing id, url and contentType to MediaAttachment; @Keep stops code
 * shrinkers from removing or renaming it.
 */
package com.welvolin.rentals.model

import androidx.annotation.Keep
import app.rentals.MediaAttachment

@Keep
data class RegistrationDocument(
    @get:JvmName("id") val id: String,
    @get:JvmName("url") val url: String?,
    val name: String?,
    @get:JvmName("contentType") val contentType: String?
) : MediaAttachment(id, url, contentType)
