package app.auth.di2;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.auth.di.RegisterNavigator;
import app.support3.ErrorMessages;
import app.ui.widget.ToastNotifier;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.AuthEmailLoginRemote;
import com.welvolin.authentication.analytics.AuthAnalytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import navigation.RemoteConfigSource;

import validation.InputValidator;

/**
 * The email and password login form: validates both fields as they are typed (an empty error
 * text means valid) and signs in through the token endpoint; the screen takes over on loginSuccess.
 */
public final class LoginFormViewModel {
    public final RegisterNavigator navigator;
    public final InputValidator emailValidator;
    public final InputValidator passwordValidator;
    public final LoginUseCase loginUseCase;
    public final Resources resources;
    public final ToastNotifier toast;
    public final AuthAnalytics analytics;

    /** Texts of the form (hints and error texts) from remote config, or their defaults. */
    public final AuthEmailLoginRemote remote;

    public final MutableLiveData<String> emailInput = new MutableLiveData<>();
    public final MutableLiveData<String> passwordInput = new MutableLiveData<>();
    public final LiveData<String> emailError;
    public final LiveData<String> inputError;
    public final MediatorLiveData<Boolean> isFormValid = new MediatorLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public LoginFormViewModel(RegisterNavigator navigator,
                              InputValidator emailValidator, InputValidator passwordValidator,
                              LoginUseCase loginUseCase, Resources resources, ToastNotifier toast,
                              AuthAnalytics analytics, RemoteConfigSource remoteConfig) {
        this.navigator = navigator;
        this.emailValidator = emailValidator;
        this.passwordValidator = passwordValidator;
        this.loginUseCase = loginUseCase;
        this.resources = resources;
        this.toast = toast;
        this.analytics = analytics;
        AuthEmailLoginRemote texts;
        try {
            texts = new Gson().fromJson(remoteConfig.getCachedParams("auth_email_login").getValue(),
                    AuthEmailLoginRemote.class);
            texts.set_isDefault(false);
        } catch (Exception e) {
            texts = new AuthEmailLoginRemote();
        }
        this.remote = texts;
        emailError = Transformations.map(emailInput,
                email -> emailValidator.isValid(email) ? "" : remote.getEmail_not_valid_error());
        inputError = Transformations.map(passwordInput,
                password -> passwordValidator.isValid(password) ? "" : remote.getPassword_not_valid_error());
        isFormValid.addSource(emailError, error -> isFormValid.setValue(formValid()));
        isFormValid.addSource(inputError, error -> isFormValid.setValue(formValid()));
    }

    private boolean formValid() {
        return emailValidator.isValid(emailInput.getValue()) && passwordValidator.isValid(passwordInput.getValue());
    }

    /** Enter on the password field: the same as the action button. */
    public void submit() {
        login();
    }

    /**
     * Signs in when both fields are valid; otherwise shows the form's error text. A failed sign-in
     * (a wrong password answers 401) shows the app's error message for it.
     */
    public void login() {
        if (!formValid()) {
            toast.showError(remote.getGeneric_error());
            analytics.errorShown(emailValidator.isValid(emailInput.getValue()) ? "password" : "email");
            return;
        }
        analytics.loginStarted();
        loading.setValue(Boolean.TRUE);
        disposables.add(loginUseCase.login(emailInput.getValue().trim(), passwordInput.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading.setValue(Boolean.FALSE))
                .subscribe(user -> loginSuccess.setValue(Boolean.TRUE), error -> {
                    String message = ErrorMessages.getErrorMessage(error, resources);
                    toast.showError(message);
                    analytics.loginFailed("email");
                }));
    }

    /** The "forgot password" link of the form. */
    public void forgotPassword() {
        analytics.forgotPasswordClicked();
        navigator.openForgotPassword();
    }
}
