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
import appupdate.AppUpdateManagerFactory;
import auth.register.AuthDependencies;
import auth.register.RegisterViewModel;
import auth.register.SignUpApi;
import auth.register.SignUpDependencies;
import binding.BindingAdapters;
import claims.ClaimsDependencies;
import com.welvolin.analytics.core.HcTracker;
import com.welvolin.authentication.AuthenticationActivity;
import com.welvolin.authentication.analytics.AuthAnalytics;
import com.welvolin.authentication.data.AuthApi;
import com.welvolin.utils.android.ActivityResultDispatcher;
import com.welvolin.utils.android.ActivityResultListener;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;
import drivers.DriversRemoteFactory;
import executor.ExecutorModule;
import explore.ExploreDependencies;
import feature.FeatureDependencies;
import ads2.t40_2;
import io.DeepLinkHandlerRegistry;
import login.LoginOptionsParentComponent;
import login.LoginParentComponent;
import navigation.RemoteConfigSource;
import network.HttpClientBuilder;
import chat.response.PreferenceStore;
import rental.cancel.host.FragmentHost;
import repository.RepositoryFactory;
import text.ConcatHelper;
import validation.InputValidator;
import validators.ValidatorModule;

import java.util.Objects;

/**
 * Per-authentication-screen graph: singleton-like providers are wrapped once here and exposed to
 * feature modules via the dependency interfaces below.
 */
public final class AuthComponent implements FeatureDependencies, LoginOptionsParentComponent, AuthDependencies, LoginParentComponent, ClaimsDependencies, SignUpDependencies, ForgotPasswordDependencies, ExploreDependencies {
  public final HcToolbarHolder appToolbar;

  public final AppComponent appComponent;

  public final ImageButtonHolder appNavigationHost;

  public final ProgressBar authProgressBar;

  public HcTrackerProvider hcTrackerProvider;

  public kd0.a_2<AuthAnalytics> authAnalyticsProvider;

  public t40_2 holder;

  public kd0.a_2<RegisterNavigator> internalAuthNavigatorProvider;

  public kd0.a_2<InputValidator> validatorProvider;

  public ActivityFinisherProvider finisherProvider;

  public t40_2 signUpView;

  public ContextEventProvider authDeepLinkManager;

  public AppNavigatorProvider appUserManager;

  public kd0.a_2<AuthEventDispatcher> externalAuthNavigatorProvider;

  public kd0.a_2<InputValidator> nameValidatorProvider;

  public kd0.a_2<InputValidator> emailValidatorProvider;

  public kd0.a_2<InputValidator> phoneValidatorProvider;

  public kd0.a_2<InputValidator> zipCodeValidatorProvider;

  public kd0.a_2<InputValidator> newPasswordValidatorProvider;

  public t40_2 contextHolder;

  public kd0.a_2<AuthApi> authApiProvider;

  public ResultProviderFactory webviewPresenterProvider;

  public ActivityResultProviderFactory remoteConfigProviderHolder;

  public RemoteConfigProvider remoteConfig;

  public UserManagerProvider userManagerProvider;

  public kd0.a_2<AuthRepository> signUpPresenterProvider;

  public kd0.a_2<SignUpApi> signUpUseCaseProvider;

  public kd0.a_2<Resources> signUpResources;

  public kd0.a_2<ToastNotifier> signUpToast;

  public kd0.a_2<ActivityResultDispatcher> signUpUtils;

  public kd0.a_2<RegisterViewModel> viewModelProvider;

  public kd0.a_2<ActivityResultListener> utilsProvider;

  @Override
  public RemoteConfigSource remoteConfigSource() {
    // Reads from the parent component on every call without caching; a null result fails
    // immediately with the message below.
    RemoteConfigSource remoteConfig = appComponent.remoteConfig();
    Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
    return remoteConfig;
  }

  @Override
  public HcRes hcRes() {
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
    // Both authAnalytics() and analytics() use one wrapped provider, so they return the same
    // instance when that wrapper caches.
    return authAnalyticsProvider.get();
  }

