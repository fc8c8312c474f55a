/*
 * Dependency container for one HomeActivity: it receives the app-wide AppComponent together with
 * the activity, a fragment host and the toolbar and bottom-navigation holders, and serves them
 * through OnboardingDependencies, ProfileComponentParent, ExploreDependencies and the other
 * interfaces it implements. App-wide services are forwarded from AppComponent on every call, and a
 * null result becomes a NullPointerException. Locally built objects come from provider chains set
 * up once in the constructor and wrapped in DoubleCheck, so each is built on first request and
 * then reused for the life of this component. Many methods are aliases that return the same object
 * under the name another interface expects.
 */
package app.home.di;

import android.content.Context;
import android.content.res.Resources;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.home.HomeActivity;
import com.welvolin.utils.android.ActivityResultDispatcher;
import com.welvolin.utils.android.HcCache;
import com.welvolin.utils.android.PermissionChecker;
import com.welvolin.utils.android.SessionListener;
import com.lanletor.coremodule.core.AppBuildConfig;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import dagger.internal.InstanceFactory;

import com.apollographql.apollo.ApolloClient;
import app.analytics2.AliasStore;
import app.auth.di.ApiServiceProvider;
import app.auth.di.ManagerProvider;
import app.auth.di.ResourcesProvider;
import app.auth.di.UtilsProvider;
import app.chat.ChatRepository;
import app.chat.InAppAlertSource;
import app.chat2.ChatNavigator;
import app.di9.ServiceSwitchProvider;
import app.driver.SessionStore;
import app.home.LocationPermissionGate;
import app.injection.HomeProviderFactory;
import app.explore.di2.ExploreComponent;
import app.explore.di3.ExploreDependencyAccess;
import app.explore.di3.ExploreDependencies;
import app.rental.di2.RentalsDependencies;
import rental.cancel.host.FragmentHost;
import app.toolbar.views.BottomNavHolder;
import app.toolbar.views.HcToolbarHolder;
import app.ui.widget.ToastNotifier;
import com.welvolin.chat.channels.di.ActivityProvider;
import com.welvolin.chat.channels.di.ChannelListParent;
import com.welvolin.profile.ProfileComponentParent;
import di.AppDependencies;
import app.analytics5.Analytics;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import location.pulse.LocationPulseTracker;
import navigation.RemoteConfigSource;
import app.di14.RetrofitFactory;
import app.di14.RepositoryFactory;
import onboarding.location.OnboardingDependencies;
import tos.di.TosDependencies;
import prefs.Preferences;
import location.telematics.LocationSampleListener;
import alerts.MessagingComponent;
import explore.di.SearchComponent;
import yr.AppService;

import java.util.Objects;

public final class HomeComponent implements OnboardingDependencies, ProfileComponentParent, ExploreDependencies, ExploreComponent, ExploreDependencyAccess, AppDependencies, ChannelListParent, RentalsDependencies {

    /**
     * Source of every app-wide service. It is stored without a null check, so a null here fails
     * only at the first forwarding call.
     */
    public final AppComponent appComponent;

    /**
     * Returned as given by getBottomNavHolder, getBottomNav and getChannelRepository.
     */
    public final BottomNavHolder bottomNavHolder;

    /**
     * Returned as given by getToolbarHolder, getToolbar and getChannelStore.
     */
    public final HcToolbarHolder toolbarHolder;

    /**
     * Wraps the HomeActivity passed to the constructor; the resources, context,
     * permission-checker, chat-navigator and toast providers are all built on it.
     */
    public InstanceFactory activityComponent;

    /**
     * The constructor gives each Provider field a DoubleCheck wrapper, so its get() returns one
     * instance per HomeComponent, created on the first call.
     */
    public Provider<Resources> resourcesProvider;

    public Provider<Context> contextProvider;

    public Provider<PermissionChecker> permissionCheckerProvider;

    /**
     * The four forwarding factories in this class call AppComponent on every get() and cache
     * nothing; only the DoubleCheck chains built over them reuse a result.
     */
    public TrackerFactory trackerFactory;

    public Provider<Analytics> analyticsProvider;

    public NavigatorFactory navigatorFactory;

    public Provider<ChatNavigator> chatNavigatorProvider;

    public Provider<ToastNotifier> toastNotifierProvider;

    /**
     * Wraps the FragmentHost. The navigator provider built on it is handed to ChatPresenterFactory
     * and not kept in a field.
     */
    public InstanceFactory fragmentHostModule;

    /**
     * Despite its name, this holds the SessionStore forwarder, which ChatPresenterFactory receives
     * as its session-store provider.
     */
    public UserManagerFactory chatPresenterFactory;

