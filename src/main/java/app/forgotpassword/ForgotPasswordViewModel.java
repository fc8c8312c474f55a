/*
 * Backs the forgot password form. The user's email flows through a validator into an error text
 * and then into a validity flag, and forgotPassword sends the reset request only when that flag is
 * true. Screen texts come from two cached remote config entries parsed with Gson, with default
 * objects used when reading fails. isLoading is true during a request, and the outcome either sets
 * isSuccess or shows a toast with the configured server error text.
 */
package app.forgotpassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.auth.di.RegisterNavigator;

import com.google.gson.Gson;
import com.welvolin.authentication.analytics.AuthAnalytics;
import com.lanletor.coremodule.db.AuthForgotPassReqRemote;
import com.lanletor.coremodule.db.AuthForgotPassSuccRemote;
import com.lanletor.coremodule.db.CachedRCParams;



import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Lambda;

import navigation.RemoteConfigSource;

import io.reactivex.rxkotlin.SubscribersKt;

import app.ui.widget.ToastNotifier;

import kotlin.Unit;

import validation.InputValidator;

public final class ForgotPasswordViewModel {
    public final RegisterNavigator navigator;
    public final ForgotPasswordUseCase forgotPasswordUseCase;
    public final InputValidator emailValidator;
    public final AuthAnalytics authAnalytics;
    public final RemoteConfigSource remoteConfig;
    public final ToastNotifier hcToast;

    /**
     * Collects each request's subscription so they can all be disposed together.
     */
    public final CompositeDisposable compositeDisposable;

    public final MutableLiveData<Boolean> isLoading;

    /**
     * ValidationMapper reads the email error text from this object, and the error handler reads
     * the server error toast text from it. It must therefore be set before emailError is built.
     */
    public AuthForgotPassReqRemote forgotPasswordRequest;

    public AuthForgotPassSuccRemote forgotPasswordSuccess;

    public final MutableLiveData<Boolean> isSuccess;

    public final MutableLiveData<String> email;

    public final MediatorLiveData<String> emailError;

    public final MediatorLiveData<Boolean> isFormValid;

    @SuppressWarnings("unchecked")
    public ForgotPasswordViewModel(RegisterNavigator navigator,
            ForgotPasswordUseCase forgotPasswordUseCase,
            InputValidator emailValidator,
            AuthAnalytics authAnalytics,
            RemoteConfigSource remoteConfig,
            ToastNotifier hcToast) {
        this.navigator = navigator;
        this.forgotPasswordUseCase = forgotPasswordUseCase;
        this.emailValidator = emailValidator;
        this.authAnalytics = authAnalytics;
        this.remoteConfig = remoteConfig;
        this.hcToast = hcToast;
        compositeDisposable = new CompositeDisposable();
        isLoading = new MutableLiveData<>(Boolean.FALSE);

        // Remote config texts fall back to defaults when the cached value can't be read or parsed.
        AuthForgotPassReqRemote request;
        try {
            CachedRCParams params = remoteConfig.getCachedRCParamAndUpdate("auth_forgot_password_request");
            // Gson returns null for a null or empty value, so set_isDefault then throws. The catch
            // therefore also covers missing config and leaves the default object.
            request = new Gson().fromJson(params.getValue(), AuthForgotPassReqRemote.class);
            request.set_isDefault(false);
        } catch (Exception e) {
            request = new AuthForgotPassReqRemote();
        }
        forgotPasswordRequest = request;

        AuthForgotPassSuccRemote success;
        try {
            CachedRCParams params = this.remoteConfig.getCachedRCParamAndUpdate("auth_forgot_password_success");
            success = new Gson().fromJson(params.getValue(), AuthForgotPassSuccRemote.class);
            success.set_isDefault(false);
        } catch (Exception e) {
            success = new AuthForgotPassSuccRemote();
        }
        forgotPasswordSuccess = success;

        MutableLiveData<Boolean> successState = new MutableLiveData<>();
        successState.setValue(Boolean.FALSE);
        isSuccess = successState;

        email = new MutableLiveData<>();

        // Index 0 of ValidationMapper yields the configured email error text when the validator
        // rejects the email, and "" when it accepts it.
        LiveData errors = Transformations.map(email, new ValidationMapper(this, 0));
        emailError = (MediatorLiveData<String>) errors;

        // These mappings run only while observed and only after email has a value. Until then
        // isFormValid holds null, which forgotPassword treats as invalid.
        isFormValid = (MediatorLiveData<Boolean>) Transformations.map(errors, FieldMapper.NO_EMAIL_ERROR);
    }

    public final void forgotPassword() {
        // Null and false both stop here, so nothing is sent until the mapped form state reports no
        // email error.
        if (!Boolean.TRUE.equals(isFormValid.getValue())) {
            return;
        }

        // send to analytics
        authAnalytics.codeResent();

        // observeOn moves the success and error callbacks, and the loading reset in doFinally,
        // onto the Android main thread, where LiveData.setValue must be called.
        Single<Boolean> request = forgotPasswordUseCase.forgotPassword(email.getValue() == null ? "" : email.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowLoadingConsumer(this))
                .doFinally(new HideLoadingAction(this));

        final class ShowServerError extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object error) {
                hcToast.showError(forgotPasswordRequest.getDefault_server_error());
                return Unit.INSTANCE;
            }

            public ShowServerError() {
                super(1);
            }
        }

        final class MarkSuccess extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object result) {
                // Any success counts whatever Boolean is emitted; the value is not inspected.
                isSuccess.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            public MarkSuccess() {
                super(1);
            }
        }

        // For a Single, rxkotlin's subscribeBy takes the error handler before the success handler.
        Disposable disposable = SubscribersKt.subscribeBy(request, new ShowServerError(), new MarkSuccess());
        compositeDisposable.add(disposable);
    }
}
