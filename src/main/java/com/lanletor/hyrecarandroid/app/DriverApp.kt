package com.lanletor.hyrecarandroid.app

import android.app.Application
import com.instabug.library.Instabug
import io.branch.referral.Branch
import com.instabug.library.invocation.InstabugInvocationEvent
import app.navigation5.AppNavigatorImpl
import ra0.ResourceTextResolver
import android.content.res.Resources
import androidx.room.Room
import app.locationhistory.LocationHistoryDependencies
import app.driver.SessionStore
import app.tos.ApolloTosRemoteSource
import app.tos.DefaultTosRepository
import app.tos.TosRepository
import com.apollographql.apollo.ApolloClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanletor.coremodule.core.AppNavigator
import com.lanletor.coremodule.core.ServerSettings
import com.lanletor.coremodule.db.RemoteConfigCachedDatabase
import com.lanletor.hyrecarandroid.screens.launch.LaunchComponentParent
import com.lanletor.hyrecarandroid.screens.launch.LaunchComponentParentProvider
import io.DeepLinkHandlerRegistry
import app.explore.di3.ExploreInteractorProvider
import locationhistory.LocationHistoryParentProvider
import navigation.RemoteConfigSource
import remoteconfig.cache.RemoteConfigCache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import adapters.DateTimeAdapter
import adapters.IdAdapter
import com.welvolin.graphql.api.type.CustomType
import app.analytics2.AdIdProvider
import app.analytics2.AdjustSuccessTracker
import app.analytics2.CompositeHcTracker
import app.analytics2.FirebaseTrackerImpl
import app.analytics2.HeapTrackerImpl
import app.analytics2.InstabugTrackerImpl
import app.analytics2.LogRocketTrackerImpl
import app.analytics2.SessionState
import app.analytics2.SharedPrefsAliasStore
import com.lanletor.hyrecarandroid.screens.utils.ArticleAnalytics
import com.lanletor.hyrecarandroid.screens.utils.ArticleComponentParent
import com.lanletor.hyrecarandroid.screens.utils.ArticleComponentParentProvider
import com.welvolin.analytics.core.HcTracker
import tracking.AnalyticsTracker
import app.auth.di.DefaultActivityFinisher
import app.belsaro.BelsaroComponentProvider
import app.belsaro.BelsaroDependencies
import app.component.CoreComponent
import app.di6.CoreProvider
import app.explore.di.ExploreDependencies
import app.navigation4.HomeRedirector
import app.rental.di.RentalNavigationComponent
import canceldi.RentalCancelParentProvider
import com.lanletor.coremodule.core.HcRes
import com.welvolin.authentication.AuthComponentParentProvider
import com.welvolin.ownerprofile.di.OwnerProfileComponentParentProvider
import com.welvolin.rentals.detail.di.QuaroDorParentProvider
import delacc.DelAccActivityComponentParentProvider
import di.DiscountParentProvider
import di.RenterRulesParentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.di.TrackingComponentHolder
import tracking.di.TrackingDependencies

/**
 * The Application: holds the app-wide graph and hands each screen the parent its own component is
 * built from (the activities cast `application` to their *ParentProvider interface).
 */
