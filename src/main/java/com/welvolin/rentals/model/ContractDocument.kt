/*
 * Contract record passing id, url and contentType to MediaAttachment; name and both dates stay
 * here and may be null.
 */
package com.welvolin.rentals.model

import androidx.annotation.Keep
import app.rentals.MediaAttachment
import java.util.Date

@Keep
data class ContractDocument(
    @get:JvmName("id") val id: String,
    @get:JvmName("url") val url: String?,
    val name: String?,
    @get:JvmName("contentType") val contentType: String?,
    val startDate: Date?,
    val endDate: Date?
) : MediaAttachment(id, url, contentType)
