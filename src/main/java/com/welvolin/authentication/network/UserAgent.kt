package com.welvolin.authentication.network

import android.os.Build

/**
 * The X-Mobile-User-Agent value the app's HTTP interceptors send with each request: the platform,
 * its release and API level, and the device.
 */
class UserAgent private constructor() {

    fun buildUserAgent(): String =
        "Android/${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT}; ${Build.MANUFACTURER} ${Build.MODEL})"

    companion object {
        private val instance = UserAgent()

        fun getInstance(): UserAgent = instance
    }
}
