/*
 * Builds the object graph for one profile screen from a parent component and a fragment. Nested
 * parent-backed providers fetch shared services from ProfileComponentParent, and the constructor
 * chains them through factories into cached providers that end in the ProfileViewModel provider.
 * The constructor must keep its written order: each factory receives the provider fields as they
 * stand at that moment, and a field read before its assignment would still be null. Providers
 * wrapped by DoubleCheck.provider build their value on the first get() and return that same
 * instance for the life of this component, while the nested providers ask the parent again on
 * every call.
 */
package com.welvolin.profile;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import app.analytics2.AliasStore;

import com.apollographql.apollo.ApolloClient;

import app.quanevel.BelsaroTokenRepository;

import app.profile2.AuthRemoteSource;
import app.profile2.AuthRepository;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.utils.android.HcCache;
import com.welvolin.utils.android.SessionListener;
import com.lanletor.coremodule.core.AppBuildConfig;
import com.lanletor.coremodule.core.AppNavigator;

import dagger.internal.DoubleCheck;

import app.analytics.events.Analytics;

import dagger.internal.InstanceFactory;

import java.util.Objects;

import app.di.modules.AuthModuleProvider;
import app.di.modules.CacheModuleProvider;

import app.auth.di.ApiServiceProvider;
import app.auth.di.AuthClientFactory;
import app.di14.RetrofitFactory;

import prefs.Preferences;

import app.di6.SwitchingProvider;

import auth.register.ProviderFactory;


import navigation.RemoteConfigSource;

import repository.RepositoryFactory;

import app.di3.ActivityServiceProvider;
import app.di3.CarDetailsProvider;
import app.di3.ServiceProvider;

import app.driver.SessionStore;

import app.ui.widget.ToastNotifier;


import validation.InputValidator;
import validation.InputValidators;

import app.ui.flow.VerifRepository;
import retrofit2.Retrofit;

