package accountui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.belsaro.api.Api
import app.ixlatec.Account
import app.ixlatec.Account as AccountInfo
import app.ixlatec.AccountList
import app.data.accounts.AccountsInteractor
import app.transport.ConnectionInteractor
import errors.postError
import app.forms2.AccountResultNotifier
import app.forms2.Event
import requests.CouponBatchRequest
import requests.PdRequest as CouponRequest
import app.pay.usecase.RemoteCallService
import com.belsaro.Belsaro
import com.belsaro.domain.usecase.search.SearchUseCases
import kotlinx.coroutines.launch
import java.util.UUID

class AccountModel(
    internal val belsaroApi: Api,
    internal val accounts: AccountsInteractor,
    internal val connections: ConnectionInteractor,
    private val searchUseCases: SearchUseCases,
    private val payDistribution: RemoteCallService
) : ViewModel() {

    internal var sessionId: String? = null
    internal var sessionStarted: Boolean = false

    @JvmField
    internal val account = MutableLiveData<Account>()
    val pdResult = MutableLiveData<Event<Boolean>>()
    internal val pdError = MutableLiveData<Event<Throwable>>()

    private val currentUserId: MutableLiveData<String?> = MutableLiveData(null)

    var linkSuccess = false
    var isPdSubmitting = false

    val pdAvailable = MutableLiveData<Boolean>()
    val accountInfo = MutableLiveData<AccountInfo>()

    /** The error code of the account's last refused MFA answer, shown on the MFA screen until dismissed. */
    val mfaError = MutableLiveData<String?>()

    fun dismissError() {
        mfaError.value = null
    }

    /**
     * Starts the confirmed pay distribution review (its parts in flags, see support.toFlags):
     * writes the configured distribution to the account and refreshes it.
     */
    fun startReview(flags: Int) {
        submitUpdatePd()
    }


    internal fun setAccount(value: AccountInfo) {
        accountInfo.value = value
    }

    fun clearSession() {
        currentUserId.value = null
        sessionId = null
        sessionStarted = false
    }

    fun checkPdAvailability(linkItemId: String) {
        pdAvailable.value = false
        viewModelScope.launch {
            try {
                pdAvailable.value = searchUseCases.isLinkItemAvailable(linkItemId)
            } catch (e: Throwable) {
                pdAvailable.value = false
            }
        }
    }

    fun submitPd(updatedPd: CouponRequest?) {
        val nonNullPd = updatedPd ?: run {
            pdError.value = Event(NullPointerException("Pay distribution config is null"))
            return
        }
        // With no account loaded, toString on the null id produces the text "null" rather than
        // throwing, and that text is sent as the user id.
        val userId = account.value?.id.toString()
        isPdSubmitting = false
        // A failed submission is posted to pdError, as in submitUpdatePd, and the account is not
        // refreshed, so the connecting screen gets the error alone and shows the error screen.
        viewModelScope.launch {
            // The account is refreshed only after the submission succeeds
            try {
                payDistribution.fetchWithSpec(userId, nonNullPd)
            } catch (e: Throwable) {
                reportError(e)
                return@launch
            }
            // A failed refresh is retried exactly once; a second failure is not caught here.
            try {
                fetchAccount(userId)
            } catch (e: Throwable) {
                fetchAccount(userId)
            }
        }
    }

    /** The edit screen's submit of the split the user set (PayDistributionEditFragment). */
    fun updatePayDistribution(request: CouponRequest) = submitPd(request)

    fun submitUpdatePd() {
        val userId = account.value?.id.toString()
        // The !! throws on the caller's thread when no config is set, before any coroutine is
        // launched.
        val nonNullPd = belsaro.config.payDistributionConfig!!
        val batchRequest = CouponBatchRequest(nonNullPd)
        isPdSubmitting = false
        viewModelScope.launch {
            // The account is refreshed only after the batch call succeeds. A failure in either
            // call is posted to pdError.
            try {
                payDistribution.fetchWithBatch(userId, batchRequest)
                fetchAccount(userId)
            } catch (e: Throwable) {
                reportError(e)
            }
        }
    }

    /**
     * Each session gets a fresh random id but is marked as not started; clearSession resets the
     * same three fields.
     */
    fun startSession(code: String) {
        currentUserId.value = code
        sessionId = UUID.randomUUID().toString()
        sessionStarted = false
    }

    /** Whether the connecting screen runs its timeout phases. */
    var timeoutsEnabled = true

    /** The error code the connecting screen last handed on to the error, login or MFA screen. */
    var handledErrorCode: String? = null
        private set

    /** The account load in flight, cancelled by stopPolling. */
    private var pollJob: kotlinx.coroutines.Job? = null

    /** Records the error code as handled and consumes the pending error, so neither is processed again. */
    fun markErrorHandled(errorCode: String) {
        handledErrorCode = errorCode
        pdError.value?.getContentIfNotHandled()
    }

    /** Cancels the account load in flight, so no further account update is posted. */
    fun stopPolling() {
        pollJob?.cancel()
        pollJob = null
    }

    fun getAccount(currentUserId: String) {
        pollJob = viewModelScope.launch {
            try {
                fetchAccount(currentUserId)
            } catch (e: Throwable) {
                reportError(e)
            }
        }
    }

    internal suspend fun fetchAccount(userId: String) {
        val updated = accounts.fetch(userId)
        // The old account value is passed before it is overwritten, so the notifier can compare
        // the previous and the new state.
        AccountResultNotifier.dispatchStateChanges(updated, account.value)
        account.value = updated
    }

    /**
     * Reconnects the account (re-authentication, with the pay distribution config to write if
     * any); the answer replaces the account, a failure is posted to pdError.
     */
    fun updateAccount(accountId: String, request: requests.AccountReauthRequest) {
        viewModelScope.launch {
            try {
                val updated = accounts.reauthAccount(accountId, request)
                AccountResultNotifier.dispatchStateChanges(updated, account.value)
                account.value = updated
            } catch (e: Throwable) {
                reportError(e)
            }
        }
    }

    /** Posted with the account's id once it is removed. */
    val itemRemoved = MutableLiveData<Event<String>>()

    /** Removes the account (its connection); a failure is posted to pdError. */
    fun removeAccount(accountId: String) {
        viewModelScope.launch {
            try {
                accounts.removeAccount(accountId)
                itemRemoved.value = Event(accountId)
            } catch (e: Throwable) {
                reportError(e)
            }
        }
    }

    internal fun reportError(e: Throwable) = postError(e, pdError)

    /** The user's accounts as the search screen last loaded them. */
    val accountResult = MutableLiveData<AccountList>()

    fun updateAccounts(accounts: AccountList) {
        accountResult.value = accounts
    }

    /** Set while the search is scoped to a grouping link item. */
    var isInGroupingMode = false

    /** The accounts whose connection is still in progress, and whether there are none. */
    val pendingAccounts = MutableLiveData<List<Account>?>()
    val pendingAccountsEmpty = MutableLiveData<Boolean?>()

    /** Loads the accounts and posts those whose connection is still in progress; a failure is posted to pdError. */
    fun getPendingAccounts() {
        viewModelScope.launch {
            try {
                val pending = accounts.getAllAccounts().accounts.orEmpty()
                    .filter { it.connection?.status?.isInProgress == true }
                pendingAccounts.value = pending
                pendingAccountsEmpty.value = pending.isEmpty()
            } catch (e: Throwable) {
                reportError(e)
            }
        }
    }

    internal val belsaro = Belsaro.instance

}
