/*
 * Drives a three-step email sign-up form (name, contact info, password). Each input becomes an
 * error message and a step-readiness flag, and the remote calls run when the user advances. The
 * init block loads error texts from cached remote config, and the error mappings read them
 * whenever an input changes. Readiness is computed per step, then gated by screenState, so
 * canProceed only follows the screen currently shown. onNextClicked reads the same screenState to
 * pick its branch, and its async calls toggle isLoading and are kept in disposables.
 */
package auth.register

import android.content.res.Resources
import android.util.Log
import androidx.camera.core.Utils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.auth.di.AuthEventDispatcher
import app.auth.di.RegisterNavigator
import app.driver.SessionStore
import app.ui.widget.ToastNotifier
import com.google.gson.Gson
import com.welvolin.authentication.analytics.AuthAnalytics
import com.welvolin.utils.android.ResultSource
import com.lanletor.coremodule.db.AuthRegisEmailRemote
import com.lanletor.coremodule.db.AuthRegisNameRemote
import com.lanletor.coremodule.db.AuthRegisPassRemote
import extensions.valueOr
import extensions.valueOrEmpty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import navigation.RemoteConfigSource
import remoteconfig.getEmailRegisterParams
import validation.InputValidator

class RegisterViewModel(
    @JvmField val navigator: RegisterNavigator,
    private val nameValidator: InputValidator,
    private val emailValidator: InputValidator,
    val phoneValidator: InputValidator,
    private val zipCodeValidator: InputValidator,
    private val passwordValidator: InputValidator,
    private val registerUseCase: SignUpApi,
    @JvmField val resources: Resources,
    @JvmField val preferences: ToastNotifier,
    @JvmField val router: AuthEventDispatcher,
    @JvmField val analytics: AuthAnalytics,
    val connectionMonitor: ResultSource,
    private val appLogger: SessionStore,
    private val remoteConfig: RemoteConfigSource
) {
    /**
     * Collects the createUser and checkAvailability subscriptions started by onNextClicked.
     */
    val disposables = CompositeDisposable()

    @JvmField var nameRemoteParams: AuthRegisNameRemote
    var emailRemoteParams: AuthRegisEmailRemote
    @JvmField var passwordRemoteParams: AuthRegisPassRemote

    init {
        nameRemoteParams = try {
            // Reads the cached name texts and parses the JSON; _isDefault is cleared only when
            // this succeeds, so a parsed instance can be told apart from a default one.
            Gson().fromJson(remoteConfig.getCachedRCParamAndUpdate("auth_email_register_name").value, AuthRegisNameRemote::class.java)
                .apply {
                    _isDefault = false
                }
        } catch (e: Exception) {
            // Any exception while reading or parsing falls back to a default-constructed object
            // instead of failing construction.
            AuthRegisNameRemote()
        }

        // The email, phone and zip code error texts all come from this one object.
        emailRemoteParams = getEmailRegisterParams(remoteConfig)

        passwordRemoteParams = try {
            Gson().fromJson(
                remoteConfig.getCachedRCParamAndUpdate("auth_email_register_password").value,
                AuthRegisPassRemote::class.java
            ).apply {
                _isDefault = false
            }
        } catch (e: Exception) {
            AuthRegisPassRemote()
        }

    }

    /**
     * True from subscription until termination of a remote call started in onNextClicked.
     */
    val isLoading = MutableLiveData(false)

    var screenState = MutableLiveData<RegisterScreen>()

    /**
     * Selects the INFO branch of onNextClicked. True sends email, phone and zip code to
     * checkAvailability first, while false goes straight to the password step; setScreenState
     * resets it to false.
     */
    var isInfoUpdate = false

    @JvmField val firstName = MutableLiveData<String>()
    /**
     * An empty string means no error; the lambda reads nameRemoteParams on every emission, so it
     * uses whatever object the field holds at that time.
     */
    val firstNameError = firstName.map { name ->
        return@map if (nameValidator.isValid(name)) ""
        else nameRemoteParams.verify_firstname_error
    }

    @JvmField val lastName = MutableLiveData<String>()
    val lastNameError = lastName.map { name ->
        return@map if (nameValidator.isValid(name)) ""
        else nameRemoteParams.verify_lastname_error
    }

    @JvmField val email = MutableLiveData<String>()
    val emailError = email.map { email ->
        return@map if (emailValidator.isValid(email)) ""
        else emailRemoteParams.email_field_error
    }

    @JvmField val phone = MutableLiveData<String>()
    val phoneError = phone.map { phone ->
        return@map if (phoneValidator.isValid(phone)) ""
        else emailRemoteParams.phone_field_error
    }

    @JvmField val zipCode = MutableLiveData<String>()
    val zipCodeError = zipCode.map { zipCode ->
        return@map if (zipCodeValidator.isValid(zipCode)) ""
        else emailRemoteParams.zip_code_field_error
    }

    @JvmField val password = MutableLiveData<String>()
    val passwordError = password.map { password ->
        return@map if (passwordValidator.isValid(password)) ""
        else passwordRemoteParams.verify_password_error
    }

    @JvmField val confirmPassword = MutableLiveData<String>()
    /**
     * A null confirmation counts as no error, so no message shows before the field is touched;
     * e.g. password "abc" with confirmation "abd" gives verify_password_error, and "abc" gives "".
     */
    val confirmPasswordError = Utils.combine(confirmPassword, password) { confirmed, password ->
        return@combine if (confirmed == password || confirmed == null) ""
        else passwordRemoteParams.verify_password_error
    }

    @JvmField val optInShortCode = MutableLiveData(false)

    val isNameValid = Utils.combine(firstName, lastName) { first, last ->
        return@combine nameValidator.isValid(first) && nameValidator.isValid(last)
    }
    /**
     * Comparing with true treats a not-yet-computed null as not ready.
     */
    val nameStepReady = Utils.combine(screenState, isNameValid) { screen, isValid ->
        return@combine screen == RegisterScreen.NAME && isValid == true
    }

    /**
     * Values arrive in the order email, phone, zipCode, so the lambda's areaCode holds the phone
     * and its phone holds the zip code.
     */
    val isInfoValid = Utils.combine(email, phone, zipCode) { email, areaCode, phone ->
        return@combine emailValidator.isValid(email)
                && phoneValidator.isValid(areaCode) && zipCodeValidator.isValid(
            phone
        )
    }
    val infoStepReady = Utils.combine(screenState, isInfoValid) { screen, isValid ->
        return@combine screen == RegisterScreen.INFO && isValid == true
    }
    val isPasswordValid = Utils.combine(password, confirmPassword) { password, confirm ->
        return@combine passwordValidator.isValid(password) && password == confirm
    }
    val passwordStepReady = Utils.combine(screenState, isPasswordValid) { screen, isValid ->
        return@combine screen == RegisterScreen.PASSWORD && isValid == true
    }
    /**
     * Only one screen can be current, so at most one of the three flags is true; e.g. on INFO with
     * valid contact fields, infoStepReady is true and canProceed becomes true.
     */
    val canProceed =
        Utils.combine(nameStepReady, infoStepReady, passwordStepReady) { nameReady, infoReady, passReady ->
            return@combine nameReady == true || infoReady == true || passReady == true
        }

    /**
     * Repeats the current step's validity check instead of reading canProceed, so a click on an
     * invalid step does nothing.
     */
    fun onNextClicked() {
        when (screenState.value) {
            RegisterScreen.NAME -> {
                if (isNameValid.value == true) {
                    analytics.signupStarted()
                    navigator.openInfoStep()
                }
            }
            RegisterScreen.PASSWORD -> {
                if (isPasswordValid.value == true) {
                    analytics.userMobileRegistration("email")
                    analytics.googleLoginClicked()
                    // The request runs on the io scheduler. The loading hooks sit after observeOn,
                    // so doFinally sets isLoading on the main thread. On failure the error's
                    // message is shown, or an empty string when it has none.
                    val params = registerUseCase.createUser(
                        firstName.valueOrEmpty(),
                        lastName.valueOrEmpty(),
                        email.valueOrEmpty(),
                        phone.valueOrEmpty(),
                        zipCode.valueOrEmpty(),
                        password.valueOrEmpty()
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { isLoading.value = true }
                        .doFinally { isLoading.value = false }
                        .subscribeBy(
                            onError = { error -> preferences.showError(error.message.orEmpty()) },
                            onSuccess = { navigator.openRideshareStep() }
                        )

                    // Kept so this request can be disposed together with the others.
                    disposables.add(params)
                }
            }
            RegisterScreen.INFO -> {
                if (isInfoValid.value == true) {
                    if (isInfoUpdate) {
                        analytics.marketingOptInChanged(optInShortCode.valueOr(false))
                        // On success the PASSWORD screen is posted directly rather than opened
                        // through navigator, and isInfoUpdate is set to true.
                        val info = registerUseCase.checkAvailability(
                            email.valueOrEmpty(),
                            phone.valueOrEmpty(),
                            zipCode.valueOrEmpty()
                        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { isLoading.value = true }
                            .doFinally { isLoading.value = false }
                            .subscribeBy(
                                onError = { error -> preferences.showError(error.message.orEmpty()) },
                                onSuccess = {
                                    screenState.postValue(RegisterScreen.PASSWORD)
                                    isInfoUpdate = true
                                }
                            )

                        disposables.add(info)
                    } else {
                        analytics.rememberMeChanged(optInShortCode.valueOr(false))
                        navigator.openPasswordStep()
                    }
                }
            }
            else -> {
                // Reached when screenState is null or holds a screen other than NAME, INFO and
                // PASSWORD; the click is then only logged.
                Log.e("Error", "Screen state is null")
            }
        }
    }

    companion object {
        // Switches the screen and leaves the info-update mode.
        @JvmStatic
        fun setScreenState(
            currentState: RegisterViewModel,
            nextScreenState: RegisterScreen
        ) {

            // postValue applies the screen later on the main thread, so screenState.value still
            // returns the old screen right after this call, while isInfoUpdate changes at once.
            currentState.screenState.postValue(nextScreenState)
            currentState.isInfoUpdate = false
        }
    }

}
