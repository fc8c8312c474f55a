package accountui

import app.data.accounts.AccountsInteractor
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.belsaro.api.Api
import app.client2.ClientUseCases
import com.belsaro.Belsaro
import com.belsaro.BelsaroErrorType
import com.belsaro.analytics.TrackEvents
import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.domain.usecase.search.SearchUseCases
import com.google.gson.Gson
import configmapping.applyLinkConfig
import consent.ConsentKind
import app.consent.ConsentFlowStep
import consent.DeepLinkFormType
import credentials.Credentials
import app.ixlatec.Account
import entity.Config
import app.search.ConnectionStatus
import app.ixlatec.AdaEmbedSettings as InstitutionConfigEnvelope
import app.ixlatec.AdaEmbedSettings.LinkInstitutionConfig.DeepLinkFormsFlow
import app.ixlatec.AdaEmbedSettings.LinkInstitutionConfig.InternalConfig.InternalScreens
import app.ixlatec.AdaEmbedSettings.LinkInstitutionConfig.NoLinkItemFlow
import app.ixlatec.LinkState
import app.ixlatec.SyncStatus
import errors.CallbackUndefined
import errors.HandledError
import errors.InvalidLinkItems
import errors.InvalidLinkKey
import errors.InvalidPdConfig
import errors.InvalidUserToken
import errors.UnsupportedAndroidVersion
import app.forms2.Event
import kotlinx.coroutines.launch
import app.search.SearchResultsAdapter as LinkItemState
import linkitem.toSearchItem
import app.model.DeepLinkStatus
import app.model.PartnerLinkData
import errors.postError as sendEvent
import retrofit2.HttpException as ApiException
import app.registration2.Registration
import app.deeplink.ResolvedLinkItem
import util.allTrue

