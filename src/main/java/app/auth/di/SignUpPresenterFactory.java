/*
 * Builds the sign-up RegisterViewModel from fourteen providers. get() first resolves every
 * provider, then null-checks each value in the same order, then passes them to the
 * RegisterViewModel constructor. AuthComponent constructs it with memoized navigator, validator,
 * sign-up, toast, analytics and dispatcher providers plus unmemoized SessionStore and remote
 * config adapters. It also wraps the whole factory in DoubleCheck, so one view model serves the
 * component's lifetime.
 */
package app.auth.di;

import android.content.res.Resources;

import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;
import auth.register.RegisterViewModel;
import auth.register.SignUpApi;
import com.welvolin.authentication.analytics.AuthAnalytics;
import com.welvolin.utils.android.ResultSource;
import dagger.internal.Factory;
import navigation.RemoteConfigSource;
import validation.InputValidator;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpPresenterFactory implements Factory {
  public final Provider<RegisterNavigator> internalAuthNavigatorProvider;

  public final Provider<InputValidator> nameValidatorProvider;

  public final Provider<InputValidator> emailValidatorProvider;

  public final Provider<InputValidator> phoneValidatorProvider;

  public final Provider<InputValidator> zipCodeValidatorProvider;

  public final Provider<InputValidator> newPasswordValidatorProvider;

  public final Provider<SignUpApi> signUpUseCaseProvider;

  public final Provider<AuthEventDispatcher> externalAuthNavigatorProvider;

  /**
   * In AuthComponent this is PresenterProvider over the shared ActivityResultDispatcher.
   */
  public final Provider<ResultSource> activityResultProviderProvider;

  public final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * In AuthComponent this is the unmemoized RemoteConfigProvider, so each get() here asks the
   * parent again.
   */
  public final Provider<RemoteConfigSource> remoteConfigProvider;

  public final Provider<Resources> resourcesProvider;

  /**
   * Backed by the parent's getUserManager() in AuthComponent, read afresh on each get().
   */
  public final Provider<SessionStore> userManagerProvider;

  public final Provider<ToastNotifier> toastProvider;

  /**
   * Parameters are positional and differ from the field declaration order; for example,
   * resourcesProvider is eighth here. The five InputValidator providers share a type, so swapping
   * two compiles but hands RegisterViewModel the wrong validator.
   */
  public SignUpPresenterFactory(Provider<RegisterNavigator> internalAuthNavigatorProvider,
      Provider<InputValidator> nameValidatorProvider,
      Provider<InputValidator> emailValidatorProvider,
      Provider<InputValidator> phoneValidatorProvider,
      Provider<InputValidator> zipCodeValidatorProvider,
      Provider<InputValidator> newPasswordValidatorProvider,
      Provider<SignUpApi> signUpUseCaseProvider, Provider<Resources> resourcesProvider,
      Provider<ToastNotifier> toastProvider,
      Provider<AuthEventDispatcher> externalAuthNavigatorProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<ResultSource> activityResultProviderProvider,
      Provider<SessionStore> userManagerProvider,
      Provider<RemoteConfigSource> remoteConfigProvider) {
    this.internalAuthNavigatorProvider = internalAuthNavigatorProvider;
    this.nameValidatorProvider = nameValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.zipCodeValidatorProvider = zipCodeValidatorProvider;
    this.newPasswordValidatorProvider = newPasswordValidatorProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.toastProvider = toastProvider;
    this.externalAuthNavigatorProvider = externalAuthNavigatorProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.activityResultProviderProvider = activityResultProviderProvider;
    this.userManagerProvider = userManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    // All providers are resolved before any check, so each provider's get() runs even when a later
    // value is null.
    RegisterNavigator internalAuthNavigator = internalAuthNavigatorProvider.get();
    InputValidator nameValidator = nameValidatorProvider.get();
    InputValidator emailValidator = emailValidatorProvider.get();
    InputValidator phoneValidator = phoneValidatorProvider.get();
    InputValidator zipCodeValidator = zipCodeValidatorProvider.get();
    InputValidator newPasswordValidator = newPasswordValidatorProvider.get();
    SignUpApi signUpUseCase = signUpUseCaseProvider.get();
    Resources resources = resourcesProvider.get();
    ToastNotifier toast = toastProvider.get();
    AuthEventDispatcher externalAuthNavigator = externalAuthNavigatorProvider.get();
    AuthAnalytics authAnalytics = authAnalyticsProvider.get();
    ResultSource activityResultProvider = activityResultProviderProvider.get();
    SessionStore userManager = userManagerProvider.get();
    RemoteConfigSource remoteConfig = remoteConfigProvider.get();
    // Checks run in parameter order, so the first null reports that parameter's name. For example,
    // a null toast is reported as toast only if the eight values before it are non-null.
    Intrinsics.checkNotNullParameter(internalAuthNavigator, "internalAuthNavigator");
    Intrinsics.checkNotNullParameter(nameValidator, "nameValidator");
    Intrinsics.checkNotNullParameter(emailValidator, "emailValidator");
    Intrinsics.checkNotNullParameter(phoneValidator, "phoneValidator");
    Intrinsics.checkNotNullParameter(zipCodeValidator, "zipCodeValidator");
    Intrinsics.checkNotNullParameter(newPasswordValidator, "newPasswordValidator");
    Intrinsics.checkNotNullParameter(signUpUseCase, "signUpUseCase");
    Intrinsics.checkNotNullParameter(resources, "resources");
    Intrinsics.checkNotNullParameter(toast, "toast");
    Intrinsics.checkNotNullParameter(externalAuthNavigator, "externalAuthNavigator");
    Intrinsics.checkNotNullParameter(authAnalytics, "authAnalytics");
    Intrinsics.checkNotNullParameter(activityResultProvider, "activityResultProvider");
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
    // A new view model is made on every call; only the DoubleCheck wrapper in AuthComponent makes
    // it a single shared instance.
    return new RegisterViewModel(internalAuthNavigator, nameValidator, emailValidator, phoneValidator, zipCodeValidator, newPasswordValidator, signUpUseCase, resources, toast, externalAuthNavigator, authAnalytics, activityResultProvider, userManager, remoteConfig);
  }
}
