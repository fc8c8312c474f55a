package com.welvolin.deeplink.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so the serialized names still map onto these fields after shrinking.
 */
@Keep
data class PageLoadResponse (
    @SerializedName("landingPage") val landingPage: String?,
    @SerializedName("clickId") val clickId: String?,
    @SerializedName("sessionStart") val sessionStart: String?
)