internal class AppModel constructor(
    private val belsaroApi: Api,
    private val clientInteractor: ClientUseCases,
    private val userInteractor: Registration,
    internal val searchInteractor: SearchUseCases,
    private val accountsInteractor: AccountsInteractor,
    private val exceptionHandler: ExceptionHandler,
    private val isSandbox: Boolean
) : ViewModel() {
    val belsaro = Belsaro.getInstance()

    var linkKey: String? = null
    var pendingToken: String? = null

    val linkItemLiveData = MutableLiveData<Account>()
    /** The link item being connected and the account at it, as the screens and the close event read them. */
    val linkItem = MutableLiveData<PartnerLinkData?>()
    val accountId = MutableLiveData<String?>(null)
    /** Raised once the account a form is filled for exists, so the form screen loads that form. */
    val formCompleted = MutableLiveData<Boolean>()
    val linkItemTitleLiveData = MutableLiveData<String>()
    val linkItemIdsLiveData = MutableLiveData<List<String>>()
    val pdStateLiveData = MutableLiveData<PartnerLinkData>()
    val tokenReadyLiveData = MutableLiveData<Boolean>()
    var isLoading = false
    val customizationIdLiveData = MutableLiveData<String>()
    val linkPropertiesLiveData = MutableLiveData<Map<String, String>>()
    val errorLiveData = MutableLiveData<Event<Throwable>>()
    private val errorMappingLiveData = MutableLiveData<Map<String, app.ixlatec.ErrorMapping>?>()
    var hasAccount = false
    val linkDetailsLiveData = MutableLiveData<InternalScreens?>()
    var linkConfig: InstitutionConfigEnvelope? = null
    var linkCredentials: Credentials? = null

    var customizationIdValue = ""
    var isConfigReady = false

    val configLiveData = MediatorLiveData<Boolean>()
    private val linkReadyLiveData = MutableLiveData<Boolean>()
    private val linkDataLoadedLiveData = MutableLiveData<Boolean>()
    val configLoadedLiveData = MutableLiveData<Boolean>()

    /** The permissions the link connection asks for, sent again with a request for a new MFA code. */
    val asyncJobs = MutableLiveData<List<String>>()
    /** The parts (support.toFlags) of the pay distribution review the user confirmed. */
    var reviewFlags = 0
    /** Whether the last published link state was DeepLinkEnabled; ProofOfResiObserver sets it. */
    @JvmField
    var deepLinkEnabled = false

    /** Error code the connecting screen hands on when it gives up waiting (connection pending). */
    var pendingErrorCode: String? = null

    /** Whether a failed sync whose error is marked partial ends the connection as partly successful. */
    var softErrorsEnabled = true

    /** How the connecting screen ended the connection: null, or a sync error configured as partial. */
    var connectionResult: paydistribution.PdResult? = null

    init {
        configLiveData.addSource(linkReadyLiveData) {
            checkConfig()
        }

        configLiveData.addSource(linkDataLoadedLiveData) {
            checkConfig()
        }

        configLiveData.addSource(configLoadedLiveData) {
            checkConfig()
        }

        loadSdkPrerequisites()
    }

    /**
     * Runs on every emission of any of the three sources, but reads none of their values. It
     * proceeds only once linkConfig is set, isConfigReady is true and a customization id has been
     * posted. After that, each later emission tracks LINK_INIT again and sets configLiveData
     * again.
     */
    private fun checkConfig() {
        if (
            allTrue(
                listOf(
                    linkConfig != null,
                    isConfigReady,
                    customizationIdLiveData.value != null
                )
            )
        ) {
            val docUploadInfo = getDocUploadInfo()
            val docUploadFlowType = docUploadInfo?.behaviour
            val isDocUploadForm = docUploadInfo != null &&
                docUploadFlowType != null &&
                docUploadInfo.isEnabled &&
                ConsentKind.fromValue(docUploadFlowType) == ConsentKind.DOC_UPLOAD_FORM

            val deepLinkDetails = getDocUploadDetails()
            val deepLinkFlowType = deepLinkDetails?.behaviour
            val isDeepLinkForm = deepLinkDetails != null &&
                deepLinkFlowType != null &&
                deepLinkDetails.isEnabled &&
                DeepLinkFormType.fromValue(deepLinkFlowType) == DeepLinkFormType.DOC_UPLOAD_FORM

            // The doc upload flow counts as on if any one of the three sources enables it.
            val isDocUploadFlow = listOf(
                getNoLinkItemFlow()?.isEnabled == true,
                isDocUploadForm,
                isDeepLinkForm
            ).any { it }

            // Reported as "disabled" when the details are absent or not enabled. Otherwise their
            // flowType is used as is.
            val deepLinkFormFlow = getDocUploadDetails()
                ?.let { if (it.isEnabled) it.behaviour else null }
                ?: "disabled"

            val segment = belsaro.segment
            if (segment != null) {
                val properties = belsaro.segment?.let { tracker ->
                    val config = Belsaro.getInstance().nullableConfig

                    mapOf(
                        "linkProperties" to mapOf(
                            "apiHost" to config?.apiHost,
                            "companyName" to config?.companyName,
                            "exitButtonTitle" to config?.exitButtonTitle,
                            "showBackToSearchButton" to config?.showBackToSearchButton,
                            "closeOnOutsideClick" to false,
                            "showCloseButton" to false,
                            "userToken" to !config?.userToken.isNullOrBlank(),
                            "excludeCategories" to config?.excludeCategories,
                            "excludeLinkItems" to config?.excludeLinkItems,
                            "customizationId" to config?.customizationId,
                            "docUploadFlow" to isDocUploadFlow,
                            "windowHeight" to tracker.displayMetrics.heightPixels,
                            "windowWidth" to tracker.displayMetrics.widthPixels,
                            "deviceBrand" to Build.MANUFACTURER,
                            "deviceModel" to Build.MODEL,
                            "screenDpi" to tracker.displayMetrics.densityDpi,
                            "osName" to "Android",
                            "cantFindLinkItemTitle" to config?.cantFindLinkItemTitle,
                            "onCantFindLinkItemClicked" to (config?.onCantFindLinkItemClicked != null),
                            "deepLink" to isDeepLinkForm,
                            "deepLinkFormFlow" to deepLinkFormFlow,
                            "osVersion" to Build.VERSION.RELEASE,
                            "backToSearchButtonTitle" to config?.backToSearchButtonTitle,
                            "payDistributionReviewScreenSubtitle" to config?.pdScreenSubtitle,
                            "payDistributionReviewScreenTitle" to config?.pdScreenTitle,
                            "isReactNative" to config?.isReactNative
                        )
                    )
                }

                segment.trackEvent(
                    TrackEvents.LINK_INIT,
                    properties,
                    null
                )
            }

            configLiveData.value = true
        }
    }

    /**
     * Returns a fresh LiveData per call. It is filled synchronously, except when handleResult runs
     * inside a coroutine.
     */
    private fun checkLinkState(
        searchItemResultPair: Pair<LinkItemState.SearchItem, List<Account>>?
    ): LiveData<DeepLinkStatus> {
        val mediator = MutableLiveData<DeepLinkStatus>()

        if (searchItemResultPair != null) {
            val result = searchItemResultPair.first
            val config = belsaro.config

            val hasConnection = result.partnerStatus == LinkState.CONNECTED
            val isInitialSync = result.payDistributionStatus == SyncStatus.IDLE
            val hasAccountBankAccount = allTrue(
                listOf(
                    hasConnection,
                    isInitialSync
                )
            )

            // Pay distribution sync needs the auto trigger and a CONNECTED item whose sync is
            // IDLE, SUCCESS or ERROR. Any other sync status blocks it.
            val shouldSyncPd = allTrue(
                listOf(
                    config.payDistributionAutoTrigger,
                    result.partnerStatus == LinkState.CONNECTED,
                    result.payDistributionStatus in listOf(
                        SyncStatus.IDLE,
                        SyncStatus.SUCCESS,
                        SyncStatus.ERROR
                    )
                )
            )

            // All three must hold to go through handleResult. Otherwise the deep link opens
            // directly with the found item and accounts.
            if (allTrue(
                    listOf(
                        //Determine if item has secondary linked data
                        result.dataPartner.id.isNotEmpty(),

                        shouldUpdatePayDistribution(result.dataPartner),

                        //Determine if a connection has been established but data has not yet arrived
                        hasAccountBankAccount || shouldSyncPd
                    )
                )
            ) {
                resolveStartFlow(searchItemResultPair, mediator)
            } else {
                mediator.value = DeepLinkStatus.DeepLinkDefaultStatus(
                    searchItemResultPair.first,
                    searchItemResultPair.second
                )
            }
        } else if (belsaro.isMultipleCustomPartners) {
            mediator.value = DeepLinkStatus.DeepLinkOpen.INSTANCE
        } else if (!belsaro.config.introVisible) {
            mediator.value = DeepLinkStatus.DeepLinkDisabled.INSTANCE
        } else {
            mediator.value = DeepLinkStatus.DeepLinkEnabled.INSTANCE
        }
        return mediator
    }

    fun loadLinkItemAndAccount(
        linkItemId: String,
        isDocUpload: Boolean
    ): LiveData<Pair<LinkItemState.SearchItem, List<Account>>> {
        val mediator = MediatorLiveData<Pair<LinkItemState.SearchItem, List<Account>>>()
        var isAccountListLoaded = false

        val accountList = MutableLiveData<List<Account>>()

        if (belsaroApi.userId != null) {
            viewModelScope.launch {
                try {
                    accountList.value = accountsInteractor.getAllAccounts().accounts ?: emptyList()
                } catch (t: Throwable) {
                    handleError(t)
                }
            }
        } else {
            // Set synchronously before addSource. The mediator picks up this empty list once it
            // gains an active observer, so a missing token never stalls the pair.
            accountList.value = emptyList()
        }

        val searchResult = MutableLiveData<ResolvedLinkItem>()
        var isSearchResultLoaded = false

        viewModelScope.launch {
            try {
                val result = searchInteractor.searchLinkItems(linkItemId, isDocUpload)
                // An empty search result leaves searchResult unset, so the mediator never emits. A
                // thrown error behaves the same and only goes to handleError.
                result.firstOrNull()?.let {
                    searchResult.value = it
                }
            } catch (t: Throwable) {
                handleError(t)
            }
        }

        // Publishes the pair once both the accounts and the search result have arrived
        fun checkResult() {
            if (isAccountListLoaded && isSearchResultLoaded) {
                // The flags are only raised from the source callbacks, after a value has been set,
                // so these values are present when both flags are true.
                val accounts = accountList.value!!
                val resolvedItem = searchResult.value!!
                // The matched account is null when no account has the resolved item's id as its
                // companyId.
                val account = accounts.find { it.linkItemId == resolvedItem.value.id }

                mediator.value = Pair(
                    resolvedItem.toSearchItem(account),
                    accounts
                )
            }
        }

        mediator.addSource(accountList) {
            isAccountListLoaded = true
            checkResult()
        }
        mediator.addSource(searchResult) {
            isSearchResultLoaded = true
            checkResult()
        }

        return mediator
    }

    /**
     * HandledError only reaches errorLiveData. Every other error is first reported to the result
     * listener, matched by identity against the error objects, with anything else reported as
     * GENERIC.
     */
    internal fun handleError(throwable: Throwable) {
        if (throwable is HandledError) {
            sendEvent(throwable, errorLiveData)
        } else {
            belsaro.config.onBelsaroResultListener.onError(
                when (throwable) {
                    InvalidLinkKey -> BelsaroErrorType.INVALID_LINK_KEY
                    InvalidLinkItems -> BelsaroErrorType.INVALID_LINK_ITEMS
                    InvalidPdConfig -> BelsaroErrorType.INVALID_PD_CONFIG
                    InvalidUserToken -> BelsaroErrorType.INVALID_USER_TOKEN
                    UnsupportedAndroidVersion -> BelsaroErrorType.UNSUPPORTED_ANDROID_VERSION
                    CallbackUndefined -> BelsaroErrorType.CALLBACK_UNDEFINED
                    else -> BelsaroErrorType.GENERIC
                }
            )

            //Handle error for navigation
            sendEvent(throwable, errorLiveData)
        }
    }

    /**
     * Loads the account a form is filled for (when there is one) into the account model, then
     * raises formCompleted so that the form screen loads its form; a failed load is handled like
     * the flow's other errors.
     */
    fun loadClient(clientId: String?, accounts: AccountModel) {
        viewModelScope.launch {
            try {
                if (clientId != null) accounts.fetchAccount(clientId)
            } catch (t: Throwable) {
                handleError(t)
            }
            formCompleted.value = true
        }
    }

    suspend fun loadLinkItem(linkItemId: String) {
        val linkItemList = belsaro.config.linkItems.toList()
        // The pay distribution config is validated even when no link items are configured.
        testPayDistributionConfig(linkItemId)

        if (linkItemList.isEmpty()) {
            return
        } else {
            // A false result from the id lookup is reported as InvalidLinkItems.
            if (!searchInteractor.searchLinkItemsByIds(linkItemList)) throw InvalidLinkItems
        }
    }

    suspend fun testPayDistributionConfig(
        linkItemId: String
    ) {
        val pdConfig = belsaro.config.payDistributionConfig ?: ""
        // A null or blank config skips validation.
        if (pdConfig.isBlank()) return

        try {
            searchInteractor.validatePayDistributionConfig(pdConfig, linkItemId)
        } catch (e: Throwable) {
            if (e is ApiException) {
                var internalError: Throwable? = null
                // An unparseable or missing error body yields no Config, so the original
                // ApiException is rethrown. "{}" parses to a Config without an error and gives the
                // same result.
                val cfg = try {
                    Gson().fromJson(e.response()?.errorBody()?.string() ?: "{}", Config::class.java)
                } catch (ignored: Throwable) {
                    null
                }
                // Only an ApiException whose body carries an error field becomes InvalidPdConfig.
                // Everything else is rethrown unchanged.
                if (cfg?.error != null) internalError = InvalidPdConfig
                if (internalError != null) throw internalError
            }
            throw e
        }
    }

    suspend fun fetchLinkInfo(): String {
        val userToken = belsaro.config.userToken

        // LiveData.setValue must run on the main thread, so callers of these suspend functions
        // must be on it. tokenReadyLiveData is set only after setUserToken succeeds, and any
        // exception from it surfaces as InvalidUserToken.
        if (userToken != null) {
            try {
                belsaroApi.setUserToken(userToken)
                tokenReadyLiveData.value = true
            } catch (ignored: Exception) {
                throw InvalidUserToken
            }
        }
        // Without a user token from the host, a new link user is registered for the plugin (the
        // link key is its client id); Api.getToken hands it to the host through onUserCreated.
        if (userToken == null) getToken(belsaro.config.linkKey)

        val linkKey = belsaro.config.linkKey

        try {
            val result = clientInteractor.getClientPluginByLinkKey(linkKey)
            belsaro.config.defaultCompanyName = result.companyName ?: ""
            linkItemIdsLiveData.value = result.linkItemIds
            // Posted before linkReadyLiveData so that checkConfig, triggered by the next line,
            // already sees the customization id.
            customizationIdLiveData.value = result.customizationId
            belsaro.segment?.let {
                it.accountId = result.customizationId
            }
            linkReadyLiveData.value = true
            return result.customizationId ?: ""
        } catch (t: Throwable) {
            // A 404 on link info means the link key is unknown. Other failures pass through
            // unchanged.
            throw if (t is ApiException && t.code() == 404) InvalidLinkKey else t
        }
    }

    fun getLinkConsent(): ConsentKind? {
        return getDocUploadInfo()?.behaviour
            ?.let { ConsentKind.fromValue(it) }
    }

    fun getToken(clientId: String) {
        viewModelScope.launch {
            try {
                // tokenReadyLiveData is raised only after registration succeeds. A failure goes to
                // handleError instead.
                userInteractor.register(clientId)
                tokenReadyLiveData.value = true
            } catch (t: Throwable) {
                handleError(t)
            }
        }
    }

    /**
     * The pay distribution's outcome for the current account: partial when its error code maps to
     * an error marked partial.
     */
    val pdStatus: paydistribution.PdResult
        get() {
            val errorCode = linkItemLiveData.value?.payDistribution?.errorCode
            return if (errorCode != null && errorMappingLiveData.value?.get(errorCode)?.isPartialError == true) {
                paydistribution.PdResult.Partial(errorCode)
            } else {
                paydistribution.PdResult.Success
            }
        }

    /** The pay distribution config an account connection at this link item sends, if it is to be written. */
    fun buildConnectionRequest(linkItem: app.ixlatec.LinkItemSearchResponse.LinkItem): String? =
        if (shouldUpdatePayDistribution(linkItem)) belsaro.config.payDistributionConfig else null

    /**
     * Whether the link item's pay distribution is to be written: the host passed a pay
     * distribution config, the link item supports writing it, and the update flow is on.
     */
    fun shouldUpdatePayDistribution(linkItem: app.ixlatec.LinkItemSearchResponse.LinkItem): Boolean =
        allTrue(
            listOf(
                belsaro.config.payDistributionConfig != null,
                linkItem.features?.payDistributionWrite?.supported == true,
                belsaro.config.payDistributionUpdateFlow
            )
        )

    /** The SDK-side error last posted for the link flow (its type), as the account error screen reports it; null when none. */
    val frontendError: String?
        get() = errorLiveData.value?.content?.javaClass?.simpleName

    fun getErrorMapping(): Map<String, app.ixlatec.ErrorMapping> {
        // Throws IllegalStateException until applyConfig has stored a non-null error mapping.
        return checkNotNull(errorMappingLiveData.value) {
            "Error mapping is required"
        }
    }

    fun getDocUploadInfo(): DeepLinkFormsFlow? {
        return linkConfig?.body?.deepLinkFormsFlow
    }

    fun getDocUploadDetails(): DeepLinkFormsFlow? {
        return linkConfig?.body?.deepLinkFormsFlow
    }

    fun getNoLinkItemFlow(): NoLinkItemFlow? {
        return linkConfig?.body?.noLinkItemFlow
    }

    /** What the customization does when the user can't find a link item; null for a value the SDK doesn't know. */
    fun getNoLinkItemBehaviour(): ConsentFlowStep? =
        getNoLinkItemFlow()?.behaviour?.let { behaviour -> ConsentFlowStep.values().firstOrNull { it.id == behaviour } }

    suspend fun applyConfig() {
        val customizationId = belsaro.config.customizationId
        val envelope = clientInteractor.getClientCustomisation(customizationId)
        // Assigned before linkDataLoadedLiveData fires, because checkConfig requires linkConfig to
        // be non-null.
        linkConfig = envelope
        belsaro.config.applyLinkConfig(envelope)

        val current = linkConfig
        // Falls back to an empty string when the envelope has no internal customization id.
        customizationIdValue = current?.internal?.customizationId ?: ""
        errorMappingLiveData.value = current?.internal?.errors
        linkDetailsLiveData.value = current?.internal?.screens
        linkDataLoadedLiveData.value = true
    }

    /**
     * Publishes the state the link flow starts in, once the config has been checked: the state of
     * the doc upload link item when the deep link forms flow is on and no link items are
     * configured, of the one configured link item, or the default state otherwise. A no link item
     * flow or callback consent without a callback configured is reported as CallbackUndefined.
     */
    fun observeDeeplinkMessage(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<DeepLinkStatus>) {
        val result = MediatorLiveData<DeepLinkStatus>()
        result.addSource(configLiveData) { ready ->
            if (ready != true) return@addSource
            result.removeSource(configLiveData)
            val linkItems = belsaro.config.linkItems
            val docUploadFlow = getDocUploadDetails()
            if ((getNoLinkItemFlow()?.isEnabled == true || getNoLinkItemBehaviour() == ConsentFlowStep.CALLBACK) &&
                belsaro.config.onCantFindLinkItemClicked == null
            ) {
                handleError(CallbackUndefined)
            } else if (docUploadFlow != null && docUploadFlow.isEnabled && linkItems.isEmpty()) {
                result.addSource(loadLinkItemAndAccount("doc_upload_link_item", true)) { pair ->
                    result.value = DeepLinkStatus.DeepLinkForms(pair.first, pair.second)
                }
            } else if (linkItems.size == 1) {
                result.addSource(loadLinkItemAndAccount(linkItems[0], false)) { pair ->
                    result.addSource(checkLinkState(pair)) { status ->
                        deepLinkEnabled = status is DeepLinkStatus.DeepLinkEnabled
                        result.value = status
                    }
                }
            } else {
                result.addSource(checkLinkState(null)) { status ->
                    deepLinkEnabled = status is DeepLinkStatus.DeepLinkEnabled
                    result.value = status
                }
            }
        }
        result.observe(owner, observer)
    }

    companion object {
        /** The link state of a search result and its accounts, for observers that add it to a mediator. */
        @JvmStatic
        fun createSource(model: AppModel, pair: Pair<LinkItemState.SearchItem, List<Account>>?): LiveData<DeepLinkStatus> =
            model.checkLinkState(pair)
    }
}