    public ChatRepositoryFactory chatRepositoryFactory;

    public Provider<LocationPermissionGate> locationPermissionGateProvider;

    public Provider<ActivityResultDispatcher> deviceUtilsProvider;

    /**
     * Forwards AppComponent.getChatRepository() on every get(); ChatPresenterFactory uses it as
     * its chat-repository provider.
     */
    public static final class ChatRepositoryFactory implements Provider {

        public final AppComponent appComponent;

        public ChatRepositoryFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            ChatRepository chatRepository = this.appComponent.getChatRepository();
            // Objects.requireNonNull throws NullPointerException with this message, so a null from
            // AppComponent fails here rather than at a later use. Every forwarder in this class
            // uses the same check.
            Objects.requireNonNull(chatRepository, "Cannot return null from a non-@Nullable component method");
            return chatRepository;
        }
    }

    /**
     * Forwards AppComponent.navigator2() on every get() and feeds the chat-navigator provider.
     */
    public static final class NavigatorFactory implements Provider {

        public final AppComponent appComponent;

        public NavigatorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppNavigator navigator2 = this.appComponent.navigator2();
            Objects.requireNonNull(navigator2, "Cannot return null from a non-@Nullable component method");
            return navigator2;
        }
    }

    /**
     * Forwards AppComponent.tracker() on every get(); it is the base of the analytics chain.
     */
    public static final class TrackerFactory implements Provider {

        public final AppComponent appComponent;

        public TrackerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            HcTracker tracker = this.appComponent.tracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    /**
     * Forwards AppComponent.getUserManager() on every get(), without caching.
     */
    public static final class UserManagerFactory implements Provider {

        public final AppComponent appComponent;

        public UserManagerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            SessionStore userManager = this.appComponent.getUserManager();
            Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
            return userManager;
        }
    }

    /**
     * Providers are wired in dependency order. Each chain receives provider objects as they stand
     * when it is built, so a provider must be assigned before any chain that takes it.
     */
    public HomeComponent(AppComponent appComponent, FragmentHost fragmentHost, HomeActivity activity, HcToolbarHolder toolbarHolder, BottomNavHolder bottomNavHolder) {
        this.appComponent = appComponent;
        this.bottomNavHolder = bottomNavHolder;
        this.toolbarHolder = toolbarHolder;
        // The same InstanceFactory is kept both as a Factory local and, after a cast, in
        // activityComponent; both names refer to one wrapper.
        Factory activityInstance = InstanceFactory.create(activity);
        this.activityComponent = (InstanceFactory) activityInstance;
        InstanceFactory activityComponent = this.activityComponent;
        this.resourcesProvider = DoubleCheck.provider(new ResourcesProvider(activityInstance, 3));
        this.contextProvider = DoubleCheck.provider(new HomeProviderFactory(activityComponent, 1));
        this.permissionCheckerProvider = DoubleCheck.provider(new ActivityProvider(this.activityComponent, 2));
        TrackerFactory trackerFactory = new TrackerFactory(appComponent);
        this.trackerFactory = trackerFactory;
        // Analytics is two cached layers over the uncached tracker forwarder: ManagerProvider is
        // memoized first, then ServiceSwitchProvider over it. As a result, analytics() and
        // getExploreAnalytics() share one instance.
        this.analyticsProvider = DoubleCheck.provider(new ServiceSwitchProvider(DoubleCheck.provider(new ManagerProvider(trackerFactory, 1)), 1));
        NavigatorFactory navigatorFactory = new NavigatorFactory(appComponent);
        this.navigatorFactory = navigatorFactory;
        // The chat navigator combines the activity wrapper with the AppNavigator forwarder and is
        // cached once built.
        this.chatNavigatorProvider = DoubleCheck.provider(new RepositoryFactory(this.activityComponent, navigatorFactory, 2));
        // One cached ToastNotifier serves getToastNotifier, getCsService, csService and the
        // location-permission gate.
        this.toastNotifierProvider = DoubleCheck.provider(new ApiServiceProvider(this.activityComponent, 4));
        Factory fragmentHostInstance = InstanceFactory.create(fragmentHost);
        this.fragmentHostModule = (InstanceFactory) fragmentHostInstance;
        // Typed only as a raw Provider; ChatPresenterFactory receives it as its
        // OnboardingNavigator provider.
        Provider homeNavigatorProvider = DoubleCheck.provider(new RetrofitFactory(fragmentHostInstance, 2));
        UserManagerFactory userManagerFactory = new UserManagerFactory(appComponent);
        this.chatPresenterFactory = userManagerFactory;
        ChatRepositoryFactory chatRepositoryFactory = new ChatRepositoryFactory(appComponent);
        this.chatRepositoryFactory = chatRepositoryFactory;
        // Every argument must already be assigned here. The permission checker and toast notifier
        // are the same cached instances the getters serve, while the session store and chat
        // repository come from uncached forwarders. Because this provider is cached,
        // ChatPresenterFactory.get() runs once, and the gate is built from what the five providers
        // return at that first request.
        this.locationPermissionGateProvider = DoubleCheck.provider(new ChatPresenterFactory(this.permissionCheckerProvider, homeNavigatorProvider, userManagerFactory, chatRepositoryFactory, this.toastNotifierProvider));
        // The inner DoubleCheck makes ActivityResultDispatcher::new run at most once per
        // component, and the outer DoubleCheck then caches UtilsProvider's result.
        this.deviceUtilsProvider = DoubleCheck.provider(new UtilsProvider(DoubleCheck.provider((Provider<ActivityResultDispatcher>) ActivityResultDispatcher::new), 2));
    }

    /**
     * Like the other AppComponent-backed getters here, it calls through on each request and keeps
     * no copy.
     */
    public final LocationSampleListener getLocationSampleListener() {
        LocationSampleListener listener = this.appComponent.getLocationSampleListener();
        Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable component method");
        return listener;
    }

    public final AppService getAppService() {
        AppService appService = this.appComponent.getAppService();
        Objects.requireNonNull(appService, "Cannot return null from a non-@Nullable component method");
        return appService;
    }

    @Override
    public final AppBuildConfig getAppBuildConfig() {
        AppBuildConfig buildConfig = this.appComponent.getBuildConfig();
        Objects.requireNonNull(buildConfig, "Cannot return null from a non-@Nullable component method");
        return buildConfig;
    }

    /**
     * Same cached instance as getExploreAnalytics().
     */
    @Override
    public final Analytics analytics() {
        return this.analyticsProvider.get();
    }

    /**
     * Cached Context derived from the activity wrapper.
     */
    @Override
    public final Context getContext() {
        return this.contextProvider.get();
    }

    /**
     * Same cached Resources as getAppResources() and resources().
     */
    @Override
    public final Resources getResources() {
        return this.resourcesProvider.get();
    }

    @Override
    public final Analytics getExploreAnalytics() {
        return this.analyticsProvider.get();
    }

    @Override
    public final RemoteConfigSource getRemoteConfig() {
        RemoteConfigSource remoteConfig = this.appComponent.getRemoteConfigSource();
        Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
        return remoteConfig;
    }

    /**
     * Calls AppComponent.tracker() directly rather than through trackerFactory; both paths reach
     * the same getter.
     */
    @Override
    public final HcTracker getTracker() {
        HcTracker tracker = this.appComponent.tracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }

    @Override
    public final BottomNavHolder getBottomNavHolder() {
        return this.bottomNavHolder;
    }

    @Override
    public final HcToolbarHolder getToolbarHolder() {
        return this.toolbarHolder;
    }

    /**
     * Cached per component; the first call builds it from the activity and the AppNavigator
     * AppComponent returns at that moment.
     */
    public final ChatNavigator getChatNavigator() {
        return this.chatNavigatorProvider.get();
    }

    public final BottomNavHolder getBottomNav() {
        return this.bottomNavHolder;
    }

    /**
     * getAppNavigator, navigator, getNavigator and appNavigator all return
     * AppComponent.navigator2(), fetched anew each time.
     */
    public final AppNavigator getAppNavigator() {
        AppNavigator navigator2 = this.appComponent.navigator2();
        Objects.requireNonNull(navigator2, "Cannot return null from a non-@Nullable component method");
        return navigator2;
    }

    @Override
    public final ToastNotifier getToastNotifier() {
        return this.toastNotifierProvider.get();
    }

    public final InAppAlertSource getInAppAlertSource() {
        InAppAlertSource alertSource = this.appComponent.getInAppAlertSource();
        Objects.requireNonNull(alertSource, "Cannot return null from a non-@Nullable component method");
        return alertSource;
    }

    @Override
    public final AppNavigator navigator() {
        AppNavigator navigator2 = this.appComponent.navigator2();
        Objects.requireNonNull(navigator2, "Cannot return null from a non-@Nullable component method");
        return navigator2;
    }

    /**
     * The auth client. getLocalStore() and localStore() return this one, not the client from
     * getSecondApolloClient().
     */
    @Override
    public final ApolloClient getAuthApolloClient() {
        ApolloClient client = this.appComponent.getAuthApolloClient();
        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable component method");
        return client;
    }

    public final HcToolbarHolder getToolbar() {
        return this.toolbarHolder;
    }

    @Override
    public final ApolloClient getSecondApolloClient() {
        ApolloClient client = this.appComponent.getSecondApolloClient();
        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable component method");
        return client;
    }

    @Override
    public final SessionListener getSessionListener() {
        SessionListener sessionListener = this.appComponent.getSessionListener();
        Objects.requireNonNull(sessionListener, "Cannot return null from a non-@Nullable component method");
        return sessionListener;
    }

    public final LocationPulseTracker getLocationPulseTracker() {
        LocationPulseTracker pulseTracker = this.appComponent.getLocationPulseTracker();
        Objects.requireNonNull(pulseTracker, "Cannot return null from a non-@Nullable component method");
        return pulseTracker;
    }

    public final Resources getAppResources() {
        return this.resourcesProvider.get();
    }

    @Override
    public final AliasStore getAliasStore() {
        AliasStore aliasStore = this.appComponent.getAliasStore();
        Objects.requireNonNull(aliasStore, "Cannot return null from a non-@Nullable component method");
        return aliasStore;
    }

    @Override
    public final HcRes getHcRes() {
        HcRes res = this.appComponent.getRes();
        Objects.requireNonNull(res, "Cannot return null from a non-@Nullable component method");
        return res;
    }

    @Override
    public final HcLocationProvider locationProvider() {
        HcLocationProvider locationProvider = this.appComponent.getLocationProvider();
        Objects.requireNonNull(locationProvider, "Cannot return null from a non-@Nullable component method");
        return locationProvider;
    }

    @Override
    public final AppNavigator getNavigator() {
        AppNavigator navigator2 = this.appComponent.navigator2();
        Objects.requireNonNull(navigator2, "Cannot return null from a non-@Nullable component method");
        return navigator2;
    }

    @Override
    public final HcCache getCache() {
        HcCache cache = this.appComponent.getCache();
        Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
        return cache;
    }

    @Override
    public final Preferences getPreferences() {
        Preferences preferences = this.appComponent.getPreferences();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public final SessionStore getUserManager() {
        SessionStore userManager = this.appComponent.getUserManager();
        Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
        return userManager;
    }

    @Override
    public final ChatRepository getChatRepository() {
        ChatRepository chatRepository = this.appComponent.getChatRepository();
        Objects.requireNonNull(chatRepository, "Cannot return null from a non-@Nullable component method");
        return chatRepository;
    }
    /*
     * The names the feature interfaces give the same services (handed on from the getters above).
     */
    @Override
    public final RemoteConfigSource remoteConfig() {
        return getRemoteConfig();
    }

    @Override
    public final HcTracker tracker() {
        return getTracker();
    }

    /**
     * Returns the SessionStore from getUserManager(), not the Preferences object from
     * getPreferences().
     */
    @Override
    public final SessionStore preferences() {
        return getUserManager();
    }

    @Override
    public final SessionStore userManager() {
        return getUserManager();
    }

    @Override
    public final ApolloClient getLocalStore() {
        return getAuthApolloClient();
    }

    @Override
    public final ApolloClient localStore() {
        return getAuthApolloClient();
    }

    @Override
    public final ToastNotifier getCsService() {
        return this.toastNotifierProvider.get();
    }

    @Override
    public final ToastNotifier csService() {
        return this.toastNotifierProvider.get();
    }

    /**
     * Returns the HcRes from AppComponent, not the Android Resources that getResources() serves.
     */
    @Override
    public final HcRes getResources2() {
        return getHcRes();
    }

    @Override
    public final LocationSampleListener locationAnalytics() {
        return getLocationSampleListener();
    }

    /**
     * Returns the ChatNavigator, not the AppNavigator that getNavigator() returns.
     */
    @Override
    public final ChatNavigator getNavigator2() {
        return getChatNavigator();
    }

    /**
     * The value is the BottomNavHolder itself, not a repository.
     */
    @Override
    public final BottomNavHolder getChannelRepository() {
        return getBottomNav();
    }

    @Override
    public final AppNavigator appNavigator() {
        return getAppNavigator();
    }

    @Override
    public final InAppAlertSource getAlertsRepository() {
        return getInAppAlertSource();
    }

    @Override
    public final HcToolbarHolder getChannelStore() {
        return getToolbar();
    }

    @Override
    public final LocationPulseTracker locationPulse() {
        return getLocationPulseTracker();
    }

    @Override
    public final Resources resources() {
        return getAppResources();
    }

    /** The location-permission gate of the home screen (the location onboarding). */
    public final LocationPermissionGate locationPermissionGate() {
        // The first call runs ChatPresenterFactory.get(); later calls return that same gate.
        return this.locationPermissionGateProvider.get();
    }
}