/**
 * ProfileComponent declares no methods, so callers reach the graph, such as
 * profileComponentProvider, through these public fields.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Returns the fragment given to the constructor; it feeds the factory behind profileProvider.
   */
  public InstanceFactory fragmentDelegate;
  public javax.inject.Provider<NotificationPrefs> profileProvider;
  public javax.inject.Provider<Analytics> analyticsProvider;
  public javax.inject.Provider<AuthRemoteSource> authRemoteSourceProvider;
  public javax.inject.Provider<Retrofit> apiClientProvider;
  public javax.inject.Provider<AuthRepository> authRepositoryProvider;
  public javax.inject.Provider<BelsaroTokenRepository> belsaroTokenRepositoryProvider;
  public javax.inject.Provider<VerifRepository> verifRepositoryProvider;
  public javax.inject.Provider<InputValidator> inputValidatorProvider;
  /**
   * Yields ProfileViewModel, the end of the chain built in the constructor, cached once per
   * component.
   */
  public javax.inject.Provider<ProfileViewModel> profileComponentProvider;
  public final ProfileComponentParent parent;
  public SessionStoreProvider sessionStoreProvider;
  public NavigatorProvider navigatorProvider;
  public javax.inject.Provider<AppBuildConfig> appBuildConfigProvider;
  public TrackerProvider trackerProvider;
  public CacheProvider cacheProvider;
  public ToastNotifierProvider toastNotifierProvider;
  public UtilsProvider utilsProvider;
  public ContextProvider contextProvider;
  public ApolloClientProvider apolloClientProvider;
  public LocalStoreProvider localStoreProvider;
  public RemoteConfigProvider remoteConfigProvider;
  public PreferencesProvider preferencesProvider;
  public ResourcesProvider resourcesProvider;
  public AliasStoreProvider aliasStoreProvider;

  /**
   * parentComponent is handed to every parent-backed provider, while fragmentParam reaches only
   * fragmentDelegate.
   */
  public DaggerProfileComponent(ProfileComponentParent parentComponent, Fragment fragmentParam) {
    this.parent = parentComponent;
      // Assigned first because authRepositoryProvider and profileComponentProvider both receive it
      // later in this constructor.
      this.sessionStoreProvider = new SessionStoreProvider(parentComponent);
      this.fragmentDelegate = (InstanceFactory) InstanceFactory.create(fragmentParam);
      this.navigatorProvider = new NavigatorProvider(parentComponent);
      this.appBuildConfigProvider = new com_welvolin_profile_ProfileComponentParent_appBuildConfig(parentComponent);
      // Combines the fragment, navigator and build config providers, so all three must be assigned
      // above; DoubleCheck makes every get() return one cached NotificationPrefs.
      this.profileProvider = DoubleCheck.provider(new ProviderFactory(fragmentDelegate, navigatorProvider, appBuildConfigProvider, 2));
      this.trackerProvider = new TrackerProvider(parentComponent);
      // analyticsProvider caches one Analytics per component, obtained through SwitchingProvider
      // from the tracker provider.
      this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider(trackerProvider, 1));
      this.cacheProvider = new CacheProvider(parentComponent);
      this.toastNotifierProvider = new ToastNotifierProvider(parentComponent);
      this.utilsProvider = new UtilsProvider(parentComponent);
      this.apolloClientProvider = new ApolloClientProvider(parentComponent);
      this.localStoreProvider = new LocalStoreProvider(parentComponent);
      // Takes both ApolloClient providers, the one backed by getAuthApolloClient and the one
      // backed by getSecondApolloClient; both have the same type, so swapping them would still
      // compile.
      this.authRemoteSourceProvider = DoubleCheck.provider(new AuthClientFactory(apolloClientProvider, localStoreProvider, 0));
      this.contextProvider = new ContextProvider(parentComponent);
      // Three cached layers, innermost first: contextProvider feeds CacheModuleProvider, whose
      // result feeds ServiceProvider, whose result feeds ApiServiceProvider. The outer cache gives
      // one Retrofit shared by the auth repository chain and the verifRepositoryProvider chain
      // below.
      this.apiClientProvider = DoubleCheck.provider(new ApiServiceProvider(DoubleCheck.provider(new ServiceProvider(DoubleCheck.provider(new CacheModuleProvider(contextProvider, 2)), 2)), 1));
      this.remoteConfigProvider = new RemoteConfigProvider(parentComponent);
      // remoteConfigProvider is passed at two levels, to ProfileRepositoryFactory and to
      // RepositoryFactory, so it is assigned on the line above; apiClientProvider reaches the
      // inner level through AuthModuleProvider.
      this.authRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(DoubleCheck.provider(new ProfileRepositoryFactory(DoubleCheck.provider(new AuthModuleProvider(apiClientProvider, 1)), authRemoteSourceProvider, remoteConfigProvider)), sessionStoreProvider, remoteConfigProvider));
      // Among the fields, this depends only on localStoreProvider.
      this.belsaroTokenRepositoryProvider = DoubleCheck.provider(new ServiceProvider(DoubleCheck.provider(new ActivityServiceProvider(localStoreProvider, 3)), 3));
      this.preferencesProvider = new PreferencesProvider(parentComponent);
      // Needs the second ApolloClient and the shared Retrofit through ServiceFactory, plus
      // preferencesProvider, which is therefore assigned just above.
      this.verifRepositoryProvider = DoubleCheck.provider(new CarDetailsProvider(DoubleCheck.provider(new ServiceFactory(localStoreProvider, DoubleCheck.provider(new RetrofitFactory(apiClientProvider, 0)), 0)), preferencesProvider, 1));
      // Only the phone validator is kept in a field; the EMAIL provider given to the view model
      // factory below is wrapped inline and is reachable only through that factory.
      this.inputValidatorProvider = DoubleCheck.provider(InputValidators.PHONE);
      this.resourcesProvider = new ResourcesProvider(parentComponent);
      this.aliasStoreProvider = new AliasStoreProvider(parentComponent);
      // Every argument must already be assigned, so any new provider for the view model has to be
      // created above this line. The arguments must follow ProfileViewModelFactory's parameter
      // order, and the PHONE provider comes before the EMAIL one.
      this.profileComponentProvider = DoubleCheck.provider(new ProfileViewModelFactory(sessionStoreProvider, profileProvider, analyticsProvider, cacheProvider, toastNotifierProvider, utilsProvider, authRemoteSourceProvider, authRepositoryProvider, belsaroTokenRepositoryProvider, verifRepositoryProvider, remoteConfigProvider, appBuildConfigProvider, inputValidatorProvider, DoubleCheck.provider(InputValidators.EMAIL), resourcesProvider, aliasStoreProvider));
  }

  /**
   * Each nested provider forwards get() to one ProfileComponentParent method with no caching.
   * Objects.requireNonNull turns a null from the parent into a NullPointerException carrying the
   * message shown.
   */
  public static final class SessionStoreProvider
      implements javax.inject.Provider<SessionStore> {
    public final ProfileComponentParent parent;

    public SessionStoreProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    @Override
    public SessionStore get() {
      return Objects.requireNonNull(parent.getUserManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getNavigator, not the parent's navigator() method; used by profileProvider and the view
   * model factory is not given it.
   */
  public static final class NavigatorProvider
      implements javax.inject.Provider<AppNavigator> {
    public final ProfileComponentParent parent;

    public NavigatorProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    @Override
    public AppNavigator get() {
      return Objects.requireNonNull(parent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only through analyticsProvider, so the view model receives Analytics rather than this
   * tracker.
   */
  public static final class TrackerProvider
      implements javax.inject.Provider<HcTracker> {
    public final ProfileComponentParent parent;

    public TrackerProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    @Override
    public HcTracker get() {
      return Objects.requireNonNull(parent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed uncached to the view model factory, so each get() asks the parent's getCache again.
   */
  public static final class CacheProvider
      implements javax.inject.Provider<HcCache> {
    public final ProfileComponentParent parent;

    public CacheProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    @Override
    public HcCache get() {
      return Objects.requireNonNull(parent.getCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ToastNotifierProvider
      implements javax.inject.Provider<ToastNotifier> {
    public final ProfileComponentParent parent;

    public ToastNotifierProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    @Override
    public ToastNotifier get() {
      return Objects.requireNonNull(parent.getToastNotifier(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's SessionListener to the view model factory.
   */
  public static final class UtilsProvider
      implements javax.inject.Provider<SessionListener> {
    public final ProfileComponentParent parent;

    public UtilsProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    @Override
    public SessionListener get() {
      return Objects.requireNonNull(parent.getSessionListener(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the factory behind authRemoteSourceProvider.
   */
  public static final class ApolloClientProvider
      implements javax.inject.Provider<ApolloClient> {
    public final ProfileComponentParent parent;

    public ApolloClientProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    @Override
    public ApolloClient get() {
      return Objects.requireNonNull(parent.getAuthApolloClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer is CacheModuleProvider at the start of the Retrofit chain.
   */
  public static final class ContextProvider
      implements javax.inject.Provider<Context> {
    public final ProfileComponentParent parent;

    public ContextProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    @Override
    public Context get() {
      return Objects.requireNonNull(parent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This returns the parent's getSecondApolloClient, not getAuthApolloClient. Both are ApolloClient, so
   * the two providers may hand out different instances of the same type.
   */
  public static final class LocalStoreProvider
      implements javax.inject.Provider<ApolloClient> {
    public final ProfileComponentParent parent;

    public LocalStoreProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    /**
     * Used by the factories behind authRemoteSourceProvider, belsaroTokenRepositoryProvider and
     * verifRepositoryProvider.
     */
    @Override
    public ApolloClient get() {
      return Objects.requireNonNull(parent.getSecondApolloClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by three factories: both repository layers and the view model factory.
   */
  public static final class RemoteConfigProvider
      implements javax.inject.Provider<RemoteConfigSource> {
    public final ProfileComponentParent parent;

    public RemoteConfigProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    @Override
    public RemoteConfigSource get() {
      return Objects.requireNonNull(parent.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is backed by the parent's getPreferences method, which returns Preferences.
   */
  public static final class PreferencesProvider
      implements javax.inject.Provider<Preferences> {
    public final ProfileComponentParent parent;

    public PreferencesProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    /**
     * Used only by CarDetailsProvider for verifRepositoryProvider.
     */
    @Override
    public Preferences get() {
      return Objects.requireNonNull(parent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed directly to the view model factory, which gets the parent's Resources on each call.
   */
  public static final class ResourcesProvider
      implements javax.inject.Provider<Resources> {
    public final ProfileComponentParent parent;

    public ResourcesProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    @Override
    public Resources get() {
      return Objects.requireNonNull(parent.getResources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Not final and keeps the parent in a private field, but forwards to getAppBuildConfig like its
   * siblings; shared by profileProvider and the view model factory.
   */
  public static class com_welvolin_profile_ProfileComponentParent_appBuildConfig
      implements javax.inject.Provider<AppBuildConfig> {
    private final ProfileComponentParent profileComponentParent;

    public com_welvolin_profile_ProfileComponentParent_appBuildConfig(ProfileComponentParent profileComponentParent) {
      this.profileComponentParent = profileComponentParent;
    }

    @Override
    public AppBuildConfig get() {
      return Objects.requireNonNull(profileComponentParent.getAppBuildConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's AliasStore to the view model factory only.
   */
  public static final class AliasStoreProvider
      implements javax.inject.Provider<AliasStore> {
    public final ProfileComponentParent parent;

    public AliasStoreProvider(ProfileComponentParent parent) {
      this.parent = parent;
    }

    @Override
    public AliasStore get() {
      return Objects.requireNonNull(parent.getAliasStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
