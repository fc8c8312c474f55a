/*
 * Builds and holds the object graph for one ad component. The constructor turns the settings, the
 * client info and the parent interstitial component into four things: a request pipeline (JSON,
 * dispatcher, loaders, caches), one listener collection per event kind, the event hubs fed by
 * those collections, and finally a load coordinator that ties several hubs together. Most pieces
 * are kept in public fields as ScopedProvider-wrapped factories. Later steps read fields that
 * earlier steps assigned, so the order of construction is part of the contract. The override
 * methods only read these fields: newAdSession and the two presenter methods assemble new objects
 * from them on each call, and the rest hand back a single hub, tracker or coordinator.
 */
package ads2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Three constructor arguments are kept in final fields. Every other field is public and non-final
 * and is first assigned inside the constructor, so each one reads null until its step has run.
 */
public final class AdComponent extends BaseAdComponent {
    public final InterstitialComponent interstitialComponent;
    public final AdSettings settings;
    public final ClientInfo clientInfo;
    /**
     * Module factory derived from settings. The constructor passes it to the JSON, dispatcher,
     * batch sender, media, connection, viewability, reporter, app event, reward source, screen
     * close, metadata and signal steps.
     */
    public ModuleProviderFactory requestHandler;
    /**
     * Cache context built from the app context, requestHandler and the app-wide cache settings. It
     * is shared by the adCache load listener and by closeListenerProvider.
     */
    public ValueProvider contextProvider;
    public ValueProvider<ListenerPair<LoadListener>> adCache;
    public ValueProvider<RequestCache> adRequestCache;
    /**
     * Response JSON provider. The dispatcher reads it, and so does each of the four listener-set
     * factories that pair it with requestLoader.
     */
    public ValueProvider<JSONObject> responseJson;
    public ValueProvider<RequestDispatcher> dispatcherProvider;
    public ValueProvider<ResponseLoader> loaderProvider;
    public ValueProvider<ResponseCache> cacheProvider;
    /**
     * Request loader shared by those four set factories and by the load coordinator.
     */
    public ValueProvider<RequestLoader> requestLoader;
    public ValueProvider<Set<ListenerPair<LoadListener>>> requestListeners;
    public AdUnitIdFactory adUnitIdFactory;
    public TimestampFactory timestampFactory;
    public DelegatingFactory clockProvider;
    public SetProvider contextHolder;
    /**
     * Load event hub. Besides loadEventHub() and newAdSession, it feeds the readiness monitor and
     * the load coordinator.
     */
    public ValueProvider<LoadEventHub> providerSet;
    /**
     * The click, impression, viewability, open, reward and loaded listeners each pair this one
     * dispatcher provider with the app's background executor. newAdSession also puts its
     * dispatcher into the session config.
     */
    public ValueProvider<ListenerDispatcher> executorProvider;
    public ValueProvider<ListenerPair<ClickListener>> expiryProvider;
    public PrefsFactory pathProvider;
    public StoreFactory fileStore;
    public ValueProvider<BatchSender> batchSenderProvider;
    public PrefsFactory pathHelper;
    /**
     * Media session reused by the click, impression, open, close and loaded listener factories.
     */
    public ValueProvider<MediaSession> mediaProvider;
    public MediaClickListenerFactory mediaHelper;
    /**
     * Ad connection behind the impression, open, show and failure listeners.
     */
    public ValueProvider<AdConnection> connectionProvider;
    public ValueProvider<ListenerPair<ImpressionListener>> adsHolderProvider;
    public ValueProvider<ListenerPair<ImpressionListener>> executorAdsProvider;
    public ValueProvider<ListenerPair<ViewabilityListener>> receiverProvider;
    public SetProvider adSetList;
    public ValueProvider<ViewabilityEventHub> dispatchStateProvider;
    public ViewabilityImpressionListenerFactory executorBoundProvider;
    public ProviderFactory providerFactory;
    public ValueProvider<Set<ListenerPair<ImpressionListener>>> adSetProvider;
    public SetProvider adSetHolder;
    /**
     * Despite the name, this is the impression hub.
     */
    public ValueProvider<ImpressionEventHub> adBuilderProvider;
    public ValueProvider<EventReporter> eventProvider;
    public ReporterClickListenerFactory loaderWrapper;
    public AdStoreFactory adStore;
    public FileStoreFactory fileStoreFactory;
    public ValueProvider<AdDataHolder> adHolderProvider;
    public HolderClickListenerFactory adLoaderProvider;
    public SetProvider clickListenerSet;
    /**
     * Despite the name, this is the click hub.
     */
    public ValueProvider<ClickEventHub> adDataProvider;
    public ValueProvider<ListenerPair<OpenListener>> adListenersA;
    public ValueProvider<ListenerPair<OpenListener>> adListenersB;
    public MediaOpenListenerFactory adListenerFactory;
    public SetProvider listSetA;
    /**
     * Despite the name, this is the open hub.
     */
    public ValueProvider<OpenEventHub> bannerProvider;
    public ValueProvider<AppEventSource> appEventSourceProvider;
    public AppEventListenerFactory appEventListenerFactory;
    public SetProvider appEventListenerSet;
    public ValueProvider<AppEventHub> appEventHubProvider;
    public ValueProvider<ListenerPair<CloseListener>> closeListenerProvider;
    public MediaCloseListenerFactory mediaCloseListenerFactory;
    public ValueProvider<RewardSource> rewardSourceProvider;
    public RewardCloseListenerFactory rewardCloseListenerFactory;
    public ScreenCloseListenerFactory screenCloseListenerFactory;
    public SetProvider closeListenerSet;
    public ValueProvider<CloseEventHub> closeEventHubProvider;
    public ValueProvider<ClickTracker> clickTrackerProvider;
    public TrackerRewardListenerFactory trackerRewardListenerFactory;
    public ValueProvider<ListenerPair<Rewards.RewardListener>> rewardListenerProvider;
    public ValueProvider<Set<ListenerPair<Rewards.RewardListener>>> rewardListenerSetProvider;
    public ComponentFactory rewardListenerFactory;
    public SetProvider fallbackSet;
    public ValueProvider<RewardEventHub> rewardEventHubProvider;
    public SetProvider emptySet;
    public ValueProvider<VideoEventHub> videoEventHubProvider;
    public ValueProvider<ListenerPair<ShowListener>> showListenerProvider;
    public OpenListenerFactory reporterShowListenerFactory;
    public SetProvider showListenerSet;
    public ValueProvider<ShowEventHub> showEventHubProvider;
    public ValueProvider<ListenerPair<LoadedListener>> loadedListenerProvider;
    public MediaLoadedListenerFactory mediaLoadedListenerFactory;
    public DispatchListenerFactory reporterLoadedListenerFactory;
    public SetProvider loadedListenerSet;
    public LoadedEventHubFactory loadedEventHubFactory;
    public ValueProvider<ListenerPair<FailureListener>> failureListenerProvider;
    public SetProvider failureListenerSet;
    public ValueProvider<LoadOutcomeHub> loadOutcomeHubProvider;
    public ValueProvider<ReadinessMonitor> readinessMonitorProvider;
    public StoreFactory readinessStoreFactory;
    public SetProvider readinessSet;
    public ValueProvider<ReadinessHub> readinessHubProvider;
    public ValueProvider<RewardTracker> rewardTrackerProvider;
    public ValueProvider<Set<ListenerPair<MetadataListener>>> metadataListenerSetProvider;
    public SetProvider metadataListenerSet;
    public ValueProvider<MetadataHub> metadataHubProvider;
    public ValueProvider<SignalCollector> signalCollectorProvider;
    public ValueProvider<Navigation.UrlNavigator> urlNavigatorProvider;
    public DisplayListenerFactory displayListenerFactory;
    public SetProvider displayListenerSet;
    public ValueProvider<DisplayEventHub> displayEventHubProvider;
    public ValueProvider<AdLoadCoordinator> loadCoordinatorProvider;

