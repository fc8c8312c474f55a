/*
 * Builds one application-wide object graph by hand and exposes it through the many dependency
 * interfaces that feature modules ask for. The constructor wires each dependency as a Provider,
 * most of them wrapped in DoubleCheck so that the underlying factory runs on the first get() and
 * later calls return that same object. Providers are chained: the Application instance, network
 * configuration and the combined tracker feed many later factories, so construction order follows
 * the dependency order. The accessor methods at the end only call get() on the matching field, so
 * every caller of one accessor shares one instance.
 */
package app.di4;

import android.app.Application;
import android.content.res.Resources;

import com.facebook.appevents.AppEventsLogger;
import com.welvolin.analytics.core.FirebaseTracker;
import com.welvolin.analytics.core.HcTracker;
import com.welvolin.analytics.core.SnowplowTracker;
import com.welvolin.authentication.network.AuthApi;
import com.welvolin.utils.android.HcAndroidUtils;
import com.welvolin.utils.android.HcCache;
import com.lanletor.coremodule.core.AppBuildConfig;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.hyrecarandroid.screens.utils.ArticleAnalytics;
import com.lanletor.location.HcLocationProvider;

import activity.ActivityHandler;

import dagger.internal.InstanceFactory;
import ads2.BookingStoreFactory;

import apiclient.ApiClientFactory;

import app.elnobex.AuthRepository;

import app.belsaro.BelsaroDependencies;

import app.auth.di.CacheAndTrackerFactory;
import app.auth.di.FeatureProvider;
import app.auth.di.HttpClientFactory;
import app.auth.di.ManagerProvider;
import app.auth.di.ServiceFactory;
import app.auth.di.ServiceProvider;
import app.auth.di.Session;

import app.concurrent.ConfigReader;
import app.concurrent.CoreModule;
import app.concurrent.DispatcherFactory;
import app.concurrent.OkHttpClientFactory;
import app.concurrent.RegionProviderFactory;
import app.concurrent.SnowplowConfigFactory;

import app.di6.AnalyticsFactory;
import app.di6.SwitchingProvider;

import app.di8.ActivityHandlerFactory;

import app.di9.SingletonSwitchProvider;

import app.explore.di.ExploreDependencies;
import app.explore.di.ExploreServiceFactory;

import app.explore.di3.ExploreInteractorProvider;
import app.explore.di3.NavigatorProvider;

import app.injection.AnalyticsHubFactory;
import app.injection.AuthServiceFactory;
import app.injection.ClientCacheFactory;
import app.injection.ClientCacheSourceFactory;
import app.injection.HomeProviderFactory;
import app.injection.InjectionDependencies;

import app.injection2.KeyStoreTrackerFactory;

import app.locationhistory.LocationHistoryDependencies;

import app.rental.di.RentalNavigationComponent;

import base.CacheTrackerFactory;
import base.ErrorLogger;

import booking.AnalyticsHub;
import booking.BookingStore;

import bookings.BookingDependencies;

import client.ApiClient;

import clientcache.ClientCache;

import config.AppConfig;

import app.component.CoreComponent;

import dealer.DealerRepository;

import di.FeatureDependencies;
import di.ProviderSwitch;

import env.LanguageProvider;
import env.PrefsSource;
import env.RegionProvider;

import httpclient.ProviderFactory;

import images.ImageLoader;

import io.DeepLinkHandlerRegistry;
import io.ReferringParamsListener;

import lifecycle.LifecycleTrackerFactory;

import loaders.ResourcesProviderFactory;
import loaders.RouteSourceFactory;

import modules.ModuleDependencies;
import app.di.modules.NetworkModuleProvider;
import app.di.modules.UtilsModuleProvider;

import chat.di.MultiProvider;

import navigation.NavigationDependencies;

import network.NetworkConfig;

import ok.AppUpdateBuilder;
import ok.UpdateDependencies;

import okhttp3.OkHttpClient;

import prefs.PreferencesTrackerFactory;

import providers.PrefsSourceFactory;
import providers.PushHandlerFactory;

