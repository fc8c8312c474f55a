/*
 * Wraps two service interfaces behind suspend calls that attach the stored access token, user id
 * and settings read from the Belsaro singleton. setUserToken must run before any call that reads
 * authResponse, because that property is lateinit and reading it earlier throws. getLinkItemsList
 * runs through performRequest, which passes HTTP status codes to HttpErrorHandler and then
 * rethrows. getAuthState exposes the errors stream as auth events.
 */
package app.belsaro.api

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.belsaro.Belsaro
import com.belsaro.data.network.services.AppService
import com.belsaro.data.network.services.LinkService
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import errors.HttpErrorHandler
import exceptions.MissingAccessTokenException
import model.AuthResponse
import app.ixlatec.LinkItemSearchResponse
import app.forms2.Event
import java.io.UnsupportedEncodingException
import retrofit2.HttpException

class Api(
  internal val appService: AppService,
  internal val linkService: LinkService
) {
  /**
   * getAuthState maps each value posted here to Event(true), or to Event(false) when null is
   * posted.
   */
  internal val errors: MutableLiveData<Event<Throwable>> = MutableLiveData()

  internal val belsaro: Belsaro = Belsaro.getInstance()

  /**
   * Only setUserToken assigns this, and each call replaces the previous value.
   */
  internal lateinit var authResponse: AuthResponse
  /**
   * The JvmName keeps this getter from clashing on the JVM with the getAccessToken() function
   * below. It throws MissingAccessTokenException when the stored token is null.
   */
  internal val accessToken: String @JvmName("accessTokenValue") get() = getAccessToken(this)
  internal fun getAccessToken(): String = getAccessToken(this)

  fun getAuthState(): LiveData<Event<Boolean>> {
    return Transformations.map(errors, { Event(it != null) })
  }

  suspend fun getLinkItemsList(ids: List<String>?,
                               pageSize: Int,
                               linkKey: String?,
                               query: String?,
                               kind: String?,
                               seed: Int,
                               returnFullRecord: Boolean,
                               includeDisabled: Boolean): LinkItemSearchResponse = performRequest(isInvalid = false) {
    // A null or blank query is passed as null.
    val syncDateParam = if (query.isNullOrBlank()) null else query
    // The id list is only sent when no single link item is given
    val linkIdsParam = if (ids.isNullOrEmpty() || !linkKey.isNullOrBlank()) null else ids.joinToString(",")

    // This flag is either true or null, never false.
    val showPayDistributionItems = if (belsaro.config.payDistributionItemsOnly) true else null
    val payDistributionConfig = if (showPayDistributionItems == true) belsaro.config.payDistributionConfig else null

    // An empty list joins to "" and takeIf turns that into null, while ["x","y"] gives "x,y".
    val excludeCategories = belsaro.config.excludeCategories
        .joinToString(",")
        .takeIf { it.isNotEmpty() }
    val excludeLinkItems = belsaro.config.excludeLinkItems
        .joinToString(",")
        .takeIf { it.isNotEmpty() }

    linkService.getSearchLinkItemsList(
        linkIdsParam,
        excludeLinkItems,
        excludeCategories,
        pageSize,
        linkKey,
        syncDateParam,
        showPayDistributionItems,
        payDistributionConfig,
        kind,
        seed,
        returnFullRecord,
        includeDisabled,
        belsaro.config.useSearchV2Api
    )
  }

  companion object {
    private fun getAccessToken(n: Api): String {
      return n.authResponse.data.accessToken ?: throw MissingAccessTokenException
    }
  }

  /**
   * Errors that are not HTTP errors are rethrown unchanged. HTTP errors are reported to
   * HttpErrorHandler with their code and isInvalid first, then rethrown, unless the handler throws
   * first.
   */
  internal suspend fun <T> performRequest(isInvalid: Boolean, block: suspend () -> T): T {
    return try {
      block()
    } catch (error: Throwable) {
      if (error is HttpException) {
        HttpErrorHandler.handle(error.code(), isInvalid)
      }
      throw error
    }
  }

  fun setUserToken(userToken: String) {
    // The user id is read from the token's base64 payload part
    val decodedPayload = try {
      // Trailing empty segments are dropped and index 1 is taken. A token with fewer than two
      // segments throws ArrayIndexOutOfBoundsException, which this catch does not handle.
      val base64EncodedPayload = userToken.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
          .toTypedArray()[1]
      // URL_SAFE decodes the alphabet that uses - and _.
      val base64Decoded = Base64.decode(base64EncodedPayload, Base64.URL_SAFE)
      String(base64Decoded, Charsets.UTF_8)
    } catch (e: UnsupportedEncodingException) {
      ""
    }
    // A payload without a user_id key makes get return null, so asString then throws.
    val userId = GsonBuilder().create()
        .fromJson(decodedPayload, JsonObject::class.java)
        .get("user_id")
        .asString
    authResponse = AuthResponse(AuthResponse.Data(userToken, userId))
    // The segment call is skipped when segment is null.
    belsaro.segment?.setPublicToken(userId)
  }

  /**
   * Returns null instead of throwing before setUserToken has run.
   */
  internal val userId: String? get() = if (::authResponse.isInitialized) authResponse.data.userId else null

  /** The call form the screens use. */
  fun getUserId(): String? = userId

  /**
   * The page size is fixed at 10,000, and a null user id is sent as "".
   */
  internal suspend fun getAccounts() = linkService.getAccounts(getAccessToken(this), 10_000, authResponse.data.userId ?: "")

  internal suspend fun getFormTemplate(formId: String, templateId: String) = linkService.getFormTemplate(getAccessToken(this), formId, templateId)

  internal suspend fun getForms(linkItemId: String) = linkService.getForms(getAccessToken(this), linkItemId)

  /**
   * Unlike the list calls, this always sends the flag as true together with the configured
   * payDistributionConfig.
   */
  internal suspend fun getLinkItemPdSupport(linkItemId: String) = linkService.checkPDSupport(
      linkItemId = linkItemId,
      priority = 1,
      showPayDistributionItems = true,
      payDistributionConfig = belsaro.config.payDistributionConfig,
      useSearchV2Api = belsaro.config.useSearchV2Api
  )

  /**
   * The same true-or-null flag rule as in getLinkItemsList applies here.
   */
  internal suspend fun getLinkItemsFromAccountList(list: List<String>, page: Int) = linkService.getLinkItemsFromAccountsList(
      items = list.joinToString(","),
      showPayDistributionItems = if (belsaro.config.payDistributionItemsOnly) true else null,
      payDistributionConfig = if (belsaro.config.payDistributionItemsOnly) belsaro.config.payDistributionConfig else null,
      page = page,
      showConnectedAccounts = true,
      useSearchV2Api = belsaro.config.useSearchV2Api
  )

  /**
   * AppService calls carry no access token.
   */
  internal suspend fun getPlugin(pluginId: String) = appService.getPlugin(pluginId)

  internal suspend fun getSdkCustomization(customizationId: String) = appService.getCustomization(customizationId)
}