    // Wires the scoped provider graph of one ad request; individual providers and provider sets feed each event hub.
    public AdComponent(InterstitialComponent interstitialComponent, AdSettings settings, ClientInfo clientInfo) {
        this.interstitialComponent = interstitialComponent;
        // One CacheModule instance is shared by the adCache listener, closeListenerProvider and
        // trackerRewardListenerFactory, so all three are built from the same module.
        CacheModule adCacheModule = new CacheModule();
        TimingModules.ClockModule clockModule = new TimingModules.ClockModule();
        this.settings = settings;
        this.clientInfo = clientInfo;
        // factoryModule and monitoringModule are created here but are only consumed near the end,
        // by UrlNavigatorFactory and SignalCollectorFactory respectively.
        CoreModule factoryModule = new CoreModule();
        MonitoringModules.MonitoringModule monitoringModule = new MonitoringModules.MonitoringModule();
        // requestHandler is assigned before any step reads it. Later locals such as jsonHandler
        // and dispatchHandler read this same field.
        ModuleProviderFactory moduleFactory = this.requestHandler = ModuleProviderFactory.ofModule(settings);
        ValueProvider<Context> appContext = interstitialComponent.contextProvider;
        AdCacheSettings cacheSettings = interstitialComponent.appComponent.adCacheSettings;
        // contextProvider is assigned inside this expression. It must stay ahead of
        // closeListenerProvider, which reads the field; if moved later,
        // DelegatingFactory.closeListener would receive null.
        adCache = ScopedProvider.of(CacheListenerFactory.create(adCacheModule, this.contextProvider = ScopedProvider.of(new CacheContextFactory(appContext, moduleFactory, cacheSettings))));
        // The request cache is built over the app component's cache store and is later shared by
        // responseCache and requestLoader.
        this.adRequestCache = ScopedProvider.of(RequestCacheFactory.create(interstitialComponent.appComponent.cacheStoreProvider));
        ModuleProviderFactory jsonHandler = this.requestHandler;
        ValueProvider jsonSource = this.responseJson = ScopedProvider.of(new ResponseJsonFactory(jsonHandler));
        ModuleProviderFactory dispatchHandler = this.requestHandler;
        VersionInfo versionInfo = interstitialComponent.appComponent.versionInfo;
        TimeSource timeSource = CoreModule.timeSource;
        // The dispatcher combines the handler, the app version info, the response JSON just built
        // and CoreModule's static time source. loaderProvider and responseCache both take it, so
        // it must come first.
        ValueProvider dispatcher = dispatcherProvider = ScopedProvider.of(new RequestDispatcherFactory(dispatchHandler, versionInfo, jsonSource, timeSource));
        this.loaderProvider = ScopedProvider.of(LoaderModule.loader(interstitialComponent.componentFactory, dispatcher));
        ValueProvider responseCache = cacheProvider = ScopedProvider.of(ResponseCacheFactory.create(dispatcherProvider, this.adRequestCache));
        ValueProvider<RequestCache> requestCache = this.adRequestCache;
        ValueProvider<ResponseLoader> responseLoader = this.loaderProvider;
        AppComponent appComponent = interstitialComponent.appComponent;
        // requestLoader draws on the request cache, the response loader, the response cache, the
        // background executor and the handler provider. The order of the steps above ensures all
        // five are already assigned here.
        ValueProvider loader = this.requestLoader = ScopedProvider.of(RequestLoaderFactory.create(requestCache, responseLoader, appComponent.backgroundExecutor, responseCache, appComponent.handlerProvider));
        ValueProvider<JSONObject> json = this.responseJson;
        // These load listeners come from the request loader and the response JSON. The same loader
        // and JSON pair feeds the impression, reward and metadata set factories further down.
        this.requestListeners = ScopedProvider.of(new LoadListenerSetFactory(loader, json));
        // The chain runs clientInfo, then adUnitIdFactory, then timestampFactory, then
        // clockProvider, and each step is also kept in its field. The clock provider joins the
        // load listeners next, and adUnitIdFactory is reused by the reward source.
        clockProvider = DelegatingFactory.ofProvider(clockModule, this.timestampFactory = TimestampFactory.create(adUnitIdFactory = AdUnitIdFactory.create(clientInfo)));
        int setMarker = SetProvider.marker;
        // Load hub inputs are two single listeners (adCache and clockProvider) and three listener
        // sets (shared, adapter and requestListeners). The capacities 2 and 3 match these adds
        // exactly.
        List loadListeners = new ArrayList<>(2);
        List loadListenerSets = new ArrayList<>(3);
        loadListenerSets.add(interstitialComponent.sharedLoadListeners);
        loadListenerSets.add(interstitialComponent.adapterLoadListeners);
        loadListeners.add(adCache);
        loadListenerSets.add(this.requestListeners);
        loadListeners.add(clockProvider);
        // providerSet is the load hub. The readiness monitor and the load coordinator read it
        // later, so this line must precede both.
        providerSet = ScopedProvider.of(LoadEventHubFactory.create(contextHolder = new SetProvider<>(loadListeners, loadListenerSets, null)));
        ValueProvider dispatcherSource = this.executorProvider = ScopedProvider.of(Dispatchers.ListenerDispatcherFactory.INSTANCE);
        ValueProvider<Executor> clickExecutor = interstitialComponent.appComponent.backgroundExecutor;
        expiryProvider = ScopedProvider.of(new ClickListenerFactory(dispatcherSource, clickExecutor));
        pathProvider = PrefsFactory.fromSettings(settings);
        // The file store is kept in its field and in a local because the batch sender below takes
        // it directly.
        StoreFactory store = fileStore = StoreFactory.fromSettings(settings);
        AppComponent senderComponent = interstitialComponent.appComponent;
        ValueProvider<PrivacySettings> privacySettings = senderComponent.privacySettingsProvider;
        ValueProvider<ConnectivityMonitor> connectivity = senderComponent.connectivityProvider;
        ModuleProviderFactory senderHandler = this.requestHandler;
        // The batch sender takes the app's privacy settings and connectivity plus the handler and
        // the file store. mediaProvider takes the batch sender next, so this step must come first.
        this.batchSenderProvider = ScopedProvider.of(new BatchSenderFactory(privacySettings, connectivity, senderHandler, store));
        PrefsFactory clientPrefs = pathHelper = PrefsFactory.fromClientInfo(clientInfo);
        ComponentFactory mediaFactory = interstitialComponent.componentFactory;
        AppComponent mediaComponent = interstitialComponent.appComponent;
        // The media session takes ten inputs, including pathProvider, batchSenderProvider and
        // clientPrefs from the steps just above. mediaHelper wraps it as a click listener.
        mediaHelper = MediaClickListenerFactory.create(mediaProvider = ScopedProvider.of(MediaSessionFactory.create(mediaFactory, mediaComponent.scheduledExecutor, pathProvider, this.requestHandler, interstitialComponent.mediationSettingsProvider, this.batchSenderProvider, clientPrefs, mediaComponent.telemetryProvider, interstitialComponent.rendererProvider, mediaComponent.experimentsProvider)));
        ComponentFactory connectionFactory = interstitialComponent.componentFactory;
        AppComponent connectionComponent = interstitialComponent.appComponent;
        // The connection uses the app's web view cache, session and privacy settings along with
        // pathProvider and the handler. It backs the impression listener on the next line.
        ValueProvider connection = this.connectionProvider = ScopedProvider.of(AdConnectionFactory.create(connectionFactory, connectionComponent.webViewCacheProvider, connectionComponent.sessionProvider, pathProvider, this.requestHandler, connectionComponent.privacySettingsProvider));
        adsHolderProvider = ScopedProvider.of(new ConnectionImpressionListenerFactory(connection));
        // Dispatch-based impression listener, built from the shared dispatcher and the background
        // executor in the same way as the click listener above.
        executorAdsProvider = ScopedProvider.of(LoaderModule.impressionListener(this.executorProvider, interstitialComponent.appComponent.backgroundExecutor));
        ValueProvider<ListenerDispatcher> listenerDispatcher = this.executorProvider;
        ValueProvider<Executor> receiverExecutor = interstitialComponent.appComponent.backgroundExecutor;
        receiverProvider = ScopedProvider.of(new DispatchListenerFactory(listenerDispatcher, receiverExecutor));
        // The viewability single-listener list stays empty. Only the shared viewability sets plus
        // receiverProvider go to the combiner, and executorBoundProvider then wraps the resulting
        // hub as one more impression listener.
        ArrayList viewabilityListeners = new ArrayList<>(1);
        ArrayList viewabilityListenerSets = new ArrayList<>(1);
        viewabilityListenerSets.add(interstitialComponent.sharedViewabilityListeners);
        executorBoundProvider = ViewabilityImpressionListenerFactory.create(dispatchStateProvider = ScopedProvider.of(EventSourceFactories.viewabilityHub(adSetList = SetCombiner.combine(viewabilityListeners, receiverProvider, viewabilityListeners, viewabilityListenerSets, null), this.requestHandler)));
        // providerFactory turns the media session into another impression listener, added below.
        providerFactory = ProviderFactory.createWithExecutor(mediaProvider);
        ValueProvider<RequestLoader> impressionLoader = this.requestLoader;
        ValueProvider<JSONObject> impressionJson = this.responseJson;
        adSetProvider = ScopedProvider.of(new ImpressionListenerSetFactory(impressionLoader, impressionJson));
        // Impression hub inputs are six single listeners (shared, adapter, connection, dispatch,
        // viewability, media), matching capacity 6. There are also two sets (shared, adapter) in a
        // list sized for 3, while adSetProvider goes to the combiner separately.
        ArrayList impressionListeners = new ArrayList<>(6);
        ArrayList impressionListenerSets = new ArrayList<>(3);
        impressionListeners.add(interstitialComponent.sharedImpressionListener);
        impressionListeners.add(interstitialComponent.adapterImpressionListener);
        impressionListenerSets.add(interstitialComponent.sharedImpressionListeners);
        impressionListenerSets.add(interstitialComponent.adapterImpressionListeners);
        impressionListeners.add(adsHolderProvider);
        impressionListeners.add(executorAdsProvider);
        impressionListeners.add(executorBoundProvider);
        impressionListeners.add(providerFactory);
        // The impression hub must be built before eventProvider, because the reporter takes it as
        // input.
        ValueProvider impressionHub = adBuilderProvider = ScopedProvider.of(ImpressionEventHubFactory.create(adSetHolder = SetCombiner.combine(impressionListenerSets, adSetProvider, impressionListeners, impressionListenerSets, null)));
        ModuleProviderFactory reporterHandler = this.requestHandler;
        ValueProvider<ScheduledExecutorService> scheduledExecutor = interstitialComponent.appComponent.scheduledExecutor;
        // The reporter is built from the impression hub, the handler and the scheduled executor.
        // It is reused by the click, show and loaded listener sets and by newAdSession.
        ValueProvider reporter = eventProvider = ScopedProvider.of(new EventReporterFactory(impressionHub, reporterHandler, scheduledExecutor));
        loaderWrapper = new ReporterClickListenerFactory(clientInfo, reporter);
        ComponentFactory storeComponentFactory = interstitialComponent.componentFactory;
        DisplayFactory displayFactory = interstitialComponent.displayFactory;
        // adStore and fileStoreFactory both feed AdDataHolderFactory, together with the storage
        // provider and the shared JSON helper.
        adStore = new AdStoreFactory(storeComponentFactory, displayFactory);
        FileStoreFactory fileStores = fileStoreFactory = FileStoreFactory.create(clientInfo);
        AdStoreFactory adStores = adStore;
        ComponentFactory holderComponentFactory = interstitialComponent.componentFactory;
        ValueProvider<AdStorage> storage = interstitialComponent.appComponent.storageProvider;
        JsonHelper jsonHelper = Support.AppUtils.jsonInstance;
        // The ad data holder backs a click listener here and, in newAdSession, a listener paired
        // with the background pool.
        ValueProvider dataHolder = adHolderProvider = ScopedProvider.of(AdDataHolderFactory.create(adStores, holderComponentFactory, storage, fileStores, jsonHelper));
        adLoaderProvider = new HolderClickListenerFactory(dataHolder);
        // Click hub inputs are five single listeners (shared, adapter, expiry, media, data holder)
        // and three sets (shared, adapter, loaderWrapper). loaderWrapper is added as a set, not as
        // a single listener.
        List clickListeners = new ArrayList<>(5);
        List clickListenerSets = new ArrayList<>(3);
        clickListeners.add(interstitialComponent.sharedClickListener);
        clickListenerSets.add(interstitialComponent.sharedClickListeners);
        clickListenerSets.add(interstitialComponent.adapterClickListeners);
        clickListeners.add(interstitialComponent.adapterClickListener);
        clickListeners.add(expiryProvider);
        clickListeners.add(mediaHelper);
        clickListenerSets.add(loaderWrapper);
        clickListeners.add(adLoaderProvider);
        // The click hub must precede clickTrackerProvider and the load coordinator, which both
        // read adDataProvider.
        adDataProvider = ScopedProvider.of(ClickEventHubFactory.create(clickListenerSet = new SetProvider<>(clickListeners, clickListenerSets, null)));
        ValueProvider<AdConnection> adConnection = this.connectionProvider;
        // This makes two open listeners: one built from the connection, and one dispatch-based
        // listener using the shared dispatcher and the background executor.
        adListenersA = ScopedProvider.of(new OpenListenerFactory(adConnection));
        ValueProvider<ListenerDispatcher> openDispatcher = this.executorProvider;
        ValueProvider<Executor> openExecutor = interstitialComponent.appComponent.backgroundExecutor;
        adListenersB = ScopedProvider.of(new DispatchOpenListenerFactory(openDispatcher, openExecutor));
        adListenerFactory = MediaOpenListenerFactory.create(mediaProvider);
        // Open hub inputs are five single listeners (shared, adapter, connection, dispatch, media)
        // and the shared and adapter sets, matching capacities 5 and 2.
        List openListeners = new ArrayList<>(5);
        List openListenerSets = new ArrayList<>(2);
        openListeners.add(interstitialComponent.sharedOpenListener);
        openListeners.add(interstitialComponent.adapterOpenListener);
        openListenerSets.add(interstitialComponent.sharedOpenListeners);
        openListenerSets.add(interstitialComponent.adapterOpenListeners);
        openListeners.add(adListenersA);
        openListeners.add(adListenersB);
        openListeners.add(adListenerFactory);
        bannerProvider = ScopedProvider.of(OpenEventHubFactory.create(listSetA = new SetProvider<>(openListeners, openListenerSets, null)));
        // The app event source is built from the handler and connectivity. In this hub, its
        // listener sits alongside only the shared app-event sets.
        appEventListenerFactory = AppEventListenerFactory.create(appEventSourceProvider = ScopedProvider.of(EventSourceFactories.appEventSource(this.requestHandler, interstitialComponent.appComponent.connectivityProvider)));
        List appEventListeners = new ArrayList<>(1);
        List appEventListenerSets = new ArrayList<>(1);
        appEventListenerSets.add(interstitialComponent.sharedAppEventListeners);
        appEventListeners.add(appEventListenerFactory);
        appEventHubProvider = ScopedProvider.of(HubFactories.appEventHub(appEventListenerSet = new SetProvider<>(appEventListeners, appEventListenerSets, null)));
        // closeListenerProvider reuses the CacheModule and the contextProvider from the adCache
        // step, so both must already be assigned.
        closeListenerProvider = ScopedProvider.of(DelegatingFactory.closeListener(adCacheModule, this.contextProvider));
        mediaCloseListenerFactory = MediaCloseListenerFactory.create(mediaProvider);
        // The reward source feeds both the reward close listener here and rewardListenerFactory in
        // the reward hub.
        ValueProvider rewardSource = rewardSourceProvider = ScopedProvider.of(RewardSourceFactory.create(interstitialComponent.componentFactory, adUnitIdFactory, this.requestHandler, interstitialComponent.appComponent.versionInfo, jsonHelper));
        rewardCloseListenerFactory = new RewardCloseListenerFactory(clientInfo, rewardSource);
        screenCloseListenerFactory = ScreenCloseListenerFactory.create(clientInfo, interstitialComponent.contextProvider, interstitialComponent.appComponent.versionInfo, this.requestHandler, interstitialComponent.displayFactory);
        // Close hub inputs are eight single listeners, four from the parent (shared, adapter,
        // mediation, renderer) and four from here (cache, media, reward, screen). There are also
        // three parent sets, matching capacities 8 and 3.
        List closeListeners = new ArrayList<>(8);
        List closeListenerSets = new ArrayList<>(3);
        closeListeners.add(interstitialComponent.sharedCloseListener);
        closeListeners.add(interstitialComponent.adapterCloseListener);
        closeListeners.add(interstitialComponent.mediationCloseListener);
        closeListenerSets.add(interstitialComponent.sharedCloseListeners);
        closeListenerSets.add(interstitialComponent.adapterCloseListeners);
        closeListenerSets.add(interstitialComponent.mediationCloseListeners);
        closeListeners.add(interstitialComponent.rendererCloseListener);
        closeListeners.add(closeListenerProvider);
        closeListeners.add(mediaCloseListenerFactory);
        closeListeners.add(rewardCloseListenerFactory);
        closeListeners.add(screenCloseListenerFactory);
        closeEventHubProvider = ScopedProvider.of(CloseEventHubFactory.create(closeListenerSet = new SetProvider<>(closeListeners, closeListenerSets, null)));
        // The click tracker is built from the click hub. It is then wrapped, together with the
        // shared CacheModule, as a reward listener.
        ValueProvider clickTracker = clickTrackerProvider = ScopedProvider.of(ClickTrackerFactory.create(adDataProvider));
        trackerRewardListenerFactory = new TrackerRewardListenerFactory(adCacheModule, clickTracker);
        rewardListenerProvider = ScopedProvider.of(DispatchRewardListenerFactory.create(this.executorProvider, interstitialComponent.appComponent.backgroundExecutor));
        ValueProvider<RequestLoader> rewardLoader = this.requestLoader;
        ValueProvider<JSONObject> rewardJson = this.responseJson;
        rewardListenerSetProvider = ScopedProvider.of(new RewardListenerSetFactory(rewardLoader, rewardJson));
        rewardListenerFactory = ComponentFactory.rewardListener(clientInfo, rewardSourceProvider);
        // Reward hub inputs are three single listeners (tracker, dispatch, reward source) and two
        // sets (the shared set and the request-loader reward set).
        List rewardListeners = new ArrayList<>(3);
        List rewardListenerSets = new ArrayList<>(2);
        rewardListenerSets.add(interstitialComponent.sharedRewardListeners);
        rewardListeners.add(trackerRewardListenerFactory);
        rewardListeners.add(rewardListenerProvider);
        rewardListenerSets.add(rewardListenerSetProvider);
        rewardListeners.add(rewardListenerFactory);
        // rewardEventHubProvider must exist before rewardTrackerProvider and the load coordinator
        // read it.
        this.rewardEventHubProvider = ScopedProvider.of(HubFactories.rewardEventHub(fallbackSet = new SetProvider<>(rewardListeners, rewardListenerSets, null)));
        // The video hub gets no single listeners, only the parent's shared video sets.
        // Collections.emptyList() is immutable, so nothing can be added to this list.
        List videoListeners = Collections.emptyList();
        List videoListenerSets = new ArrayList<>(1);
        videoListenerSets.add(interstitialComponent.sharedVideoListeners);
        SetProvider videoSet = emptySet = new SetProvider<>(videoListeners, videoListenerSets, null);
        videoEventHubProvider = ScopedProvider.of(new VideoEventHubFactory(videoSet));
        showListenerProvider = ScopedProvider.of(ShowListenerFactory.create(this.connectionProvider));
        ValueProvider<EventReporter> showReporter = eventProvider;
        // reporterShowListenerFactory is added as a set, next to the single connection-based show
        // listener.
        reporterShowListenerFactory = new OpenListenerFactory(clientInfo, showReporter);
        List showListeners = new ArrayList<>(1);
        List showListenerSets = new ArrayList<>(1);
        showListeners.add(showListenerProvider);
        showListenerSets.add(reporterShowListenerFactory);
        showEventHubProvider = ScopedProvider.of(ShowEventHubFactory.create(showListenerSet = new SetProvider<>(showListeners, showListenerSets, null)));
        // Loaded inputs are the dispatch and media singles plus the shared sets and the reporter
        // set. The resulting factory is not wrapped and goes straight into the load outcome hub.
        loadedListenerProvider = ScopedProvider.of(EventSourceFactories.loadedListener(this.executorProvider, interstitialComponent.appComponent.backgroundExecutor));
        mediaLoadedListenerFactory = MediaLoadedListenerFactory.create(mediaProvider);
        ValueProvider<EventReporter> loadedReporter = eventProvider;
        reporterLoadedListenerFactory = new DispatchListenerFactory(clientInfo, loadedReporter);
        List loadedListeners = new ArrayList<>(2);
        List loadedListenerSets = new ArrayList<>(2);
        loadedListenerSets.add(interstitialComponent.sharedLoadedListeners);
        loadedListeners.add(loadedListenerProvider);
        loadedListeners.add(mediaLoadedListenerFactory);
        loadedListenerSets.add(reporterLoadedListenerFactory);
        loadedEventHubFactory = LoadedEventHubFactory.create(loadedListenerSet = new SetProvider<>(loadedListeners, loadedListenerSets, null));
        // The failure side has one connection-based listener and an immutable empty list of sets.
        // The load outcome hub combines it with the loaded hub factory.
        failureListenerProvider = ScopedProvider.of(FailureListenerFactory.create(this.connectionProvider));
        List failureListeners = new ArrayList<>(1);
        List failureListenerSets = Collections.emptyList();
        failureListeners.add(failureListenerProvider);
        SetProvider failureSet = failureListenerSet = new SetProvider<>(failureListeners, failureListenerSets, null);
        loadOutcomeHubProvider = ScopedProvider.of(LoadOutcomeHubFactory.create(loadedEventHubFactory, failureSet));
        // The readiness monitor is built from the load hub (providerSet) and wrapped as a set by
        // readinessStoreFactory. That set is the readiness hub's only input besides an empty
        // listener list.
        readinessStoreFactory = StoreFactory.fromReadinessMonitor(readinessMonitorProvider = ScopedProvider.of(DisplayFactory.readinessMonitor(providerSet)));
        List readinessListeners = Collections.emptyList();
        List readinessListenerSets = new ArrayList<>(1);
        readinessListenerSets.add(readinessStoreFactory);
        ValueProvider readinessHub = readinessHubProvider = ScopedProvider.of(ReadinessHubFactory.create(readinessSet = new SetProvider<>(readinessListeners, readinessListenerSets, null)));
        // The reward tracker joins the reward hub and the readiness hub, so both must already be
        // assigned.
        rewardTrackerProvider = ScopedProvider.of(RewardTrackerFactory.create(this.rewardEventHubProvider, readinessHub));
        ValueProvider<RequestLoader> metadataLoader = this.requestLoader;
        ValueProvider<JSONObject> metadataJson = this.responseJson;
        // Metadata hub inputs are no single listeners and two sets: the shared metadata sets and
        // the request-loader metadata set. The hub also takes the parent context and the handler.
        metadataListenerSetProvider = ScopedProvider.of(new MetadataListenerSetFactory(metadataLoader, metadataJson));
        List metadataListeners = Collections.emptyList();
        List metadataListenerSets = new ArrayList<>(2);
        metadataListenerSets.add(interstitialComponent.sharedMetadataListeners);
        metadataListenerSets.add(metadataListenerSetProvider);
        SetProvider metadataSet = metadataListenerSet = new SetProvider<>(metadataListeners, metadataListenerSets, null);
        metadataHubProvider = ScopedProvider.of(MetadataHubFactory.create(interstitialComponent.contextProvider, metadataSet, this.requestHandler));
        ValueProvider<Context> signalContext = interstitialComponent.contextProvider;
        AppComponent signalComponent = interstitialComponent.appComponent;
        // The signal collector uses monitoringModule, the context, version info, the handler and
        // the app's monitor. The URL navigator below is built on it, and the load coordinator
        // takes it too.
        ValueProvider signalCollector = signalCollectorProvider = ScopedProvider.of(SignalCollectorFactory.create(monitoringModule, signalContext, signalComponent.versionInfo, this.requestHandler, signalComponent.monitorProvider));
        ValueProvider<Context> navigatorContext = interstitialComponent.contextProvider;
        urlNavigatorProvider = ScopedProvider.of(new UrlNavigatorFactory(factoryModule, navigatorContext, signalCollector));
        // Display hub inputs are one listener built from clientInfo and the background executor,
        // plus the shared display sets.
        displayListenerFactory = DisplayListenerFactory.create(clientInfo, interstitialComponent.appComponent.backgroundExecutor);
        List displayListeners = new ArrayList<>(1);
        List displayListenerSets = new ArrayList<>(1);
        displayListenerSets.add(interstitialComponent.sharedDisplayListeners);
        displayListeners.add(displayListenerFactory);
        ValueProvider displayHub = displayEventHubProvider = ScopedProvider.of(DisplayEventHubFactory.create(displayListenerSet = new SetProvider<>(displayListeners, displayListenerSets, null)));
        // The load coordinator is built last because it reads fields assigned above: the open,
        // click, reward, display, load and metadata hubs, the request loader, the URL navigator
        // and the signal collector. These locals only copy some of those fields.
        ValueProvider<OpenEventHub> openHub = bannerProvider;
        ValueProvider<ClickEventHub> clickHub = adDataProvider;
        ValueProvider<WebViewFactory> webViewFactory = interstitialComponent.webViewFactoryProvider;
        ValueProvider<RewardEventHub> rewardHub = this.rewardEventHubProvider;
        ValueProvider<AdUnitState> adUnitState = interstitialComponent.adUnitStateProvider;
        AppComponent coordinatorComponent = interstitialComponent.appComponent;
        loadCoordinatorProvider = ScopedProvider.of(LoadCoordinatorFactory.create(openHub, clickHub, webViewFactory, rewardHub, adUnitState, coordinatorComponent.backgroundExecutor, metadataHubProvider, this.requestLoader, urlNavigatorProvider, providerSet, signalCollectorProvider, coordinatorComponent.telemetryProvider, displayHub, coordinatorComponent.privacySettingsProvider, coordinatorComponent.connectivityProvider, coordinatorComponent.sessionProvider));
    }