import push.PushHandler;

import app.di3.RemoteViewModelProvider;

import repository.VehicleRepositoryFactory;

import route.RouteProvider;

import support.SupportDependencies;

import tracker.LifecycleTracker;

import trackers.CacheTracker;
import trackers.DataStoreTracker;
import trackers.KeyStoreTracker;
import trackers.PreferencesTracker;
import trackers.SessionTracker;

import tracking.di.TrackingDependencies;

import utils.HcAndroidUtilsFactory;

import vehicle.VehicleRepository;

import websocket.WebsocketClientFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * A single class implements all these dependency interfaces, so one instance can be handed to any
 * module that expects one of them. Where two interfaces ask for the same type under different
 * method names, both methods read the same field.
 */
public final class AppComponent implements app.auth.di.AppComponent, UpdateDependencies, app.home.di.AppComponent, ModuleDependencies, BookingDependencies, app.di9.AppComponent, TrackingDependencies, app.injection2.AppDependencies, FeatureDependencies, app.injection.AppComponent, InjectionDependencies,
        SupportDependencies, LocationHistoryDependencies, BelsaroDependencies, CoreComponent, RentalNavigationComponent, ExploreDependencies, app.di6.CoreDependencies, app.di8.CoreDependencies, app.di7.AppDependencies, NavigationDependencies {
    /**
     * Kept as given to the constructor; the contextHolder provider below wraps this same object
     * for the factories that need a context.
     */
    public final Application application;
    public final CoreModule module;
    /**
     * Every Provider field is assigned exactly once in the constructor. Reading one before the
     * constructor has reached its assignment would give null, which is why later factories take
     * these fields only after they are set.
     */
    public Provider<AppConfig> configProvider;
    public Provider<Session> sessionProvider2;
    public Provider<OkHttpClient> okHttpClient;
    /**
     * InstanceFactory already returns the same object on every get(), so unlike most other fields
     * it is not wrapped in DoubleCheck.
     */
    public InstanceFactory contextHolder;
    public Provider<Resources> resources;
    public Provider<PrefsSource> prefsProvider;
    public Provider<AppBuildConfig> buildConfig;
    public Provider<NetworkConfig> networkConfig;
    public Provider<SnowplowTracker> snowplowTracker;
    public Provider<SessionTracker> sessionStore;
    public Provider<FirebaseTracker> firebaseTracker;
    public Provider<AppEventsLogger> facebookLogger;
    public Provider<CacheTracker> cacheStore;
    public Provider<PreferencesTracker> preferences;
    public Provider<KeyStoreTracker> keyStore;
    public Provider<DataStoreTracker> dataStore;
    public Provider<HcTracker> hcTracker;
    public Provider<AnalyticsHub> analyticsHub;
    public Provider<AuthApi> authApi;
    /**
     * Held as a plain object rather than a Provider. It is built once in the constructor and the
     * same instance is shared by the booking chain, apiClient2 and websocketClient.
     */
    public AuthRepository authRepository;
    public Provider<BookingStore> bookingStore;
    public Provider<PushHandler> pushHandler;
    public Provider<HcAndroidUtils> hcAndroidUtils;
    public Provider<RouteProvider> routeProvider;
    public Provider<VehicleRepository> vehicleRepo;
    public Provider<DealerRepository> dealerRepo;
    public Provider<AppNavigator> navigator;
    public Provider<ReferringParamsListener> routerProvider;
    public Provider<HcCache> hcCache;
    public Provider<ClientCache> retrofitProvider;
    public Provider<ApiClient> apiClient2;
    public Provider<DeepLinkHandlerRegistry> nativeBridge;
    public Provider<ActivityHandler> apiClient3;
    public Provider<RegionProvider> regionProvider;
    public Provider<LanguageProvider> languageProvider;
    public Provider<HcRes> hcRes;
    public Provider<ApiClient> websocketClient;
    public Provider<ImageLoader> imageLoader;
    public Provider<HcLocationProvider> locationProvider;
    public Provider<ApiClient> pushClient;
    public Provider<ArticleAnalytics> articleAnalytics;
    public Provider<LifecycleTracker> lifecycleTracker;

    public AppComponent(CoreModule module, Application application) {
        this.application = application;
        this.module = module;
        // Local rather than a field, because only configProvider reads it, and Session is reached
        // only through the chain configProvider → sessionProvider2.
        Provider sessionProvider = DoubleCheck.provider(ConfigReader.INSTANCE);
        this.configProvider = DoubleCheck.provider(new FeatureProvider(sessionProvider, 4));
        this.sessionProvider2 = DoubleCheck.provider(new ServiceProvider(this.configProvider, 5));
        this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.INSTANCE);
        DoubleCheck.provider(new ProviderFactory(this.okHttpClient, 5));
        // Wraps the Application so factories can depend on a Provider of it like any other
        // dependency. The cast only narrows the static type create returns.
        this.contextHolder = (InstanceFactory) InstanceFactory.create(application);
        this.resources = DoubleCheck.provider(new ServiceFactory(this.contextHolder, 4));
        DoubleCheck.provider(new AppUpdateBuilder(this.configProvider, 4));
        this.prefsProvider = DoubleCheck.provider(PrefsSourceFactory.INSTANCE);
        this.buildConfig = DoubleCheck.provider(ErrorLogger.INSTANCE);
        // networkConfig is the most widely shared input here: the trackers, auth API,
        // repositories, API clients, region, language and location providers all read it, so it
        // must stay assigned before all of them.
        this.networkConfig = DoubleCheck.provider(new FlowProviderFactory(this.contextHolder, 3));
        // Snowplow setup combines the context, build config and network config with a config
        // factory instance that has no state of its own in this wiring.
        this.snowplowTracker = DoubleCheck.provider(new app.di8.ServiceFactory(this.contextHolder, this.buildConfig, this.networkConfig, SnowplowConfigFactory.INSTANCE, 1));
        this.sessionStore = DoubleCheck.provider(new ManagerProvider(this.contextHolder, 3));
        // The Firebase tracker also takes sessionStore, so that field has to be assigned on the
        // line above.
        this.firebaseTracker = DoubleCheck.provider(new AliasTrackerFactory(this.networkConfig, this.contextHolder, this.buildConfig, this.sessionStore));
        this.facebookLogger = DoubleCheck.provider(new NavigatorProvider(this.contextHolder, 3));
        this.cacheStore = DoubleCheck.provider(CacheTrackerFactory.INSTANCE);
        this.preferences = DoubleCheck.provider(new PreferencesTrackerFactory(this.networkConfig, this.buildConfig));
        this.keyStore = DoubleCheck.provider(new KeyStoreTrackerFactory(this.networkConfig, 3));
        this.dataStore = DoubleCheck.provider(new UtilsModuleProvider(this.networkConfig, 2));
        // The combined tracker gathers seven tracker providers built above and one more built
        // inline. Each input is memoised, so the same tracker objects sit behind this one
        // hcTracker, and code reaching analyticsHub, authApi, routerProvider, articleAnalytics or
        // lifecycleTracker goes through that same combined instance.
        this.hcTracker = DoubleCheck.provider(new TrackerFactory(this.snowplowTracker, this.firebaseTracker, this.facebookLogger, this.cacheStore, this.preferences, this.keyStore, this.dataStore, DoubleCheck.provider(new UserPropertiesManagerFactory(this.sessionStore, this.networkConfig, this.buildConfig))));
        this.analyticsHub = DoubleCheck.provider(new AnalyticsHubFactory(this.hcTracker, 1));
        this.authApi = DoubleCheck.provider(new AuthServiceFactory(this.networkConfig, this.hcTracker, 2));
        // Gets the networkConfig and authApi providers rather than their values, so creating it
        // here does not force those providers to run yet.
        this.authRepository = new AuthRepository(this.networkConfig, this.authApi);
        // The inner NetworkModuleProvider is memoised inline and has no field of its own, so
        // bookingStore is its only consumer in this component.
        this.bookingStore = DoubleCheck.provider(new BookingStoreFactory(this.analyticsHub, this.networkConfig, DoubleCheck.provider(new NetworkModuleProvider(this.authRepository, DispatcherFactory.INSTANCE, 1))));
        this.pushHandler = DoubleCheck.provider(PushHandlerFactory.INSTANCE);
        this.hcAndroidUtils = DoubleCheck.provider(new HcAndroidUtilsFactory(this.contextHolder));
        // Two memoised providers are stacked: the inner one builds the route source from the
        // context, and the outer one builds on it. vehicleRepo, dealerRepo and hcRes all depend on
        // this chain.
        this.routeProvider = DoubleCheck.provider(new SingletonSwitchProvider(DoubleCheck.provider(new RouteSourceFactory(this.contextHolder, 3)), 3));
        this.vehicleRepo = DoubleCheck.provider(new VehicleRepositoryFactory(this.routeProvider, 3));
        this.dealerRepo = DoubleCheck.provider(new CacheAndTrackerFactory(this.vehicleRepo, 5));
        this.navigator = DoubleCheck.provider(new HomeProviderFactory(this.buildConfig, 2));
        this.routerProvider = DoubleCheck.provider(new AnalyticsFactory(this.hcTracker, 1));
        this.hcCache = DoubleCheck.provider(new SwitchingProvider(this.contextHolder, 2));
        // Only a step toward retrofitProvider; the resulting ClientCache is then shared by
        // apiClient2, websocketClient and pushClient.
        Provider apiClient = DoubleCheck.provider(new ClientCacheSourceFactory(this.contextHolder, 4));
        this.retrofitProvider = DoubleCheck.provider(new ClientCacheFactory(apiClient, 4));
        // The main API client combines the HTTP client, the client cache, network config, auth API
        // and the shared AuthRepository. nativeBridge and apiClient3 are built on top of it.
        this.apiClient2 = DoubleCheck.provider(new ApiClientFactory(this.okHttpClient, this.retrofitProvider, this.networkConfig, this.authApi, this.authRepository, 1));
        // Local because only nativeBridge consumes it. It depends on hcCache and apiClient2, which
        // therefore have to be assigned first.
        Provider screenFactory = DoubleCheck.provider(new ImpactApiFactory(this.networkConfig, this.contextHolder, this.hcCache, this.apiClient2));
        this.nativeBridge = DoubleCheck.provider(new ExploreInteractorProvider(this.networkConfig, this.navigator, this.routerProvider, screenFactory, 1));
        this.apiClient3 = DoubleCheck.provider(new ActivityHandlerFactory(DoubleCheck.provider(new ExploreServiceFactory(this.apiClient2, 2)), 1));
        this.regionProvider = DoubleCheck.provider(new RegionProviderFactory(this.networkConfig, DoubleCheck.provider(new ChatServiceFactory(this.contextHolder, this.networkConfig, DoubleCheck.provider(new MultiProvider(this.contextHolder, 1))))));
        this.languageProvider = DoubleCheck.provider(new RemoteViewModelProvider(this.networkConfig, this.contextHolder, 2));
        this.hcRes = DoubleCheck.provider(new ResourcesWrapperFactory(this.contextHolder, this.vehicleRepo));
        // Takes the same inputs as apiClient2 except the trailing number, yet it is a separate
        // provider, so websocketClient() and apiClient() return different objects of the same
        // type.
        this.websocketClient = DoubleCheck.provider(new WebsocketClientFactory(this.okHttpClient, this.retrofitProvider, this.networkConfig, this.authApi, this.authRepository));
        this.imageLoader = DoubleCheck.provider(new ResourcesProviderFactory(this.contextHolder, 3));
        this.locationProvider = DoubleCheck.provider(new LocationTrackerFactory(this.contextHolder, this.networkConfig, this.bookingStore));
        // A third ApiClient, built only from the HTTP client and the client cache, without network
        // config or auth.
        this.pushClient = DoubleCheck.provider(new ProviderSwitch(this.okHttpClient, this.retrofitProvider, 3));
        this.articleAnalytics = DoubleCheck.provider(new HttpClientFactory(this.hcTracker, 3));
        this.lifecycleTracker = DoubleCheck.provider(new LifecycleTrackerFactory(this.hcTracker, 1));
    }

    /**
     * Each accessor delegates to its memoised provider. The first call may build the whole chain
     * behind it, for bookingStore that means the trackers and auth repository, and later calls
     * return the cached object.
     */
    @Override
    public final BookingStore bookingStore() {
        return this.bookingStore.get();
    }

    @Override
    public final DealerRepository dealerRepository() {
        return this.dealerRepo.get();
    }

    @Override
    public final VehicleRepository vehicleRepository() {
        return this.vehicleRepo.get();
    }

    @Override
    public final HcTracker hcTracker() {
        return this.hcTracker.get();
    }

    /**
     * Backed by apiClient2, not by websocketClient or pushClient, even though all three share the
     * ApiClient type.
     */
    @Override
    public final ApiClient apiClient() {
        return this.apiClient2.get();
    }

    @Override
    public final NetworkConfig networkConfig() {
        return this.networkConfig.get();
    }

    @Override
    public final DeepLinkHandlerRegistry nativeBridge() {
        return this.nativeBridge.get();
    }

    /**
     * Reads the same navigator field as navigator() below, so both methods return one shared
     * AppNavigator.
     */
    @Override
    public final AppNavigator appNavigator() {
        return this.navigator.get();
    }

    @Override
    public final ApiClient websocketClient() {
        return this.websocketClient.get();
    }

    @Override
    public final HcRes hcRes() {
        return this.hcRes.get();
    }

    @Override
    public final HcLocationProvider locationProvider() {
        return this.locationProvider.get();
    }

    @Override
    public final LanguageProvider languageProvider() {
        return this.languageProvider.get();
    }

    @Override
    public final AppNavigator navigator() {
        return this.navigator.get();
    }

    /**
     * resources() and appResources() both read this field, so they return the same Resources
     * object obtained from the application context.
     */
    @Override
    public final Resources resources() {
        return this.resources.get();
    }

    @Override
    public final HcCache hcCache() {
        return this.hcCache.get();
    }

    @Override
    public final ImageLoader imageLoader() {
        return this.imageLoader.get();
    }

    /**
     * Same object as resources(); it serves a second interface that names the method differently.
     */
    @Override
    public final Resources appResources() {
        return this.resources.get();
    }

    @Override
    public final RegionProvider regionProvider() {
        return this.regionProvider.get();
    }

    /**
     * Returns the same HcRes instance as hcRes().
     */
    @Override
    public final HcRes hcResources() {
        return this.hcRes.get();
    }

    @Override
    public final SessionTracker sessionStore() {
        return this.sessionStore.get();
    }

    /**
     * The field name does not match its type: apiClient3 holds the ActivityHandler built from the
     * explore service chain over apiClient2.
     */
    @Override
    public final ActivityHandler activityHandler() {
        return this.apiClient3.get();
    }

    @Override
    public final AppBuildConfig appBuildConfig() {
        return this.buildConfig.get();
    }

    @Override
    public final ArticleAnalytics articleAnalytics() {
        return this.articleAnalytics.get();
    }

    @Override
    public final PrefsSource prefsSource() {
        return this.prefsProvider.get();
    }

    @Override
    public final ApiClient pushClient() {
        return this.pushClient.get();
    }

    /**
     * Comes from sessionProvider2, which sits on configProvider and the first local provider, so
     * the first call may set up the config chain as well.
     */
    @Override
    public final Session session() {
        return this.sessionProvider2.get();
    }

    @Override
    public final HcAndroidUtils hcAndroidUtils() {
        return this.hcAndroidUtils.get();
    }

    @Override
    public final PushHandler pushHandler() {
        // Built from a stateless factory instance with no other inputs, so it does not depend on
        // the rest of the graph.
        return this.pushHandler.get();
    }
}
