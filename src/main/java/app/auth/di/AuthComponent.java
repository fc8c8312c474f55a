/*
 * Dependency graph for the authentication screen. The constructor wraps the views, context,
 * fragment host and AuthenticationActivity it is given, then wires factories so each receives the
 * providers of its inputs. The interface methods hand out objects from those providers or return
 * the stored views. Most bindings are wrapped in DoubleCheck, so each object is built on first
 * request and reused afterwards. The nested adapters instead query the parent AppComponent on
 * every get() and throw NullPointerException on null. Accessors read fields set by the
 * constructor, so none is usable until construction ends.
 */
package app.auth.di;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ProgressBar;

import com.apollographql.apollo.ApolloClient;
import app.driver.SessionStore;
import app.forgotpassword.ForgotPasswordDependencies;
import app.profile2.AuthRepository;
import app.toolbar.views.HcToolbarHolder;
import app.toolbar.views.ImageButtonHolder;
import app.ui.widget.ToastNotifier;
import auth.register.AuthDependencies;
import auth.register.RegisterViewModel;
import auth.register.SignUpApi;
import auth.register.SignUpDependencies;
import claims.ClaimsDependencies;
import com.welvolin.analytics.core.HcTracker;
import com.welvolin.authentication.AuthenticationActivity;
import com.welvolin.authentication.analytics.AuthAnalytics;
import com.welvolin.authentication.data.AuthApi;
import com.welvolin.utils.android.ActivityResultDispatcher;
import com.welvolin.utils.android.ActivityResultListener;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;
import executor.ExecutorModule;
import explore.ExploreDependencies;
import feature.FeatureDependencies;
import dagger.internal.InstanceFactory;
import io.DeepLinkHandlerRegistry;
import app.auth.di2.LoginOptionsParentComponent;
import app.auth.di2.LoginParentComponent;
import navigation.RemoteConfigSource;
import rental.cancel.host.FragmentHost;
import repository.RepositoryFactory;
import validation.InputValidator;
import validation.InputValidators;

import java.util.Objects;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * It implements thirteen dependency interfaces, so one instance answers for all of them.
 */
public final class AuthComponent implements verification.VerificationComponent, settings.SettingsComponent, logincomponent.LoginComponent, FeatureDependencies, LoginOptionsParentComponent, AuthDependencies, LoginParentComponent, ClaimsDependencies, SignUpDependencies, ForgotPasswordDependencies, ExploreDependencies, auth2.AuthDependencies, app.auth.di3.AuthComponent {
  /**
   * Returned as-is by toolbarHolder, hcToolbarHolder, getSettingsStore, getScreenState and
   * networkMonitor.
   */
  public final HcToolbarHolder appToolbar;

  public final AppComponent appComponent;

  /**
   * Returned as-is by imageButtonHolder, getSettings, getAppNavigator, featureFlags and
   * sessionStore.
   */
  public final ImageButtonHolder appNavigationHost;

  /**
   * Returned by progressBar and getProgressBar without any provider.
   */
  public final ProgressBar authProgressBar;

  /**
   * Unmemoized tracker adapter at the root of the analytics chain.
   */
  public HcTrackerProvider hcTrackerProvider;

  public Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * Fragment host in provider form, captured by the internal navigator factory.
   */
  public InstanceFactory holder;

  /**
   * Memoized, so internalAuthNavigator, authNavigator, getInternalAuthNavigator, getAuthNavigator
   * and getExternalNavigator all return one instance.
   */
  public Provider<RegisterNavigator> internalAuthNavigatorProvider;

  /**
   * Password validator, read by validator and getPasswordValidator.
   */
  public Provider<InputValidator> validatorProvider;

  public ActivityFinisherProvider finisherProvider;

  /**
   * AuthenticationActivity in provider form; the external navigator and toast factories both read
   * it.
   */
  public InstanceFactory signUpView;

  public ContextEventProvider authDeepLinkManager;

  public AppNavigatorProvider appUserManager;

  /**
   * One memoized AuthEventDispatcher behind externalAuthNavigator, authEventDispatcher,
   * getInternalNavigator and getExternalAuthNavigator.
   */
  public Provider<AuthEventDispatcher> externalAuthNavigatorProvider;

  /**
   * The name, phone, zip code and new-password validators are read only by the view-model factory.
   * Email is also exposed through emailValidator and getEmailValidator.
   */
  public Provider<InputValidator> nameValidatorProvider;

  public Provider<InputValidator> emailValidatorProvider;

  public Provider<InputValidator> phoneValidatorProvider;

