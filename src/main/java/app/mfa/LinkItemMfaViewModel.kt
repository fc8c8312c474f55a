/*
 * Drives the MFA step of linking an item: the entered code lives in _state, and codeState is
 * derived from it. sendNewCode turns off resend and, in viewModelScope, submits an MFA request
 * through accountsInteractor. On success it reports the updated account to Belsaro's result
 * listener; any failure is posted to _errors. submitCode answers a pending user action or submits
 * the MFA answer through the given account model. account, state and linkItemId must be assigned
 * before these calls, or the lateinit reads throw.
 */
package app.mfa

import app.ixlatec.Account
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.belsaro.Belsaro
import accountui.AccountModel as AccountViewModel
import accountui.submitMfa
import accountui.submitUserAction
import errors.postError
import app.forms2.Event
import app.data.accounts.AccountsInteractor
import kotlinx.coroutines.launch
import requests.UserActionRequest as CodeSubmission
import requests.MfaRequest as MfaSubmission
import requests.AccountRequest as SendCodeRequest
import app.model.UiText

/**
 * ViewModel for the MFA step of linking an item; state is exposed through LiveData.
 */
class LinkItemMfaViewModel(
    val accountsInteractor: AccountsInteractor
) : ViewModel() {

    data class ScreenState(
        val message: UiText?,
        val hint: UiText?,
        val errorText: UiText?,
        val isEmailButtonVisible: Boolean,
        val mfaType: String,
        val mfaContext: String,
        val inMemoryCredentials: Map<String, String>?
    ) {
        /**
         * Declared in the class body, so it is left out of equals, hashCode and copy parameters,
         * but it is recomputed whenever a ScreenState is constructed.
         */
        val hasHint: Boolean = hint != null
        /** A code must be entered when the screen asks for one (it shows a hint). */
        val codeRequired: Boolean get() = hasHint
    }

    lateinit var baseTrackingProps: Map<String, Any?>

    lateinit var state: ScreenState

    lateinit var account: Account

    lateinit var linkItemId: String

    /**
     * Holds the entered code; submitCode reads it with !!, so it must be set before a submit.
     */
    val _state = MutableLiveData<String>()
    /**
     * codeState derives from _state through TransformFunction (kind 0); the cast assumes Transformations.map returns a
     * MediatorLiveData.
     */
    @Suppress("UNCHECKED_CAST")
    val codeState = Transformations.map(_state, TransformFunction(this, 0) as androidx.arch.core.util.Function<String, Any>) as MediatorLiveData<*>

    val resendEnabled = MutableLiveData<Boolean>()

    val _errors = MutableLiveData<Event<Throwable>>()

    val belsaroInstance: Belsaro = Belsaro.instance

    fun trackingProps(): Map<String, Any?> {
        return baseTrackingProps
    }

    fun sendNewCode(answers: List<String>, mfaType: String?) {
        // Runs before resendEnabled changes, so a missing id throws IllegalStateException and
        // leaves resend untouched.
        val accountId = checkNotNull(account.id) { "Account ID is required for MFA submit" }
        resendEnabled.value = false
        viewModelScope.launch {
            try {
                // Missing in-memory credentials become an empty map; a null userId throws inside
                // the try and ends up in _errors.
                val mfaParams = SendCodeRequest(
                    account.userId!!,
                    currentState().inMemoryCredentials ?: emptyMap(),
                    linkItemId,
                    answers,
                    mfaType,
                    null
                )
                accountsInteractor.submitMfa(accountId, mfaParams).let { updatedAccount ->
                    belsaroInstance.config.onBelsaroResultListener.onAccountUpdated(
                        updatedAccount.id!!,
                        updatedAccount.userId!!,
                        updatedAccount.linkItemId!!
                    )
                }
            } catch (e2: Throwable) {
                // Catches every Throwable from the request and the listener call, including a null
                // id, userId or linkItemId on the updated account.
                postError(e2, _errors)
            }
        }
    }

    fun submitCode(accountModel: AccountViewModel) {
        val accountId = checkNotNull(account.id) { "Account ID is required for MFA submit" }
        // A pending user action is answered with the entered code; otherwise the MFA answer is submitted
        val userAction = account.connection?.userAction
        if (userAction != null) {
            val answer = CodeSubmission(_state.value!!)
            accountModel.submitUserAction(userAction.id, answer, accountId)
        } else {
            // A code is sent only when the screen shows a hint; otherwise the MFA answer carries
            // null with the current mfaType.
            val code = if (currentState().hasHint) _state.value!! else null
            accountModel.submitMfa(accountId, MfaSubmission(code, currentState().mfaType))
        }
    }

    fun currentState(): ScreenState {
        return state
    }

    data class ResolvedMfa(val type: String, val message: String?, val isPdContext: Boolean)
}
