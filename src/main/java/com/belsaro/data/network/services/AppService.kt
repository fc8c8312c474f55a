/*
 * Declares three link API calls that send no Authorization header: fetch a plugin by link key,
 * post a user action, and fetch a customization by id.
 */
package com.belsaro.data.network.services

import requests.ActionRequest as TokenRequest
import app.ixlatec.AdaEmbedSettings as InstitutionConfigEnvelope
import responses.PluginResponse
import responses.UserActionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AppService {

    /**
     * A leading slash makes Retrofit resolve the path from the host root, ignoring any path in the
     * base URL.
     */
    @GET(
        "/link/v1/plugins/{linkKey}"
    )
    suspend fun getPlugin(
        @Path("linkKey") linkKey: String
    ): PluginResponse

    @POST(
        "/link/v1/users/actions"
    )
    suspend fun createUserAction(
        @Body
        tokenRequest: TokenRequest
    ): UserActionResponse

    @GET(
        "/link/v1/customizations/{customizationId}"
    )
    suspend fun getCustomization(
        @Path("customizationId") customizationId: String
    ): InstitutionConfigEnvelope
}