    /**
     * Builds a new presenter on each call from nine values read from providers. In constructor
     * order they are: the open, impression, click and close hubs, the parent's ad unit state, then
     * the reward, video, show and load outcome hubs.
     */
    @Override
    public final FullScreenAdPresenter newFullScreenPresenter() {
        return new FullScreenAdPresenter(this.bannerProvider.get(), this.adBuilderProvider.get(), this.adDataProvider.get(), this.closeEventHubProvider.get(), this.interstitialComponent.adUnitStateProvider.get(), this.rewardEventHubProvider.get(), this.videoEventHubProvider.get(), this.showEventHubProvider.get(), this.loadOutcomeHubProvider.get());
    }

    /**
     * Takes the same nine arguments in the same order as newFullScreenPresenter, so any change to
     * that list has to be made in both.
     */
    @Override
    public final OverlayAdPresenter newOverlayPresenter() {
        return new OverlayAdPresenter(this.bannerProvider.get(), this.adBuilderProvider.get(), this.adDataProvider.get(), this.closeEventHubProvider.get(), this.interstitialComponent.adUnitStateProvider.get(), this.rewardEventHubProvider.get(), this.videoEventHubProvider.get(), this.showEventHubProvider.get(), this.loadOutcomeHubProvider.get());
    }

    /**
     * Builds a new session on each call in three stages: first a config from prefs, storage, the
     * load and close hubs, the network queue, a request context and the dispatcher; then a frozen
     * listener set; then the session itself.
     */
    @Override
    public final AdSession newAdSession() {
        Prefs adsConfig = PrefsFactory.prefs(this.settings);
        Storage serviceGenerator = ModuleProviderFactory.providePrimary(this.settings);
        LoadEventHub adsProvider = this.providerSet.get();
        CloseEventHub uuid = this.closeEventHubProvider.get();
        NetworkQueue adTransformer = this.interstitialComponent.dependencies.networkQueue;
        // This is a separate providePrimary call from the one above; its result goes into the
        // request context rather than directly into the config.
        Storage adsBatch = ModuleProviderFactory.providePrimary(this.settings);
        String adParser = AdUnitIdFactory.adUnitId(this.settings);
        DeviceInfo adSource = this.interstitialComponent.deviceInfoProvider.get();
        // The request context pairs that storage with the ad unit id derived from settings and the
        // parent's device info.
        AdRequestContext adProcessor = new AdRequestContext(adsBatch, adParser, adSource);
        ListenerDispatcher adLoader = this.executorProvider.get();
        AdSessionConfig adsTransform = new AdSessionConfig(adsConfig, serviceGenerator, adsProvider, uuid, adTransformer, adProcessor, adLoader);

        Context adQuery = this.interstitialComponent.contextProvider.get();
        // The cast throws ClassCastException if clientInfo.formatSpec is not an AdFormatSpec.
        AdFormatSpec adsRecord = (AdFormatSpec) this.clientInfo.formatSpec;

        // The frozen set collects the listeners that clientInfo returns for the event reporter,
        // plus one pair made of the ad data holder and the background pool.
        FrozenSetBuilder builder = FrozenSet.builder(2);
        Set adsBackup = this.clientInfo.listenersFor(this.eventProvider.get());
        // A null set fails here with NullPointerException and this message, rather than failing
        // later inside addAll.
        Objects.requireNonNull(adsBackup, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(adsBackup);

        AdDataHolder adsCacheHolder = this.adHolderProvider.get();
        TaskExecutor adsCacheProvider = ExecutorPool.background;
        builder.add(new ListenerPair<>(adsCacheHolder, adsCacheProvider));

        FrozenSet adSet = builder.build();
        SessionListeners adSetProvider = new SessionListeners(adSet);
        // The state saver is created fresh from clientInfo, while the click tracker, the request
        // tracer and the load outcome hub come from providers.
        AdStateSaver adsSaver = StateSaverFactory.create(this.clientInfo);
        ClickTracker adDataProvider = this.clickTrackerProvider.get();
        RequestTracer adsProducer = this.interstitialComponent.appComponent.requestTracerProvider.get();
        LoadOutcomeHub adShower = this.loadOutcomeHubProvider.get();

        return new AdSession(adsTransform, adQuery, adsRecord, adSetProvider, adsSaver, adDataProvider, adsProducer, adShower);
    }

    /**
     * Each accessor below hands back what its provider field yields. Field names differ from the
     * hubs: providerSet is the load hub, adDataProvider the click hub, bannerProvider the open hub
     * and adBuilderProvider the impression hub.
     */
    @Override
    public final LoadEventHub loadEventHub() {
        return this.providerSet.get();
    }

    @Override
    public final ClickEventHub clickEventHub() {
        return this.adDataProvider.get();
    }

    @Override
    public final OpenEventHub openEventHub() {
        return this.bannerProvider.get();
    }

    @Override
    public final ImpressionEventHub impressionEventHub() {
        return this.adBuilderProvider.get();
    }

    @Override
    public final AppEventHub appEventHub() {
        return this.appEventHubProvider.get();
    }

    @Override
    public final AdLoadCoordinator loadCoordinator() {
        return this.loadCoordinatorProvider.get();
    }

    @Override
    public final RewardTracker rewardTracker() {
        return this.rewardTrackerProvider.get();
    }

    @Override
    public final RewardEventHub rewardEventHub() {
        return this.rewardEventHubProvider.get();
    }

}
