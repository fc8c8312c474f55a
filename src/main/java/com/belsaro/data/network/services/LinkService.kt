/*
 * Declares the Retrofit calls for accounts, link-item search, pd submissions and forms. Methods
 * that return a model throw on a non-2xx status. Methods that return Response<Void> hand the
 * status back instead, so their callers must check isSuccessful themselves. Most calls take the
 * full Authorization header value as a parameter; the three search calls and validatePdConfig send
 * none. Paths have no leading slash, so Retrofit appends them to the base URL's path.
 */
package com.belsaro.data.network.services

import okhttp3.MultipartBody
import okhttp3.RequestBody
import requests.AccountRequest
import requests.CouponBatchRequest
import requests.PdRequest as CouponRequest
import requests.CreateFormRequest
import requests.AccountReauthRequest as ReauthenticateRequest
import requests.MfaRequest as SubmitMfaRequest
import requests.UserActionRequest as UserActionSubmitRequest
import requests.ValidationPdRequest as ValidatePdConfigRequest
import app.ixlatec.Account
import app.ixlatec.AccountList as AccountsResponse
import app.ixlatec.FormResponse
import app.ixlatec.FormTemplateResponse
import app.ixlatec.FormsResponse
import app.ixlatec.LinkItemSearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface LinkService {
    /**
     * Removes one file from a form; deleteFormFiles instead targets all files of the form.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @DELETE(
        "link/v1/forms/{formId}/files/{fileId}"
    )
    suspend fun deleteFormFile(
        @Header("Authorization") authToken: String,
        @Path("formId") formId: String,
        @Path("fileId") fileId: String,
    ): Response<Void>

    /**
     * The map becomes the JSON body, one entry per answer field; an empty map still posts an empty
     * object.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST(
        "link/v1/forms/{formId}/answer"
    )
    suspend fun submitFormAnswer(
        @Header("Authorization") authToken: String,
        @Path("formId") formId: String,
        @Body answers: Map<String, String>,
    ): Response<Void>

    @Multipart
    @POST(
        "link/v1/forms/{formId}/answer"
    )
    suspend fun uploadFormAnswerFile(
        @Header("Authorization") authToken: String,
        @Path("formId") formId: String,
        @Part file: MultipartBody.Part,
        @Part("field") field: RequestBody,
    ): FormsResponse.Form

    /**
     * Posts no body, so only the form id in the path selects what is submitted.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST(
        "link/v1/forms/{formId}/submit"
    )
    suspend fun submitForm(
        @Header("Authorization") authToken: String,
        @Path("formId") formId: String,
    ): Response<Void>

    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST(
        "link/v1/accounts/{id}/reauthenticate"
    )
    suspend fun reauthenticateAccount(
        @Header("Authorization") authToken: String,
        @Path("id") accountId: String,
        @Body request: ReauthenticateRequest
    ): Account

    /**
     * Here the path id comes before the header. Retrofit binds by annotation, so callers passing
     * arguments by position must follow this order, not the header-first order of the other calls.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @PUT(
        "link/v1/accounts/{accId}"
    )
    suspend fun updateAccount(
        @Path("accId") accountId: String,
        @Header("Authorization") authToken: String,
        @Body accountRequest: AccountRequest
    ): Account

    /**
     * limit defaults to 10000 and there is no offset, so one call returns at most that many
     * accounts.
     */
    @GET(
        "link/v1/accounts"
    )
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun getAccounts(
        @Header("Authorization") authToken: String,
        @Query("limit") limit: Int = 10000,
        @Query("user") user: String
    ): AccountsResponse

    /**
     * Retrofit leaves out any query parameter whose value is null. A null items or pd filter
     * therefore drops that filter instead of sending it empty.
     */
    @GET(
        "link/v1/search/link-items"
    )
    suspend fun getLinkItemsFromAccountsList(
        @Query("id_in") items: String?,
        @Query("supports_pd") showPayDistributionItems: Boolean?,
        @Query("supports_pd_config") payDistributionConfig: String?,
        @Query("s") page: Int,
        @Query("include_hidden") showConnectedAccounts: Boolean,
        @Query("search_v2_enabled") useSearchV2Api: Boolean = false
    ): LinkItemSearchResponse

    /**
     * Uses the search endpoint as a check. The argument named priority is sent as limit and
     * defaults to 1, so at most one item comes back.
     */
    @GET(
        "link/v1/search/link-items"
    )
    suspend fun checkPDSupport(
        @Query("id_in") linkItemId: String?,
        @Query("limit") priority: Int? = 1,
        @Query("supports_pd") showPayDistributionItems: Boolean?,
        @Query("supports_pd_config") payDistributionConfig: String?,
        @Query("search_v2_enabled") useSearchV2Api: Boolean = false
    ): LinkItemSearchResponse

    /**
     * Null filters are left out of the URL, while s, include_hidden and
     * include_missing_integration are always sent. Passing null for limit overrides its default of
     * 50 and omits it.
     */
    @GET(
        "link/v1/search/link-items"
    )
    suspend fun getSearchLinkItemsList(
        @Query("id_in") linkItems: String?,
        @Query("id.not_in") idNotIn: String?,
        @Query("kind.not_in") kindNotIn: String?,
        @Query("limit") limit: Int? = 50,
        @Query("grouping") grouping: String?,
        @Query("q") search: String?,
        @Query("supports_pd") pdSupport: Boolean?,
        @Query("supports_pd_config") pdConfig: String?,
        @Query("kind") kind: String?,
        @Query("s") obfuscation: Int,
        @Query("include_hidden") includeHidden: Boolean,
        @Query("include_missing_integration") includeMissingIntegration: Boolean,
        @Query("search_v2_enabled") searchV2Enabled: Boolean = false
    ): LinkItemSearchResponse

    @POST(
        "link/v1/accounts"
    )
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun createAccount(
        @Header("Authorization") authToken: String,
        @Body accountRequest: AccountRequest
    ): Account

    @GET(
        "link/v1/accounts/{id}"
    )
    suspend fun getAccount(
        @Header("Authorization") authToken: String,
        @Path("id") currentUserId: String
    ): Account

    /**
     * Returns Response<Void> for the caller to inspect, whereas getAccount throws on an error
     * status.
     */
    @DELETE(
        "link/v1/accounts/{id}"
    )
    suspend fun deleteAccount(
        @Header("Authorization") authToken: String,
        @Path("id") currentUserId: String
    ): Response<Void>

    /**
     * Returns the account, so the caller gets its state after MFA from this one call.
     */
    @POST(
        "link/v1/accounts/{id}/submit_mfa"
    )
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun submitMfa(
        @Header("Authorization") authToken: String,
        @Path("id") currentUserId: String,
        @Body mfaRequest: SubmitMfaRequest,
    ): Account

    @POST(
        "link/v1/accounts/{id}/submit_pd"
    )
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun submitPd(
        @Header("Authorization") authToken: String,
        @Path("id") currentUserId: String,
        @Body pdRequest: CouponRequest,
    ): Account

    /**
     * Takes a CouponBatchRequest, whereas submitPd takes a single CouponRequest; both return the
     * account.
     */
    @POST(
        "link/v1/accounts/{id}/update_pd"
    )
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun updatePd(
        @Header("Authorization") authToken: String,
        @Path("id") currentUserId: String,
        @Body pdUpdateRequest: CouponBatchRequest,
    ): Account

    /**
     * Posts to a user-action path but returns an Account model.
     */
    @POST(
        "link/v1/user-actions/{id}/submit"
    )
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun submitUserAction(
        @Header("Authorization") authToken: String,
        @Path("id") userActionId: String,
        @Body userActionRequest: UserActionSubmitRequest,
    ): Account

    @POST(
        "link/v1/forms"
    )
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun createForm(
        @Header("Authorization") authToken: String,
        @Body formRequest: CreateFormRequest,
    ): FormResponse

    /**
     * Sends no Authorization header; the only outcome is the status in the returned Response.
     */
    @POST(
        "link/v1/validation/pd_config"
    )
    suspend fun validatePdConfig(
        @Body body: ValidatePdConfigRequest,
    ): Response<Void>

    /**
     * This is the only path without the link/ prefix. version is non-null, so every call sends it.
     */
    @GET(
        "v1/form-templates/{id}"
    )
    suspend fun getFormTemplate(
        @Header("Authorization") authToken: String,
        @Path("id") formId: String,
        @Query("version") version: String
    ): FormTemplateResponse

    @DELETE(
        "link/v1/forms/{formId}/files"
    )
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun deleteFormFiles(
        @Header("Authorization") authToken: String,
        @Path("formId") formId: String,
    ): Response<Void>

    @GET(
        "link/v1/forms"
    )
    suspend fun getForms(
        @Header("Authorization") authToken: String,
        @Query("account") account: String
    ): FormsResponse
}
