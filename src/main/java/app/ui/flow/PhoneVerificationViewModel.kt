/*
 * Drives phone verification by one-time code. requestCode asks the repository to send a code, and
 * submitCode checks the typed code, both for the phone chosen by resolvePhone. Each call runs on
 * an IO thread, delivers on the main thread, toggles isLoading, reports to eventTracker and shows
 * outcomes through messages. After a successful check the profile phone is updated and flowStep
 * picks the next screen; origin and code must be set before these calls.
 */
package app.ui.flow

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.welvolin.authentication.phoneverif.OTPScreen
import com.welvolin.usermanager.User
import com.welvolin.utils.android.ResultPoster
import com.lanletor.hyrecarandroid.R
import app.analytics2.AliasStore
import remoteconfig.getEmailRegisterParams
import app.driver.DriverVerificationStatus
import app.driver.SessionStore
import app.ui.widget.ToastNotifier
import io.reactivex.rxkotlin.addTo
import validation.InputValidator
import verifmodel.VerifCodeRequest
import verifmodel.VerifCodeSubmitRequest
import navigation.RemoteConfigSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class   PhoneVerificationViewModel(
    val repository: VerifRepository,
    val navigator: PhoneVerifNavigator,
    val activityResult: ResultPoster,
    val messages: ToastNotifier,
    val userStore: SessionStore,
    val resources: Resources,
    val requestIds: AliasStore,
    val eventTracker: VerificationAnalytics,
    val eventHub: InputValidator,
    val config: RemoteConfigSource
) {
    /**
     * Every subscription from requestCode and submitCode, including the nested profile update, is
     * added here so they can be disposed together.
     */
    val disposables = CompositeDisposable()
    var emailRemote = getEmailRegisterParams(config)
    /**
     * Seeded from the session user at construction; resolvePhone falls back to this user's stored
     * phone.
     */
    val userLiveData = MutableLiveData<User>().apply { value = userStore.user }
    /**
     * Read after a successful check: 63 finishes with a result, and any other value opens the
     * thank-you screen.
     */
    var flowStep: Int = 0
    /**
     * Must be assigned before requestCode or submitCode, because each reads it first for analytics
     * and would otherwise throw UninitializedPropertyAccessException.
     */
    lateinit var origin: VerificationFlow
    var phoneLiveData = MutableLiveData<String?>("")
    /**
     * Formats the typed phone, not the resolved one. It is null when the session has no user and
     * empty when the entry is null.
     */
    var formattedPhone = Transformations.map(phoneLiveData) { phone ->
        userStore.user?.copy(phone = phone)?.let {
            // Example: "5551234567" matches as 555, 123 and 4567 and becomes "(555) 123-4567".
            // Input without seven digits in a row is left unchanged.
            val replacement = "($1) $2-$3"
            val p = Pattern.compile("(\\d{3})(\\d{3})(\\d+)")
            p.matcher(it.phone ?: "").replaceAll(replacement)
        }
    }
    val phoneInput = MutableLiveData<String>()
    /**
     * phoneInput holds strings, so the safe cast to User yields null; every branch, null included,
     * produces an empty string anyway.
     */
    val bgcTitle = Transformations.map(phoneInput) { v ->
        return@map when ((v as? User)?.bgcVerification) {
            DriverVerificationStatus.NOTAPPLIED,
            DriverVerificationStatus.UNRESPONSIVE,
            DriverVerificationStatus.UNKNOWN,
            null -> {
                ""
            }
            DriverVerificationStatus.REJECTED -> {
                ""
            }
            DriverVerificationStatus.APPLIED -> {
                ""
            }
            DriverVerificationStatus.VERIFIED -> {
                ""
            }
        }
    }
    var code: String = ""
    /**
     * Each network chain posts true on subscribe and false in doFinally, so success, error and
     * disposal all clear it.
     */
    val isLoading = MutableLiveData<Boolean>(false)
    val isSubmitting = MutableLiveData<Boolean>(false)
    /**
     * Parsed from the remote value phone_verification_input with inputFieldCount forced to 6. Any
     * exception is logged and leaves null, which makes requestCode fall back to a string resource.
     */
    val otpScreen = try {
        Gson().fromJson<OTPScreen>(
            config.getValue("phone_verification_input"),
            OTPScreen::class.java
        ).copy(inputFieldCount = 6)
    } catch (e: Exception) {
        Log.e("OTPScreen", e.toString())
        null
    }


    /**
     * Requests a code for the resolved phone, or an empty phone when there is no user.
     * onVerificationCancelled fires before the request and onVerificationResent fires for any
     * delivered result. onVerificationSubmitted fires only when the call errors, with the message
     * or an empty string.
     */
    fun requestCode() {
        eventTracker.onVerificationCancelled(requestIds.alias, origin)
        repository.requestVerificationCode(
            VerifCodeRequest().apply {
                phone = userLiveData.value?.let { resolvePhone(it, phoneLiveData.value) } ?: ""
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({ result ->
                eventTracker.onVerificationResent(requestIds.alias, origin)
                // A delivered result can still be a refusal; its own error message is shown
                // instead of the success text.
                if (result.isSuccess) {
                    messages.showSuccess(
                        if (otpScreen != null) {
                            otpScreen.codeSentText
                        } else {
                            resources.getString(R.string.otp_code_sent_message)
                        }
                    )
                } else {
                    messages.showError(result.errorMessage())
                }
            },
                { t ->
                    messages.showError(
                        t.message?.takeIf { it.isNotEmpty() }
                            ?: resources.getString(R.string.error_something_went_wrong)
                    )
                    eventTracker.onVerificationSubmitted(requestIds.alias, t.message ?: "", origin)
                }).addTo(disposables)

    }

    /**
     * Checks code against the resolved phone. onVerificationCompleted fires before the request and
     * onVerificationStarted for any delivered result. A thrown error shows its message, or the
     * generic text if that is empty, and reports onVerificationFailed.
     */
    fun submitCode() {
        eventTracker.onVerificationCompleted(requestIds.alias, origin)
        repository.submitVerificationCode(
            VerifCodeSubmitRequest().apply {
                phone = userLiveData.value?.let { resolvePhone(it, phoneLiveData.value) } ?: ""
                code = this@PhoneVerificationViewModel.code
            }).run {
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.postValue(true) }
                .doFinally { isLoading.postValue(false) }
                .subscribe({ result ->
                    eventTracker.onVerificationStarted(requestIds.alias, origin)
                    if (result.isSuccess) {

                        // Saves the resolved phone to the profile. Only on completion are the
                        // session user and userLiveData updated; a failure is just logged. The
                        // navigation below does not wait for this update.
                        repository
                            .updateProfile(userLiveData.value?.let { resolvePhone(it, phoneLiveData.value) } ?: "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { isLoading.postValue(true) }
                            .doFinally { isLoading.postValue(false) }
                            .subscribeBy(
                                onError = { e ->
                                    Log.e("PhoneVerification", e.toString())
                                },
                                onComplete = {
                                    userStore.setUser(userStore.user?.let { it.copy(phone = resolvePhone(it, phoneLiveData.value)) })
                                    userLiveData.postValue(userStore.user)
                                }
                            ).addTo(disposables)

                        // Step 63 finishes with a result; every other step opens the thank-you screen
                        when (flowStep) {
                            61 -> navigateNext()
                            62 -> navigateNext()
                            63 -> finishWithResult()
                            else -> navigateNext()
                        }
                    } else {
                        messages.showError(result.errorMessage())
                    }
                },
                    { t ->
                        messages.showError(
                            t.message?.takeIf { it.isNotEmpty() }
                                ?: resources.getString(R.string.error_something_went_wrong)
                        )
                        eventTracker.onVerificationFailed(requestIds.alias, t.message ?: "", origin)
                    }).addTo(disposables)
        }
    }

    fun navigateNext() {
        navigator.openThankYouScreen()
    }

    /**
     * Stores the session's phone-verified flag first, then hands RESULT_OK with true to
     * activityResult.
     */
    fun finishWithResult() {
        userStore.setPhoneVerificationComplete(true)
        activityResult.finishWithResult("RESULT_OK", true)
    }

    /**
     * Prefers the typed phone; null or empty falls back to user.phone, which may itself be null.
     * Example: typed "" with stored "5551234567" gives "5551234567".
     */
    fun resolvePhone(user: User, phone: String?): String? {
        return if (phone.isNullOrEmpty()) {
            user.phone
        } else {
            phone
        }
    }
}
