/*
 * Gson model reading landingPage, clickId and sessionStart from JSON; any absent field stays null.
 */
package com.welvolin.deeplink.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PageLoadResponse (
    @c_2("landingPage") val landingPage: String?,
    @c_2("clickId") val clickId: String?,
    @c_2("sessionStart") val sessionStart: String?
)
