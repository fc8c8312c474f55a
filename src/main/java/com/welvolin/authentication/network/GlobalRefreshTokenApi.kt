/*
 * Retrofit declaration of a form-encoded POST that exchanges a refresh token for an AccessToken.
 */
package com.welvolin.authentication.network

import com.welvolin.usermanager.AccessToken
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GlobalRefreshTokenApi {

    @FormUrlEncoded
    @POST("/oxauth/restv1/token")
    fun refreshToken(
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("refresh_token") refreshToken: String
    ): Call<AccessToken>
}
