/*
 * Posts analytics bodies to identify, screen and track. Each method returns an unexecuted Call,
 * which the caller must execute or enqueue; responses are read as Any?.
 */
package com.belsaro.data.network.services

import requests.IdentifyRequest
import requests.ScreenRequest
import requests.TrackRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SegmentService {
    @POST(
        "identify"
    )
    fun identify(
        @Body request: IdentifyRequest,
    ): Call<Any?>

    @POST(
        "screen"
    )
    fun screen(
        @Body request: ScreenRequest,
    ): Call<Any?>

    @POST(
        "track"
    )
    fun track(
        @Body request: TrackRequest,
    ): Call<Any?>
}