  public Provider<InputValidator> zipCodeValidatorProvider;

  public Provider<InputValidator> newPasswordValidatorProvider;

  /**
   * Constructor Context in provider form; it feeds the HTTP cache chain and the Resources binding.
   */
  public InstanceFactory contextHolder;

  public Provider<AuthApi> authApiProvider;

  /**
   * Supplies appComponent.getAuthApolloClient(), the first ApolloClient given to
   * AuthClientFactory.
   */
  public ResultProviderFactory webviewPresenterProvider;

  /**
   * Supplies appComponent.getApolloClient(), the second ApolloClient given to AuthClientFactory.
   */
  public ActivityResultProviderFactory remoteConfigProviderHolder;

  /**
   * Unmemoized; the repository and view-model factories read remote config through it.
   */
  public RemoteConfigProvider remoteConfig;

  public UserManagerProvider userManagerProvider;

  /**
   * The AuthRepository; authRepository, getAuthRepository and getFacebookCallbackUriProvider share
   * this memoized instance.
   */
  public Provider<AuthRepository> signUpPresenterProvider;

  public Provider<SignUpApi> signUpUseCaseProvider;

  public Provider<Resources> signUpResources;

  public Provider<ToastNotifier> signUpToast;

  /**
   * One ActivityResultDispatcher shared by the view model's ResultSource and utilsProvider.
   */
  public Provider<ActivityResultDispatcher> signUpUtils;

  /**
   * Memoized, so registerViewModel and getSignUpViewModel keep returning the same view model.
   */
  public Provider<RegisterViewModel> viewModelProvider;

  public Provider<ActivityResultListener> utilsProvider;

  @Override
  public RemoteConfigSource remoteConfigSource() {
    // Asks appComponent on every call rather than using the remoteConfig field. getRemoteConfig
    // and remoteConfig delegate here, and a null result throws NullPointerException.
    RemoteConfigSource remoteConfig = appComponent.remoteConfig();
    Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
    return remoteConfig;
  }

  @Override
  public HcRes hcRes() {
    // Not cached; each call goes to appComponent.getRes().
    HcRes res = appComponent.getRes();
    Objects.requireNonNull(res, "Cannot return null from a non-@Nullable component method");
    return res;
  }

  @Override
  public ImageButtonHolder imageButtonHolder() {
    return appNavigationHost;
  }

  @Override
  public AuthAnalytics authAnalytics() {
    // Same memoized object as analytics, getAuthAnalytics and getAnalytics.
    return authAnalyticsProvider.get();
  }

  @Override
  public AuthRepository authRepository() {
    return signUpPresenterProvider.get();
  }

  @Override
  public HcToolbarHolder toolbarHolder() {
    return appToolbar;
  }

  @Override
  public ProgressBar progressBar() {
    return authProgressBar;
  }

  @Override
  public ToastNotifier toast() {
    // Same memoized ToastMessenger as getToast and hcToast, tied to the AuthenticationActivity.
    return signUpToast.get();
  }

  @Override
  public AuthEventDispatcher externalAuthNavigator() {
    return externalAuthNavigatorProvider.get();
  }

  @Override
  public InputValidator emailValidator() {
    return emailValidatorProvider.get();
  }

  @Override
  public AuthAnalytics analytics() {
    return authAnalyticsProvider.get();
  }

  @Override
  public RegisterNavigator internalAuthNavigator() {
    return internalAuthNavigatorProvider.get();
  }

  @Override
  public AuthEventDispatcher authEventDispatcher() {
    return externalAuthNavigatorProvider.get();
  }

  @Override
  public InputValidator validator() {
    return validatorProvider.get();
  }

  @Override
  public RegisterViewModel registerViewModel() {
    return viewModelProvider.get();
  }

  @Override
  public Resources resources() {
    // Built by ResourcesProvider from the constructor's Context and shared with getResources.
    return signUpResources.get();
  }

  @Override
  public RegisterNavigator authNavigator() {
    return internalAuthNavigatorProvider.get();
  }

  @Override
  public HcToolbarHolder hcToolbarHolder() {
    return appToolbar;
  }

