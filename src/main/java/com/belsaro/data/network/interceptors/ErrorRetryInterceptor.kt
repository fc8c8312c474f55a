/*
 * Retries GET and DELETE requests that get a 5xx or 429 response, at most three extra times, with
 * a growing delay between attempts.
 */
package com.belsaro.data.network.interceptors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlin.math.pow
import okhttp3.Interceptor
import okhttp3.Response

class ErrorRetryInterceptor : Interceptor {
    companion object {
        val SERVER_ERROR_RANGE = 500..599
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        var retries = 0
        while ((response.code in SERVER_ERROR_RANGE || response.code == 429) &&
            (request.method.equals("GET") || request.method.equals("DELETE")) && retries < 3
        ) {
            retries++
            runBlocking(Dispatchers.IO) {
                // The delays are 250, 500 and 1000 ms, and runBlocking holds the calling thread
                // during each one. The old response is closed before the request is sent again.
                delay((2.0.pow(retries - 1) * 250).toLong())
                response.close()
                response = chain.proceed(request)
            }
        }
        return response
    }
}
