package com.welvolin.deeplink.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so the serialized names still map onto these fields after shrinking.
 */
@Keep
data class ConversionsResponse (
    @SerializedName("Status") val status: String?,
    @SerializedName("QueuedUri") val queriedUri: String?
)
