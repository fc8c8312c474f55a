package app.auth.di;

import android.content.res.Resources;

import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;
import auth.register.RegisterViewModel;
import auth.register.SignUpApi;
import com.welvolin.authentication.analytics.AuthAnalytics;
import com.welvolin.utils.android.ResultSource;
import j3.a0_2;
import navigation.RemoteConfigSource;
import validation.InputValidator;

/**
 * Builds the RegisterViewModel from fourteen providers; each call to get() creates a new view
 * model, and any caching depends on how the instance is wrapped where it is registered.
 */
public final class SignUpPresenterFactory implements jb0.b_2 {
  public final kd0.a_2<RegisterNavigator> internalAuthNavigatorProvider;

  public final kd0.a_2<InputValidator> nameValidatorProvider;

  public final kd0.a_2<InputValidator> emailValidatorProvider;

  public final kd0.a_2<InputValidator> phoneValidatorProvider;

  public final kd0.a_2<InputValidator> zipCodeValidatorProvider;

  public final kd0.a_2<InputValidator> newPasswordValidatorProvider;

  public final kd0.a_2<SignUpApi> signUpUseCaseProvider;

  public final kd0.a_2<AuthEventDispatcher> externalAuthNavigatorProvider;

  public final kd0.a_2<ResultSource> activityResultProviderProvider;

  public final kd0.a_2<AuthAnalytics> authAnalyticsProvider;

  public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;

  public final kd0.a_2<Resources> resourcesProvider;

  public final kd0.a_2<SessionStore> userManagerProvider;

  public final kd0.a_2<ToastNotifier> toastProvider;

  /**
   * Parameter order differs from field declaration order, with resources and toast coming right
   * after signUpUseCase, so callers must pass arguments positionally in exactly this sequence or
   * two providers of the same type will be swapped silently.
   */
  public SignUpPresenterFactory(kd0.a_2<RegisterNavigator> internalAuthNavigatorProvider,
      kd0.a_2<InputValidator> nameValidatorProvider,
      kd0.a_2<InputValidator> emailValidatorProvider,
      kd0.a_2<InputValidator> phoneValidatorProvider,
      kd0.a_2<InputValidator> zipCodeValidatorProvider,
      kd0.a_2<InputValidator> newPasswordValidatorProvider,
      kd0.a_2<SignUpApi> signUpUseCaseProvider, kd0.a_2<Resources> resourcesProvider,
      kd0.a_2<ToastNotifier> toastProvider,
      kd0.a_2<AuthEventDispatcher> externalAuthNavigatorProvider,
      kd0.a_2<AuthAnalytics> authAnalyticsProvider,
      kd0.a_2<ResultSource> activityResultProviderProvider,
      kd0.a_2<SessionStore> userManagerProvider,
      kd0.a_2<RemoteConfigSource> remoteConfigProvider) {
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
    // Every provider is resolved before any argument check, so a provider that throws fails first,
    // ahead of the named null check.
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
    // Each dependency is checked by name before construction, so a missing one fails here with its
    // parameter name rather than inside the view model.
    a0_2.e(internalAuthNavigator, "internalAuthNavigator");
    a0_2.e(nameValidator, "nameValidator");
    a0_2.e(emailValidator, "emailValidator");
    a0_2.e(phoneValidator, "phoneValidator");
    a0_2.e(zipCodeValidator, "zipCodeValidator");
    a0_2.e(newPasswordValidator, "newPasswordValidator");
    a0_2.e(signUpUseCase, "signUpUseCase");
    a0_2.e(resources, "resources");
    a0_2.e(toast, "toast");
    a0_2.e(externalAuthNavigator, "externalAuthNavigator");
    a0_2.e(authAnalytics, "authAnalytics");
    a0_2.e(activityResultProvider, "activityResultProvider");
    a0_2.e(userManager, "userManager");
    a0_2.e(remoteConfig, "remoteConfig");
    // Argument order must match the RegisterViewModel constructor; the five InputValidator
    // arguments share a type, so swapping two of them still compiles.
    return new RegisterViewModel(internalAuthNavigator, nameValidator, emailValidator, phoneValidator, zipCodeValidator, newPasswordValidator, signUpUseCase, resources, toast, externalAuthNavigator, authAnalytics, activityResultProvider, userManager, remoteConfig);
  }
}