open class DriverApp : Application(), LaunchComponentParentProvider, LocationHistoryParentProvider,
    ArticleComponentParentProvider, AuthComponentParentProvider, DiscountParentProvider, BelsaroComponentProvider,
    TrackingComponentHolder, DelAccActivityComponentParentProvider, OwnerProfileComponentParentProvider,
    QuaroDorParentProvider, RentalCancelParentProvider, RenterRulesParentProvider, CoreProvider,
    app.di14.PhoneVerifParentProvider, di.LocationSearchParentProvider, di.CynoDorParentProvider,
    com.welvolin.chat.di.MessageActivityParentProvider, flowdi.BookingFlowParentProvider,
    app.home.di.ComponentProvider, di.BgcParentProvider,
    di.BgcCheckrParentProvider {

    /** At start the remote-config values are fetched and made active, off the main thread; screens read them through remoteConfig. */
    override fun onCreate() {
        super.onCreate()
        appScope.launch(Dispatchers.IO) {
            // The fetched values are stored in the remote-config cache (read back by getCachedParams).
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnSuccessListener({ it.run() }, remoteconfig.cache.FetchedParamsStore(remoteConfig as RemoteConfigCache))
        }
        // The link SDK (Branch): the share links of cars and owners (BranchUniversalObject) and the
        // launch session (io.BranchSessionEmitter) run on the instance the Application starts; its key
        // is the manifest's io.branch.sdk.BranchKey. The launcher opens the session from a background
        // thread (ReferringParamsExtractor), which can come after the SDK's own start on resume (the
        // second start is answered with an error, and the link lost), so the start is left to it. It
        // hands the link over itself (withData), so the session does not wait for the activity's
        // intent, which the SDK marks ready on the main thread's resume: a background start that
        // queues after that resume would wait for it forever.
        Branch.expectDelayedSessionInitialization(true)
        Branch.bypassWaitingForIntent(true)
        Branch.getAutoInstance(this)
        // Adjust's session follows the foreground activity: the app's lifecycle observer
        // hands each resume and pause on to it.
        registerActivityLifecycleCallbacks(ra0.ActivityLifecycleObserver())
        // The bug-report SDK (bug reports, surveys, announcements) with the app's key; a report is
        // opened from the settings' "report a bug" row (AppNavigator.openAppStore -> BugReporting.show).
        Instabug.Builder(this, com.welvolin.utils.BuildConfig.INSTABUG_KEY)
            .setInvocationEvents(InstabugInvocationEvent.NONE)
            .build()
    }

    /** The user, token and flags of the signed-in driver (SharedPreferences). */
    val sessionStore: SessionStore by lazy { SessionStore(this).apply { userCallbacks.add(io.SetDriverIdAction(this)) } }

    /** The HTTP client of the app's API calls. */
    val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    /** The GraphQL client of the app's backend; ServerSettings may point it elsewhere. */
    val apolloClient: ApolloClient by lazy {
        val bearer = Interceptor { chain ->
            val token = sessionStore.accessToken?.idToken
            val request = chain.request().newBuilder()
            if (token != null) request.addHeader("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }
        ApolloClient.builder()
            .serverUrl(ServerSettings.url(GRAPHQL_URL))
            // A 401 (expired session) is answered by refreshing the tokens once and repeating the
            // request (TokenAuthenticator, as the network graph in app/di11 sets it).
            .okHttpClient(okHttpClient.newBuilder().addInterceptor(bearer)
                .authenticator(com.welvolin.authentication.network.TokenAuthenticator(sessionStore,
                    com.welvolin.authentication.network.RefreshTokenManager(sessionStore, hcTracker))).build())
            .addCustomTypeAdapter(CustomType.DATETIME, DateTimeAdapter())
            .addCustomTypeAdapter(CustomType.ID, IdAdapter())
            .build()
    }

    /** Opens every screen of the app. */
    val navigator: AppNavigator by lazy { AppNavigatorImpl(buildConfig) }

    val buildConfig: DriverBuildConfig by lazy { DriverBuildConfig(this) }

    /** The remote-config values (Firebase Remote Config) with the parameters cached on the device. */
    val remoteConfig: RemoteConfigSource by lazy {
        RemoteConfigCache(
            FirebaseRemoteConfig.getInstance(),
            // The source reads its cached parameters synchronously on the caller's thread.
            Room.databaseBuilder(this, RemoteConfigCachedDatabase::class.java, RC_DATABASE).allowMainThreadQueries().build()
        )
    }

    val tosRepository: TosRepository by lazy { DefaultTosRepository(ApolloTosRemoteSource(apolloClient)) }

    /** The analytics fan-out: every event goes to Snowplow, Firebase, Adjust, LogRocket, Instabug and Heap. */
    val hcTracker: HcTracker by lazy {
        CompositeHcTracker(
            AdIdProvider(this, okHttpClient, sessionStore, buildConfig),
            FirebaseTrackerImpl(sessionStore, this, buildConfig, SharedPrefsAliasStore(this)),
            // Facebook app events: the Facebook SDK is not started in this build.
            { _, _ -> },
            AdjustSuccessTracker(), LogRocketTrackerImpl(sessionStore, buildConfig), InstabugTrackerImpl(sessionStore),
            HeapTrackerImpl(sessionStore), SessionState(sessionStore, buildConfig)
        )
    }

    private val articleParent = object : ArticleComponentParent {
        override fun articleAnalytics(): ArticleAnalytics = AnalyticsTracker(hcTracker)
    }

    override fun provideArticleComponentParent(): ArticleComponentParent = articleParent

    /**
     * The link sources read at launch, each with the handler that acts on its link, as app/di4's
     * graph builds them (ExploreInteractorProvider kind 1): the Adjust link through DeepLinkRouter,
     * the Impact link through ImpactDeepLinkHandler, the Branch session through BranchDeepLinkHandler.
     */
    val deepLinkRegistry: DeepLinkHandlerRegistry by lazy {
        ExploreInteractorProvider(
            javax.inject.Provider { sessionStore }, javax.inject.Provider { navigator },
            app.di6.AnalyticsFactory(javax.inject.Provider { hcTracker }, 1),
            app.di4.ImpactApiFactory(javax.inject.Provider { sessionStore }, javax.inject.Provider<Application> { this },
                javax.inject.Provider { hcCache }, javax.inject.Provider { apolloClient }),
            1
        ).get() as DeepLinkHandlerRegistry
    }

    private val launchParent = object : LaunchComponentParent {
        override fun sessionStore() = this@DriverApp.sessionStore
        override fun deepLinkHandlerRegistry() = deepLinkRegistry
        override fun appNavigator() = navigator
        override fun tosRepository() = this@DriverApp.tosRepository
    }

    override fun provideLaunchComponentParent(): LaunchComponentParent = launchParent

    private val locationHistoryParent = object : LocationHistoryDependencies {
        override fun resources(): Resources = this@DriverApp.resources
        override fun remoteConfig(): RemoteConfigSource = this@DriverApp.remoteConfig
    }

    override fun locationHistoryParentComponent(): LocationHistoryDependencies = locationHistoryParent

    /** The phone verification screen's parent. */
    private val phoneVerifParent = object : app.di14.AppProvider {
        override fun getAuthProvider(): SessionStore = sessionStore
        override fun getEligibilityProvider(): RemoteConfigSource = remoteConfig
        override fun getTracker(): HcTracker = hcTracker
        override fun getResources(): Resources = this@DriverApp.resources
        override fun getAppRouter(): app.analytics2.AliasStore = SharedPrefsAliasStore(this@DriverApp)
        override fun getApiClient(): ApolloClient = apolloClient
        override fun getAuthRepository(): prefs.Preferences =
            prefs.Preferences(getSharedPreferences("preferences", MODE_PRIVATE))
    }

    override fun getAppProvider(): app.di14.AppProvider = phoneVerifParent

    /** The device's location and the addresses at a point (the platform's location manager and geocoder). */
    val locationProvider: com.lanletor.location.HcLocationProvider by lazy { com.lanletor.location.DeviceLocationProvider(this) }

    /**
     * Where the location pulse's samples go: each is tracked as an analytics event and posted to
     * the telematics service with the signed-in user's id.
     */
    val locationSampleListener: location.telematics.LocationSampleListener by lazy {
        val api = retrofit2.Retrofit.Builder()
            .baseUrl(ServerSettings.url(TELEMATICS_URL))
            .client(okHttpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .build().create(location.telematics.TelematicsApi::class.java)
        // The user id comes from the app graph's provider (the signed-in user's id, "" without one).
        location.telematics.LocationReporter(auth.analytics.TrackerHolder(hcTracker),
            location.telematics.TelematicsSender(api), app.di4.UserIdProvider(sessionStore) as () -> String?)
    }

    /** The location pulse: fused location updates with the motion sensors, once the driver has allowed it. */
    val locationPulse: location.pulse.LocationPulseTracker by lazy { location.pulse.LocationPulseTracker() }

    /** Settings and the location search history kept on the device. */
    val hcCache: com.welvolin.utils.android.HcCache by lazy { com.welvolin.utils.android.SharedPrefsHcCache(this) }

    /** The coroutines that live as long as the app (the remote texts' load). */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob())

    /** Texts and values by resource id, remote-config overrides first. */
    val hcRes: HcRes by lazy {
        app.di4.ResourcesWrapperFactory(javax.inject.Provider<Application> { this }, javax.inject.Provider { remoteConfig }).get() as HcRes
    }

    /**
     * The app-wide graph: one object serves every feature's dependency interface that a screen
     * builds its component from, all on the singletons above. The providers' accessors have one
     * form, getComponent() included, so this class answers each with the graph.
     */
    inner class AppGraph : app.auth.di.AppComponent, app.injection2.AppDependencies, BelsaroDependencies,
        TrackingDependencies, app.di8.CoreDependencies, ExploreDependencies, CoreComponent, RentalNavigationComponent,
        app.di6.CoreDependencies, app.di7.AppDependencies, app.di.AppComponent, app.di9.AppComponent,
        bookings.BookingDependencies, app.home.di.AppComponent {
        override fun getLocationProvider(): com.lanletor.location.HcLocationProvider = this@DriverApp.locationProvider
        override fun getCache(): com.welvolin.utils.android.HcCache = hcCache
        override fun remoteConfig(): RemoteConfigSource = this@DriverApp.remoteConfig
        override fun getRemoteConfig(): RemoteConfigSource = this@DriverApp.remoteConfig
        override fun tracker(): HcTracker = hcTracker
        override fun getTracker(): HcTracker = hcTracker
        override fun apolloClient(): ApolloClient = this@DriverApp.apolloClient
        override fun getApolloClient(): ApolloClient = this@DriverApp.apolloClient
        override fun getAuthApolloClient(): ApolloClient = this@DriverApp.apolloClient
        override fun preferences(): ApolloClient = this@DriverApp.apolloClient
        override fun getPreferences2(): ApolloClient = this@DriverApp.apolloClient
        override fun getUserManager(): SessionStore = sessionStore
        override fun getDeepLinkManager(): DeepLinkHandlerRegistry = deepLinkRegistry
        override fun navigator(): AppNavigator = this@DriverApp.navigator
        override fun getNavigator(): AppNavigator = this@DriverApp.navigator
        override fun getAppNavigator(): AppNavigator = this@DriverApp.navigator
        override fun navigator2(): AppNavigator = this@DriverApp.navigator
        override fun getRes(): HcRes = hcRes
        override fun getResources(): HcRes = hcRes
        override fun resources(): Resources = this@DriverApp.resources
        /** Signing in finishes the sign-in screen and opens home. */
        override fun getAuthNavigator(): app.auth.di.ActivityFinisher = HomeRedirector(DefaultActivityFinisher())
        /** The home screen's in-app update check (HomeActivity runs it). */
        override fun getAppUpdateManager(): activity.AppUpdateManager = this@DriverApp.appUpdateManager
        override fun getLocationSampleListener(): location.telematics.LocationSampleListener = this@DriverApp.locationSampleListener
        override fun getRemoteConfigSource(): RemoteConfigSource = this@DriverApp.remoteConfig
        override fun getPreferences(): prefs.Preferences = prefs.Preferences(getSharedPreferences("preferences", MODE_PRIVATE))
        override fun getChatRepository(): app.chat.ChatRepository = chatGraph.channelRepository
        override fun getAliasStore(): app.analytics2.AliasStore = SharedPrefsAliasStore(this@DriverApp)
        override fun getAppService(): yr.AppService = object : yr.AppService {}
        override fun getBuildConfig(): com.lanletor.coremodule.core.AppBuildConfig = this@DriverApp.buildConfig
        override fun getInAppAlertSource(): app.chat.InAppAlertSource = chatGraph.alertSource
        override fun getSecondApolloClient(): ApolloClient = this@DriverApp.apolloClient
        override fun getSessionListener(): com.welvolin.utils.android.SessionListener = ChatSessionListener(this@DriverApp)
        override fun getLocationPulseTracker(): location.pulse.LocationPulseTracker = locationPulse
    }

    val appGraph: AppGraph by lazy { AppGraph() }

    /** The in-app update check over the remote config's "days_to_update". */
    val appUpdateManager: activity.AppUpdateManager by lazy { activity.AppUpdateManager(remoteConfig) }

    /** The chat: owner chats over the chat SDK, the support chat; MessageActivity's parent. */
    val chatGraph: ChatGraph by lazy { ChatGraph(this) }
    override val featureComponent: di.FeatureDependencies get() = chatGraph

    override fun getComponent(): AppGraph = appGraph
    override fun getCoreDependencies(): app.di8.CoreDependencies = appGraph
    override fun exploreParentComponent(): ExploreDependencies = appGraph
    override fun getCoreComponent(): CoreComponent = appGraph
    override val navigation: RentalNavigationComponent get() = appGraph
    override val appDependencies: app.di7.AppDependencies get() = appGraph
    override fun coreDependencies(): app.di6.CoreDependencies = appGraph
    override fun locationSearchParentComponent(): app.di.AppComponent = appGraph

    /** The background check's repository: its GraphQL calls, the draft of the flow and the values kept on the device. */
    val bgcRepository: com.welvolin.bgc.data.BgcRepository by lazy {
        val shared = getSharedPreferences("preferences", MODE_PRIVATE)
        app.bgc.data.BgcRepositoryImpl(app.bgc.data.DriverLicenseRepositoryImpl(apolloClient, apolloClient), app.bgc.data.DriverDraft(),
            app.bgc.data.PrefsLocationCache(shared), remoteConfig, prefs.Preferences(shared), resources)
    }

    /** The app-wide graph as the background-check screens see it (BgcActivity, BgcCheckrActivity). */
    private val bgcGraph = object : app.injection.AppComponent, di.CheckrComponentFactory {
        override fun resources(): Resources = this@DriverApp.resources
        override fun hcTracker(): HcTracker = this@DriverApp.hcTracker
        override fun hcRes(): HcRes = this@DriverApp.hcRes
        override fun appNavigator(): AppNavigator = navigator
        override fun remoteConfig(): RemoteConfigSource = this@DriverApp.remoteConfig
        override fun userManager(): SessionStore = sessionStore
        override fun hcToast(): app.ui.widget.ToastNotifier = app.ui.widget.ToastMessenger(this@DriverApp)
        override fun bgcRepository(): com.welvolin.bgc.data.BgcRepository = this@DriverApp.bgcRepository
        override fun bgcNavigator(activity: androidx.fragment.app.FragmentActivity): com.welvolin.bgc.BgcNavigator =
            app.bgc.flow.BgcFlowNavigator(activity, navigator)
        override fun apolloClient(): ApolloClient = this@DriverApp.apolloClient
        override fun locationProvider(): com.lanletor.location.HcLocationProvider = this@DriverApp.locationProvider
        override fun checkrNavigator(activity: androidx.fragment.app.FragmentActivity): app.bgc.flow.FlowNavigator =
            app.bgc.flow.FlowNavigatorImpl(activity, navigator)
    }

    override fun appComponent(): app.injection.AppComponent = bgcGraph
    override fun checkrComponentFactory(): di.CheckrComponentFactory = bgcGraph

    companion object {
        const val GRAPHQL_URL = "https://api.rental.example"
        const val RC_DATABASE = "remote_config_cache"
        const val TELEMATICS_URL = "https://telematics.rental.example/"
    }
}
