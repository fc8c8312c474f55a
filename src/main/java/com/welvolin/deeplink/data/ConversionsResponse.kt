/*
 * Gson model reading the Status and QueuedUri JSON fields as nullable strings.
 */
package com.welvolin.deeplink.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ConversionsResponse (
    @c_2("Status") val status: String?,
    @c_2("QueuedUri") val queriedUri: String?
)