  /**
   * Wiring order matters: each provider must be created before anything that takes it as an input,
   * because the factories capture provider references at construction time.
   */
  // The dependency interfaces below name these accessors differently from the graph's own ones
  // above; each answers from the same provider or instance.
  @Override public AuthEventDispatcher getInternalNavigator() { return externalAuthNavigatorProvider.get(); }
  @Override public RemoteConfigSource getRemoteConfig() { return remoteConfigSource(); }
  @Override public RemoteConfigSource remoteConfig() { return remoteConfigSource(); }
  @Override public ImageButtonHolder getSettings() { return appNavigationHost; }
  @Override public ImageButtonHolder getAppNavigator() { return appNavigationHost; }
  @Override public ImageButtonHolder featureFlags() { return appNavigationHost; }
  @Override public AuthAnalytics getAuthAnalytics() { return authAnalyticsProvider.get(); }
  @Override public AuthAnalytics getAnalytics() { return authAnalyticsProvider.get(); }
  @Override public RegisterNavigator getInternalAuthNavigator() { return internalAuthNavigatorProvider.get(); }
  @Override public RegisterNavigator getAuthNavigator() { return internalAuthNavigatorProvider.get(); }
  /**
   * Returns the navigation host passed to the constructor; the parent's SessionStore is reached
   * only through userManagerProvider.
   */
  @Override public ImageButtonHolder sessionStore() { return appNavigationHost; }
  /**
   * Answers from the RegisterNavigator provider, whereas getExternalAuthNavigator answers from the
   * AuthEventDispatcher one.
   */
  @Override public RegisterNavigator getExternalNavigator() { return internalAuthNavigatorProvider.get(); }
  @Override public Resources getResources() { return signUpResources.get(); }
  @Override public InputValidator getPasswordValidator() { return validatorProvider.get(); }
  @Override public InputValidator getEmailValidator() { return emailValidatorProvider.get(); }
  @Override public ToastNotifier getToast() { return signUpToast.get(); }
  @Override public ToastNotifier hcToast() { return signUpToast.get(); }
  @Override public ProgressBar getProgressBar() { return authProgressBar; }
  @Override public AuthRepository getAuthRepository() { return signUpPresenterProvider.get(); }
  /**
   * Returns the memoized AuthRepository.
   */
  @Override public AuthRepository getFacebookCallbackUriProvider() { return signUpPresenterProvider.get(); }
  @Override public AuthEventDispatcher getExternalAuthNavigator() { return externalAuthNavigatorProvider.get(); }
  @Override public HcToolbarHolder getSettingsStore() { return appToolbar; }
  @Override public HcToolbarHolder getScreenState() { return appToolbar; }
  @Override public HcToolbarHolder networkMonitor() { return appToolbar; }
  @Override public RegisterViewModel getSignUpViewModel() { return viewModelProvider.get(); }

