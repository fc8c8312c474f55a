/*
 * Builds the object graph for the forgot password screen from a ForgotPasswordDependencies
 * supplied by the caller. Six small providers each read one dependency from it and reject null.
 * initialize chains them into a use case provider and then into a view model provider. Both of
 * those are cached by DoubleCheck, so each component instance hands out one use case and one view
 * model. Callers read viewModelProvider; the other fields are the intermediate providers.
 */
package app.forgotpassword;

import app.profile2.AuthRepository;
import app.auth.di.RegisterNavigator;
import com.welvolin.authentication.analytics.AuthAnalytics;
import dagger.internal.DoubleCheck;
import navigation.RemoteConfigSource;
import javax.inject.Provider;
import app.ui.widget.ToastNotifier;
import validation.InputValidator;

import java.util.Objects;

/**
 * Wires the forgot password screen. Every dependency is pulled from the supplied
 * ForgotPasswordDependencies each time a provider's get() runs, except the two wrapped by
 * DoubleCheck.provider.
 */
public final class ForgotPasswordComponent {
  /**
   * Every nested provider holds this same instance and reads from it lazily, on each get().
   */
  public final ForgotPasswordDependencies component;

  public AuthRepositoryProvider authRepositoryProvider;

  public EmailValidatorProvider emailValidatorProvider;

  public AuthAnalyticsProvider analyticsProvider;

  public RemoteConfigProvider remoteConfigProvider;

  public HcToastProvider hcToastProvider;

  public InternalAuthNavigatorProvider navigatorProvider;

  /**
   * Repeated get() calls on one component return the same ForgotPasswordViewModel; a new component
   * gives a new one.
   */
  public Provider<ForgotPasswordViewModel> viewModelProvider;

  public ForgotPasswordComponent(final ForgotPasswordDependencies component) {
    this.component = component;
    initialize(component);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ForgotPasswordDependencies component) {
    this.authRepositoryProvider = new AuthRepositoryProvider(component);
    // Index 0 of ProviderFactory builds a ForgotPasswordUseCaseImpl around the repository, and the
    // DoubleCheck wrapper makes that happen once. This provider is passed only to the view model
    // factory.
    Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider = DoubleCheck.provider(new ProviderFactory(authRepositoryProvider, 0));
    this.emailValidatorProvider = new EmailValidatorProvider(component);
    this.analyticsProvider = new AuthAnalyticsProvider(component);
    this.remoteConfigProvider = new RemoteConfigProvider(component);
    this.hcToastProvider = new HcToastProvider(component);
    this.navigatorProvider = new InternalAuthNavigatorProvider(component);
    // Index 0 of ScreenProviderFactory builds ForgotPasswordViewModel. The six providers must be
    // passed in this exact order, since the factory reads them by position.
    this.viewModelProvider = DoubleCheck.provider(new ScreenProviderFactory(navigatorProvider, forgotPasswordUseCaseProvider, emailValidatorProvider, analyticsProvider, remoteConfigProvider, hcToastProvider, 0));
  }

  /**
   * Each nested provider calls its matching dependency method on every get() and throws
   * NullPointerException with a fixed message if that method returns null. This one feeds the use
   * case.
   */
  public static final class AuthRepositoryProvider implements Provider<AuthRepository> {
    public final ForgotPasswordDependencies component;

    public AuthRepositoryProvider(ForgotPasswordDependencies component) {
      this.component = component;
    }

    @Override
    public final AuthRepository get() {
      AuthRepository authRepository = component.authRepository();
      Objects.requireNonNull(authRepository, "Cannot return null from a non-@Nullable component method");
      return authRepository;
    }
  }

  public static final class EmailValidatorProvider implements Provider<InputValidator> {
    public final ForgotPasswordDependencies component;

    public EmailValidatorProvider(ForgotPasswordDependencies component) {
      this.component = component;
    }

    @Override
    public final InputValidator get() {
      InputValidator inputValidator = component.emailValidator();
      Objects.requireNonNull(inputValidator, "Cannot return null from a non-@Nullable component method");
      return inputValidator;
    }
  }

  public static final class AuthAnalyticsProvider implements Provider<AuthAnalytics> {
    public final ForgotPasswordDependencies component;

    public AuthAnalyticsProvider(ForgotPasswordDependencies component) {
      this.component = component;
    }

    @Override
    public final AuthAnalytics get() {
      AuthAnalytics authAnalytics = component.authAnalytics();
      Objects.requireNonNull(authAnalytics, "Cannot return null from a non-@Nullable component method");
      return authAnalytics;
    }
  }

  public static final class RemoteConfigProvider implements Provider<RemoteConfigSource> {
    public final ForgotPasswordDependencies component;

    public RemoteConfigProvider(ForgotPasswordDependencies component) {
      this.component = component;
    }

    @Override
    public final RemoteConfigSource get() {
      RemoteConfigSource remoteConfigSource = component.remoteConfig();
      Objects.requireNonNull(remoteConfigSource, "Cannot return null from a non-@Nullable component method");
      return remoteConfigSource;
    }
  }

  public static final class HcToastProvider implements Provider<ToastNotifier> {
    public final ForgotPasswordDependencies component;

    public HcToastProvider(ForgotPasswordDependencies component) {
      this.component = component;
    }

    @Override
    public final ToastNotifier get() {
      ToastNotifier toastNotifier = component.hcToast();
      Objects.requireNonNull(toastNotifier, "Cannot return null from a non-@Nullable component method");
      return toastNotifier;
    }
  }

  public static final class InternalAuthNavigatorProvider implements Provider<RegisterNavigator> {
    public final ForgotPasswordDependencies component;

    public InternalAuthNavigatorProvider(ForgotPasswordDependencies component) {
      this.component = component;
    }

    @Override
    public final RegisterNavigator get() {
      RegisterNavigator registerNavigator = component.internalAuthNavigator();
      Objects.requireNonNull(registerNavigator, "Cannot return null from a non-@Nullable component method");
      return registerNavigator;
    }
  }
}
