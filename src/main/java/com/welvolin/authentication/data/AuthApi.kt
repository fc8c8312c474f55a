/*
 * Declares Retrofit form-encoded POSTs that all hit one token endpoint, differing in grant type
 * and fields, and each returns the token as an RxJava Single. Kotlin default arguments fill the
 * fixed fields when callers omit them.
 */
package com.welvolin.authentication.data

import com.welvolin.usermanager.AccessToken
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    /**
     * Client-credentials grant with only the openid scope, so no user credentials are sent.
     */
    @FormUrlEncoded
    @POST("/oxauth/restv1/token")
    fun getAccessTokenBeforeRegistration(
        @Field("scope") scope: String = "openid",
        @Field("grant_type") grantType: String = "client_credentials",
    ): Single<AccessToken>

    /**
     * Exchanges a code for a token. The default redirect_uri is the prefix
     * AuthenticationActivity.onNewIntent filters incoming links on.
     */
    @FormUrlEncoded
    @POST("/oxauth/restv1/token")
    fun getAccessTokenByCode(
        @Field("code") code: String,
        @Field("grant_type") grantType: String = "authorization_code",
        @Field("redirect_uri") redirectUri: String = "rentalapp://rentalapp.example/fbauth",
    ): Single<AccessToken>

    /**
     * Password grant: the username and password travel as plain form fields beside the fixed
     * audience, scope and response type.
     */
    @FormUrlEncoded
    @POST("/oxauth/restv1/token")
    fun getAccessToken(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password",
        @Field("audience") audience: String = "https://api.rentalapp.example",
        @Field("scope") scope: String = "openid profile hc-rules",
        @Field("response_type") responseType: String = "id_token",
        @Field("application_type") applicationType: String = "NATIVE",
    ): Single<AccessToken>
}