  /**
   * Arguments are stored or wrapped before any factory is built. authContainer is the activity
   * later used for toasts and finishing, while context serves caches and resources.
   */
  public AuthComponent(AppComponent appComponent, Context context, FragmentHost fragmentHost, HcToolbarHolder toolbar, ImageButtonHolder navigationHost, AuthenticationActivity authContainer, ProgressBar progressBar) {
    this.appToolbar = toolbar;
    this.appComponent = appComponent;
    this.appNavigationHost = navigationHost;
    this.authProgressBar = progressBar;
    HcTrackerProvider hcTrackerProvider = new HcTrackerProvider(appComponent);
    this.hcTrackerProvider = hcTrackerProvider;
    // Wrapping with DoubleCheck.provider is applied to most bindings; the bare appComponent adapters are not
    // wrapped and call into the parent on each get().
    Provider featureProvider = DoubleCheck.provider(new FeatureProvider(hcTrackerProvider, 0));
    // The analytics chain runs from the tracker adapter to the memoized FeatureProvider and then
    // the memoized ServiceProvider. One AuthAnalytics therefore serves every analytics accessor
    // for the component's lifetime.
    this.authAnalyticsProvider = DoubleCheck.provider(new ServiceProvider(featureProvider, 0));
    this.holder = (InstanceFactory) InstanceFactory.create(fragmentHost);
    // The executor binding stays local; it reaches the graph only through the internal navigator
    // factory.
    Provider executorProvider = DoubleCheck.provider(ExecutorModule.executor);
    this.internalAuthNavigatorProvider = DoubleCheck.provider(new InternalNavigatorFactory(this.holder, executorProvider, 0));
    // InputValidators constants are providers themselves; DoubleCheck turns each into one instance
    // per component.
    this.validatorProvider = DoubleCheck.provider(InputValidators.PASSWORD);
    ActivityFinisherProvider activityFinisherProvider = new ActivityFinisherProvider(appComponent);
    this.finisherProvider = activityFinisherProvider;
    this.signUpView = (InstanceFactory) InstanceFactory.create(authContainer);
    ContextEventProvider contextEventProvider = new ContextEventProvider(appComponent);
    this.authDeepLinkManager = contextEventProvider;
    AppNavigatorProvider appNavigatorProvider = new AppNavigatorProvider(appComponent);
    this.appUserManager = appNavigatorProvider;
    // Inputs are in AuthEventDispatcher's constructor order: finisher, activity, deep-link
    // registry, app navigator.
    this.externalAuthNavigatorProvider = DoubleCheck.provider(new AuthFlowFactory(activityFinisherProvider, this.signUpView, contextEventProvider, appNavigatorProvider));
    this.nameValidatorProvider = DoubleCheck.provider(InputValidators.NAME);
    this.emailValidatorProvider = DoubleCheck.provider(InputValidators.EMAIL);
    this.phoneValidatorProvider = DoubleCheck.provider(InputValidators.PHONE);
    // The zip code validator (formerly read from PreferenceStore.sessionSettings); keep this binding in
    // sync with the field it fills.
    this.zipCodeValidatorProvider = DoubleCheck.provider(InputValidators.ZIP_CODE);
    this.newPasswordValidatorProvider = DoubleCheck.provider(InputValidators.NEW_PASSWORD);
    // Set before the cache factory below captures it; assigning it later would leave that factory
    // with a null provider.
    this.contextHolder = (InstanceFactory) InstanceFactory.create(context);
    // CacheAndTrackerFactory variant 0 gives an OkHttp cache of 10485760 bytes (10 MiB) in the
    // context's cache directory.
    Provider cacheProvider = DoubleCheck.provider(new CacheAndTrackerFactory(this.contextHolder, 0));
    // HttpClientFactory variant 0 adds that cache, the SslConfig socket factory, trust manager and
    // interceptor, and turns redirects off.
    Provider clientProvider = DoubleCheck.provider(new HttpClientFactory(cacheProvider, 0));
    // ApiResourcesFactory variant 0 builds Retrofit on that client. Because each stage is
    // memoized, there is one cache, one client and one Retrofit per component.
    Provider apiClientProvider = DoubleCheck.provider(new ApiResourcesFactory(clientProvider, 0));
    // AuthApi is produced by ApiServiceProvider from the memoized Retrofit.
    this.authApiProvider = DoubleCheck.provider(new ApiServiceProvider(apiClientProvider, 0));
    ResultProviderFactory resultProviderFactory = new ResultProviderFactory(appComponent);
    this.webviewPresenterProvider = resultProviderFactory;
    ActivityResultProviderFactory activityResultProviderFactory = new ActivityResultProviderFactory(appComponent);
    this.remoteConfigProviderHolder = activityResultProviderFactory;
    // Both arguments are ApolloClient providers, one from getAuthApolloClient and one from
    // getPreferences2, so their order must match AuthClientFactory's parameters.
    Provider authClientProvider = DoubleCheck.provider(new AuthClientFactory(resultProviderFactory, activityResultProviderFactory, 0));
    RemoteConfigProvider remoteConfigProvider = new RemoteConfigProvider(appComponent);
    this.remoteConfig = remoteConfigProvider;
    // The auth data source combines the Retrofit-backed AuthApi, the AuthClientFactory product and
    // remote config.
    Provider authDataProvider = DoubleCheck.provider(new AuthRepositoryFactory(this.authApiProvider, authClientProvider, remoteConfigProvider));
    UserManagerProvider userManagerProvider = new UserManagerProvider(appComponent);
    this.userManagerProvider = userManagerProvider;
    // RepositoryFactory adds the parent's SessionStore and remote config; the result is the
    // AuthRepository binding.
    this.signUpPresenterProvider = DoubleCheck.provider(new RepositoryFactory(authDataProvider, userManagerProvider, this.remoteConfig));
    this.signUpUseCaseProvider = DoubleCheck.provider(new ManagerProvider(this.signUpPresenterProvider, 0));
    // ResourcesProvider is given the constructor's Context, not authContainer.
    this.signUpResources = DoubleCheck.provider(new ResourcesProvider(this.contextHolder, 0));
    // ServiceFactory variant 0 casts signUpView's value to AuthenticationActivity and wraps it in
    // a ToastMessenger.
    this.signUpToast = DoubleCheck.provider(new ServiceFactory(this.signUpView, 0));
    // The constructor reference is the Provider; DoubleCheck runs it once, so a single dispatcher
    // is shared.
    this.signUpUtils = DoubleCheck.provider((Provider<ActivityResultDispatcher>) ActivityResultDispatcher::new);
    // ResultSource over that dispatcher, passed twelfth to SignUpPresenterFactory.
    Provider activityResultProviderProvider = DoubleCheck.provider(new PresenterProvider(this.signUpUtils, 0));
    // Arguments follow SignUpPresenterFactory's parameter order. The five validator providers
    // share a type, so a swap among them compiles but misroutes validators.
    this.viewModelProvider = DoubleCheck.provider(new SignUpPresenterFactory(this.internalAuthNavigatorProvider, this.nameValidatorProvider, this.emailValidatorProvider, this.phoneValidatorProvider, this.zipCodeValidatorProvider, this.newPasswordValidatorProvider, this.signUpUseCaseProvider, this.signUpResources, this.signUpToast, this.externalAuthNavigatorProvider, this.authAnalyticsProvider, activityResultProviderProvider, this.userManagerProvider, this.remoteConfig));
    // Built over the same dispatcher as the view model's ResultSource.
    this.utilsProvider = DoubleCheck.provider(new UtilsProvider(this.signUpUtils, 0));
  }

