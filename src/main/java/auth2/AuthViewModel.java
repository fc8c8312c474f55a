package auth2;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.welvolin.authentication.analytics.AuthAnalytics;

import app.auth.di.AuthEventDispatcher;
import app.auth.di.RegisterNavigator;

import app.support3.Labeled;

import app.ui.widget.ToastNotifier;

import io.reactivex.disposables.CompositeDisposable;

/** State and dependencies of the social login screen.
 */
public final class AuthViewModel {

    /**
     * Navigator used when the user still has to complete registration.
     */
    public final RegisterNavigator internalAuthNavigator;

    /**
     * We need the {@link AuthEventDispatcher} to dispatch an
     * event with the result.
     */
    public final AuthEventDispatcher externalAuthNavigator;

    /**
     * This usecase is responsible for getting access
     * token and user with the given code
     */
    public final SocialLoginUseCase socialLoginUseCase;

    /**
     * Provider of the facebook callback uri
     */
    public final Labeled facebookCallbackUriProvider;

    /**
     * Resources used to build error messages
     */
    public final Resources resources;

    /**
     * Shows error messages to the user
     */
    public final ToastNotifier toast;

    /**
     * Tracks the outcome of the social login
     */
    public final AuthAnalytics authAnalytics;

    /**
     * Loading state, initially false.
     */
    public final MutableLiveData<Boolean> isLoading;

    /**
     * No initial value, unlike isLoading.
     */
    public final MutableLiveData<String> errorMessage;

    /**
     * No initial value. LoginSuccessHandler passes TRUE after each successful login.
     */
    public final MutableLiveData<Boolean> loginSuccess;

    /**
     * Holds the subscriptions of this view model.
     */
    public final CompositeDisposable disposables;

    /**
     * Stores its dependencies as given, with no null checks. AuthViewModel_Factory performs those
     * checks before calling this constructor.
     */
    public AuthViewModel(
            RegisterNavigator internalAuthNavigator, AuthEventDispatcher externalAuthNavigator,
            SocialLoginUseCase socialLoginUseCase, Labeled facebookCallbackUriProvider,
            Resources resources, ToastNotifier toast, AuthAnalytics authAnalytics
    ) {
        super();
        this.internalAuthNavigator = internalAuthNavigator;
        this.externalAuthNavigator = externalAuthNavigator;
        this.socialLoginUseCase = socialLoginUseCase;
        // In AuthComponent this comes from ActivityModule.provide(configDefault), not from
        // AuthDependencies.
        this.facebookCallbackUriProvider = facebookCallbackUriProvider;
        this.resources = resources;
        this.toast = toast;
        this.authAnalytics = authAnalytics;
        MutableLiveData<Boolean> loading = new MutableLiveData<>();
        loading.postValue(Boolean.FALSE);
        this.isLoading = loading;
        this.errorMessage = new MutableLiveData<>();
        this.loginSuccess = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
    }
}
