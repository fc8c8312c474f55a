package com.welvolin.usermanager

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * User Access Token Data Class.
 *
 * @param accessToken The access token returned by the authorization server
 * @param tokenType The token type
 * @param expiresIn Duration of the token
 * @param refreshToken The refresh token returned by the authorization server
 *
 * @property accessToken The access token returned by the authorization server
 * @property tokenType The token type
 * @property expiresIn Duration of the token
 * @property refreshToken The refresh token returned by the authorization server
 * @property scope Scope of access
 */
public data class AccessToken(
    @Expose @SerializedName("access_token") val accessToken: String?,
    @Expose @SerializedName("token_type") val tokenType: String?,
    @Expose @SerializedName("expires_in") val expiresIn: Long?,
    @Expose @SerializedName("refresh_token") val refreshToken: String?,
    @Expose @SerializedName("scope") val scope: String?,
    @Expose @SerializedName("id_token") val idToken: String?
) {

    /**
     * Prints every field, the token strings included.
     */
    override fun toString(): String {
        return "AccessToken(accessToken=$accessToken, tokenType=$tokenType, expiresIn=$expiresIn, " +
            "refreshToken=$refreshToken, scope=$scope, idToken=$idToken)"
    }
}