  /**
   * Each adapter below exposes one parent getter as a Provider; none caches, so every get() calls
   * appComponent again.
   */
  public static final class ActivityFinisherProvider implements Provider<ActivityFinisher> {
    public final AppComponent appComponent;

    public ActivityFinisherProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityFinisher get() {
      // getAuthNavigator() on the parent supplies the ActivityFinisher that AuthEventDispatcher
      // calls.
      ActivityFinisher authNavigator = appComponent.getAuthNavigator();
      Objects.requireNonNull(authNavigator, "Cannot return null from a non-@Nullable component method");
      return authNavigator;
    }
  }

  public static final class AppNavigatorProvider implements Provider<AppNavigator> {
    public final AppComponent appComponent;

    public AppNavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppNavigator get() {
      AppNavigator appNavigator = appComponent.getAppNavigator();
      Objects.requireNonNull(appNavigator, "Cannot return null from a non-@Nullable component method");
      return appNavigator;
    }
  }

  public static final class ContextEventProvider implements Provider<DeepLinkHandlerRegistry> {
    public final AppComponent appComponent;

    public ContextEventProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeepLinkHandlerRegistry get() {
      // This registry's handlers map is what finishAndDispatch iterates.
      DeepLinkHandlerRegistry deepLinkManager = appComponent.getDeepLinkManager();
      Objects.requireNonNull(deepLinkManager, "Cannot return null from a non-@Nullable component method");
      return deepLinkManager;
    }
  }

  public static final class HcTrackerProvider implements Provider<HcTracker> {
    public final AppComponent appComponent;

    public HcTrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HcTracker get() {
      HcTracker hcTracker = appComponent.tracker();
      Objects.requireNonNull(hcTracker, "Cannot return null from a non-@Nullable component method");
      return hcTracker;
    }
  }

  public static final class RemoteConfigProvider implements Provider<RemoteConfigSource> {
    public final AppComponent appComponent;

    public RemoteConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigSource get() {
      // Same lookup as remoteConfigSource(), in Provider form for the factories.
      RemoteConfigSource remoteConfig = appComponent.remoteConfig();
      Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
      return remoteConfig;
    }
  }

  /**
   * Despite its name, this supplies the ApolloClient returned by getPreferences2.
   */
  public static final class ActivityResultProviderFactory implements Provider<ApolloClient> {
    public final AppComponent appComponent;

    public ActivityResultProviderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApolloClient get() {
      // Calls getApolloClient() on each get(); this is AuthClientFactory's second argument.
      ApolloClient preferences2 = appComponent.getApolloClient();
      Objects.requireNonNull(preferences2, "Cannot return null from a non-@Nullable component method");
      return preferences2;
    }
  }

  public static final class ResultProviderFactory implements Provider<ApolloClient> {
    public final AppComponent appComponent;

    public ResultProviderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApolloClient get() {
      // Calls getAuthApolloClient() on each get(); this is AuthClientFactory's first argument.
      ApolloClient authApolloClient = appComponent.getAuthApolloClient();
      Objects.requireNonNull(authApolloClient, "Cannot return null from a non-@Nullable component method");
      return authApolloClient;
    }
  }

  public static final class UserManagerProvider implements Provider<SessionStore> {
    public final AppComponent appComponent;

    public UserManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionStore get() {
      // Passed to both RepositoryFactory and SignUpPresenterFactory, each reading it through
      // get().
      SessionStore userManager = appComponent.getUserManager();
      Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
      return userManager;
    }
  }
}