  @Override
  public AuthRepository authRepository() {
    // Despite the field name, this provider yields the AuthRepository built by RepositoryFactory.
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
  public AuthComponent(AppComponent appComponent, Context context, FragmentHost fragmentHost, HcToolbarHolder toolbar, ImageButtonHolder navigationHost, AuthenticationActivity authContainer, ProgressBar progressBar) {
    this.appToolbar = toolbar;
    this.appComponent = appComponent;
    this.appNavigationHost = navigationHost;
    this.authProgressBar = progressBar;
    HcTrackerProvider hcTrackerProvider = new HcTrackerProvider(appComponent);
    this.hcTrackerProvider = hcTrackerProvider;
    // Wrapping with jb0.a_2.a is applied to most bindings; the bare appComponent adapters are not
    // wrapped and call into the parent on each get().
    kd0.a_2 featureProvider = jb0.a_2.a(new FeatureProvider(hcTrackerProvider, 0));
    this.authAnalyticsProvider = jb0.a_2.a(new AuthAnalyticsFactory(featureProvider, 0));
    // Instances supplied at runtime are wrapped as providers so they can feed factories.
    this.holder = (t40_2) t40_2.f(fragmentHost);
    kd0.a_2 executorProvider = jb0.a_2.a(ExecutorModule.executor);
    this.internalAuthNavigatorProvider = jb0.a_2.a(new InternalNavigatorFactory(this.holder, executorProvider, 0));
    this.validatorProvider = jb0.a_2.a(ConcatHelper.validatorProvider);
    ActivityFinisherProvider activityFinisherProvider = new ActivityFinisherProvider(appComponent);
    this.finisherProvider = activityFinisherProvider;
    this.signUpView = (t40_2) t40_2.f(authContainer);
    ContextEventProvider contextEventProvider = new ContextEventProvider(appComponent);
    this.authDeepLinkManager = contextEventProvider;
    AppNavigatorProvider appNavigatorProvider = new AppNavigatorProvider(appComponent);
    this.appUserManager = appNavigatorProvider;
    // This dispatcher finishes the same AuthenticationActivity that is passed as signUpView, then
    // forwards it to deep-link handlers.
    this.externalAuthNavigatorProvider = jb0.a_2.a(new AuthFlowFactory(activityFinisherProvider, this.signUpView, contextEventProvider, appNavigatorProvider));
    this.nameValidatorProvider = jb0.a_2.a(BindingAdapters.nameValidatorProvider);
    this.emailValidatorProvider = jb0.a_2.a(DriversRemoteFactory.emailValidatorProvider);
    this.phoneValidatorProvider = jb0.a_2.a(AppUpdateManagerFactory.phoneValidatorProvider);
    // The zip code validator is taken from PreferenceStore.sessionSettings; keep this binding in
    // sync with the field it fills.
    this.zipCodeValidatorProvider = jb0.a_2.a(PreferenceStore.sessionSettings);
    this.newPasswordValidatorProvider = jb0.a_2.a(ValidatorModule.newPasswordValidatorProvider);
    this.contextHolder = (t40_2) t40_2.f(context);
    // HTTP chain: the context's cache directory feeds the cache, the cache feeds the client, and
    // the client feeds the wrapped client and then the API, so reordering these lines breaks the
    // references.
    kd0.a_2 cacheProvider = jb0.a_2.a(new CacheAndTrackerFactory(this.contextHolder, 0));
    kd0.a_2 clientProvider = jb0.a_2.a(new HttpClientFactory(cacheProvider, 0));
    kd0.a_2 apiClientProvider = jb0.a_2.a(new ApiResourcesFactory(clientProvider, 0));
    this.authApiProvider = jb0.a_2.a(new ApiServiceProvider(apiClientProvider, 0));
    ResultProviderFactory resultProviderFactory = new ResultProviderFactory(appComponent);
    this.webviewPresenterProvider = resultProviderFactory;
    ActivityResultProviderFactory activityResultProviderFactory = new ActivityResultProviderFactory(appComponent);
    this.remoteConfigProviderHolder = activityResultProviderFactory;
    // Both arguments are ApolloClient providers, one from getAuthApolloClient and one from
    // getPreferences2, so their order must match AuthClientFactory's parameters.
    kd0.a_2 authClientProvider = jb0.a_2.a(new AuthClientFactory(resultProviderFactory, activityResultProviderFactory, 0));
    RemoteConfigProvider remoteConfigProvider = new RemoteConfigProvider(appComponent);
    this.remoteConfig = remoteConfigProvider;
    kd0.a_2 authDataProvider = jb0.a_2.a(new AuthRepositoryFactory(this.authApiProvider, authClientProvider, remoteConfigProvider));
    UserManagerProvider userManagerProvider = new UserManagerProvider(appComponent);
    this.userManagerProvider = userManagerProvider;
    this.signUpPresenterProvider = jb0.a_2.a(new RepositoryFactory(authDataProvider, userManagerProvider, this.remoteConfig));
    this.signUpUseCaseProvider = jb0.a_2.a(new ManagerProvider(this.signUpPresenterProvider, 0));
    this.signUpResources = jb0.a_2.a(new ResourcesProvider(this.contextHolder, 0));
    // The toast uses the AuthenticationActivity, not the application context.
    this.signUpToast = jb0.a_2.a(new ServiceFactory(this.signUpView, 0));
    this.signUpUtils = jb0.a_2.a(HttpClientBuilder.activityResultDispatcherProvider);
    kd0.a_2 activityResultProviderProvider = jb0.a_2.a(new PresenterProvider(this.signUpUtils, 0));
    // Arguments follow SignUpPresenterFactory's constructor order, not its field order.
    this.viewModelProvider = jb0.a_2.a(new SignUpPresenterFactory(this.internalAuthNavigatorProvider, this.nameValidatorProvider, this.emailValidatorProvider, this.phoneValidatorProvider, this.zipCodeValidatorProvider, this.newPasswordValidatorProvider, this.signUpUseCaseProvider, this.signUpResources, this.signUpToast, this.externalAuthNavigatorProvider, this.authAnalyticsProvider, activityResultProviderProvider, this.userManagerProvider, this.remoteConfig));
    this.utilsProvider = jb0.a_2.a(new UtilsProvider(this.signUpUtils, 0));
  }

  /**
   * Adapter types that forward to the parent AppComponent, enforcing non-null results at call
   * time.
   */
  public static final class ActivityFinisherProvider implements kd0.a_2<ActivityFinisher> {
    public final AppComponent appComponent;

    public ActivityFinisherProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityFinisher get() {
      ActivityFinisher authNavigator = appComponent.getAuthNavigator();
      Objects.requireNonNull(authNavigator, "Cannot return null from a non-@Nullable component method");
      return authNavigator;
    }
  }

  public static final class AppNavigatorProvider implements kd0.a_2<AppNavigator> {
    public final AppComponent appComponent;

    public AppNavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppNavigator get() {
      AppNavigator appNavigator = appComponent.navigator2();
      Objects.requireNonNull(appNavigator, "Cannot return null from a non-@Nullable component method");
      return appNavigator;
    }
  }

  public static final class ContextEventProvider implements kd0.a_2<DeepLinkHandlerRegistry> {
    public final AppComponent appComponent;

    public ContextEventProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeepLinkHandlerRegistry get() {
      DeepLinkHandlerRegistry deepLinkManager = appComponent.getDeepLinkManager();
      Objects.requireNonNull(deepLinkManager, "Cannot return null from a non-@Nullable component method");
      return deepLinkManager;
    }
  }

  public static final class HcTrackerProvider implements kd0.a_2<HcTracker> {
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

  public static final class RemoteConfigProvider implements kd0.a_2<RemoteConfigSource> {
    public final AppComponent appComponent;

    public RemoteConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigSource get() {
      RemoteConfigSource remoteConfig = appComponent.remoteConfig();
      Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
      return remoteConfig;
    }
  }

  /**
   * Despite its name, this supplies the ApolloClient returned by getPreferences2.
   */
  public static final class ActivityResultProviderFactory implements kd0.a_2<ApolloClient> {
    public final AppComponent appComponent;

    public ActivityResultProviderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApolloClient get() {
      ApolloClient preferences2 = appComponent.getPreferences2();
      Objects.requireNonNull(preferences2, "Cannot return null from a non-@Nullable component method");
      return preferences2;
    }
  }

  public static final class ResultProviderFactory implements kd0.a_2<ApolloClient> {
    public final AppComponent appComponent;

    public ResultProviderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApolloClient get() {
      ApolloClient authApolloClient = appComponent.getAuthApolloClient();
      Objects.requireNonNull(authApolloClient, "Cannot return null from a non-@Nullable component method");
      return authApolloClient;
    }
  }

  public static final class UserManagerProvider implements kd0.a_2<SessionStore> {
    public final AppComponent appComponent;

    public UserManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionStore get() {
      SessionStore userManager = appComponent.getUserManager();
      Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
      return userManager;
    }
  }
}
