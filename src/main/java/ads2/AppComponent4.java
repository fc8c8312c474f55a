/*
 * Builds and holds the object graph for one ad-loading scope. The constructor stores the caller's
 * holders and a parent component, then wires a long chain of provider fields in which later
 * providers are built from earlier ones, so the order of assignments in the constructor carries
 * meaning. Most providers are wrapped with ScopedProviders.cached and are read lazily through
 * get(). adLoaderTask is the main consumer: it pulls values from those providers, constructs
 * thirty-three signal collectors directly and passes everything to AdLoaderTasks.create.
 * buildSignalSet, buildNativeNames and the three context helpers support that method, while the
 * subcomponent methods hand this component to per-slot components.
 */
package ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.collections.MapsKt;

public final class AppComponent4 extends AdComponentBase {
    /**
     * Supplies the shared providers this component draws on, such as config, executors, storage,
     * the upload queue, the HTTP client and the proxy settings. It is read both during
     * construction and on every adLoaderTask call.
     */
    public final AppComponent3 parentComponent;
    public final adapters.AdapterSource adapterSource;
    public final BindingSource bindingSource;
    /**
     * Seeds the request context, client, session and extras modules in the constructor.
     * adLoaderTask also passes it to ClientModule.clientInfo many times and reads its extras
     * Bundle and adUnitId directly for two collectors.
     */
    public final ValueHolder sessionStore;
    public final app.util4.ErrorLogger errorLogger;
    public final ParentComponent eventBus;
    /**
     * Only its container view group is used here, handed to the ViewSignal that adLoaderTask
     * builds.
     */
    public final AdViewHolder viewHolder;
    /**
     * Feeds buildNativeNames, the data signal set through dataSetProvider, and both data binding
     * factories.
     */
    public final AdDataSource dataSource;
    /**
     * Wrapped with InstanceProvider.ofNullable for the graph and also passed directly to
     * SettingsSignal in adLoaderTask. The constructor performs no null check on it.
     */
    public final SettingsHolder settingsHolder;
    /**
     * Like settingsHolder, wrapped with InstanceProvider.ofNullable and also passed directly to
     * AppContextSignal as collector 24.
     */
    public final AppContext appExtras;
    public ProviderFactory3 requestContextFactory;
    /**
     * The source that getContext and getAppInfoHolder read. It is assigned near the start of the
     * constructor, before anything that depends on it.
     */
    public LazyProvider3<RequestContext> requestContextProvider;
    public ListenerFactory listenerFactory;
    public ClientModule clientModule;
    public LazyProvider3<AdService> adServiceProvider;
    /**
     * Built from the parent config and adServiceProvider. buildSignalSet reads it, and
     * adLoaderTask reads it for two session ids and the session itself.
     */
    public LazyProvider3<AdSession> sessionProvider;
    public ComponentModule componentModule;
    public AdProvidersModule requestModule;
    public LazyProvider3<String> nameProvider;
    public LazyProvider3<AdState> stateProvider;
    public InstanceProvider settingsHolderInstance;
    public LazyProvider3<AdRequestTracker> requestTrackerProvider;
    public LazyProvider3<ListenerBinding<AdLoadListener>> trackerListenerProvider;
    public ContextHelperFactory contextHelperFactory;
    public LazyProvider3<BannerConfig> bannerConfigProvider;
    public LazyProvider3<ListenerBinding<AdLoadListener>> interstitialListenerProvider;
    public LazyProvider3<BannerSettings> bannerSettingsProvider;
    public LazyProvider3<MediationConfig> mediationConfigProvider;
    public LazyProvider3<ListenerBinding<AdLoadListener>> mediationListenerProvider;
    public LazyProvider3<AdEventSource> eventSourceProvider;
    public DispatchFactory dispatchFactory;
    public LazyProvider3<ListenerBinding<AdLoadListener>> dispatchListenerProvider;
    /**
     * A second context source, separate from requestContextProvider. getApplicationInfo and
     * several signals read this one while getContext reads the other, so swapping one for the
     * other changes which context a signal sees.
     */
    public LazyProvider3<Context> contextProvider;
    public StateFactory stateFactory;
    public LazyProvider3<AdExecutor> adExecutorProvider;
    public LazyProvider3<ModeHandler> signalsModeProvider;
    public LazyProvider3<ModeHandler> rendererModeProvider;
    /**
     * Maps each RenderMode to its handler provider; the constructor fills it with exactly two
     * entries, SIGNALS and RENDERER.
     */
    public ProviderMap modeHandlerMap;
    public ModeProviderFactory modeProviderFactory;
    public LazyProvider3<Set<ListenerBinding<SignalListener>>> modeListenersProvider;
    public ProviderSet defaultRequestSet;
    public LazyProvider3<ExtraConfig> extraConfigProvider;
    public LazyProvider3<ListenerBinding<SignalListener>> extraListenerProvider;
    public SetProviderFactory setProviderFactory;
    public AdProvidersModule executorListenerModule;
    public LazyProvider3<ListenerBinding<SignalListener>> executorListenerProvider;
    public ProviderSet signalListenerSet;
    public SetWrapperFactory setWrapperFactory;
    public LazyProvider3<AdEventDispatcher> dispatcherProvider;
    public LazyProvider3<RequestSignalSource> signalSourceProvider;
    public LoaderConfigFactory loaderConfigFactory;
    public LazyProvider3<TimeoutPolicy> timeoutPolicyProvider;
    public LazyProvider3<NativeLoader> nativeLoaderProvider;
    public LazyProvider3<ScriptContext> scriptContextProvider;
    public ClickBindingFactory clickBindingFactory;
    public LazyProvider3<ListenerBinding<ClickListener>> trackerClickProvider;
    public LazyProvider3<ListenerBinding<ClickListener>> mediationClickProvider;
    public EventBindingFactory eventClickFactory;
    public ModuleClickFactory moduleClickFactory;
    public PackageManagerFactory packageManagerFactory;
    public LazyProvider3<PackageInfo> packageInfoProvider;
    public LazyProvider3<StatsResult<String>> statsProvider;
    public PackageSignalFactory packageSignalFactory;
    public ViewSignalFactory viewSignalFactory;
    public SetProvider dataSetProvider;
    public AdProvidersModule dataSetModule;
    public ProviderSet dataSignalSet;
    public ViewSignalSourceFactory viewSignalSourceFactory;
    public SessionModule sessionModule;
    public SignalCollectorFactory signalCollectorFactory;
    public UploadSignalFactory uploadSignalFactory;
    public ClientSignalFactory clientSignalFactory;
    public ProviderSignalFactory providerSignalFactory;
    public SerializerSignalFactory serializerSignalFactory;
    public ContextSignalFactory contextSignalFactory;
    public ListSignalFactory listSignalFactory;
    public SessionExtrasFactory sessionExtrasFactory;
    public SessionFactory sessionExtrasSignalFactory;
    public ContextHelperFactory componentContextFactory;
    public PackageInfoFactory packageInfoSignalFactory;
    public ContextSignalModule contextSignalModule;
    public SettingsSignalFactory settingsSignalFactory;
    public StorageSignalFactory storageSignalFactory;
    public SessionFactory componentSessionFactory;
    public LazyProvider3<StatsResult<String>> resourceStatsProvider;
    public ListenerFactory resourceStatsListenerFactory;
    public StorageSignalModule storageSignalModule;
    public TrackerSignalFactory trackerSignalFactory;
    public TimeSource localTimeSource;
    public EventBindingFactory transportEventFactory;
    public DeviceSignalFactory deviceSignalFactory;
    public ContextFactory httpContextFactory;
    public StatsFactory proxyStatsFactory;
    public TimerSignalFactory timerSignalFactory;
    public LazyProvider3<SignalQueue> signalQueueProvider;
    public ApiSignalFactory apiSignalFactory;
    public ScheduledSignalFactory scheduledSignalFactory;
    public ComponentSignalFactory componentSignalFactory;
    public InstanceProvider appExtrasInstance;
    public ExtrasSignalFactory extrasSignalFactory;
    public NameSignalFactory nameSignalFactory;
    public WorkerSignalFactory workerSignalFactory;
    /**
     * Holds the thirty-three collector factories added by signalBuilder in the constructor.
     */
    public ProviderSet signalCollectorSet;
    public SignalSetFactory signalSetFactory;
    public RequestInfoFactory requestInfoFactory;
    public ClientConfigFactory clientConfigFactory;
    public ExecutorConfigFactory executorConfigFactory;
    public LoaderSettingsFactory loaderSettingsFactory;
    public LazyProvider3<LoaderSettings> loaderSettingsProvider;
    public LazyProvider3<ListenerBinding<ClickListener>> loaderClickProvider;
    public ProviderSet clickListenerSet;
    public LazyProvider3<ClickHandler> clickHandlerProvider;
    public SessionExtrasModule sessionExtrasModule;
    public LazyProvider3<NativeAdFactory> nativeAdFactoryProvider;
    public DataBindingFactory dataBindingFactory;
    public SessionSignalFactory sessionSignalFactory;
    public ContextModule moduleContext;
    public RecursiveRendererFactory recursiveRendererFactory;
    public ProviderMap recursiveRendererMap;
    public InstanceProvider componentInstance;
    public ThirdPartyLoaderFactory thirdPartyLoaderFactory;
    public RendererFactory thirdPartyRendererFactory;
    public AdProvidersModule signalQueueModule;
    public DispatchFactory rtbDispatchFactory;
    public RendererFactory rtbRendererFactory;
    public ProviderMap thirdPartyRendererMap;
    public LazyProvider3<host.HostInfo> hostInfoProvider;
    public LazyProvider3<HostConfig> hostConfigProvider;
    public LazyProvider3<RequestIdSource> requestIdProvider;
    public ThreadConfigFactory threadConfigFactory;
    public LazyProvider3<FirstPartyLoader> firstPartyLoaderProvider;
    public LazyProvider3<FirstPartyCache> firstPartyCacheProvider;
    public FirstPartyRequestFactory firstPartyRequestFactory;
    public DispatchFactory firstPartyDispatchFactory;
    public FirstPartyAdapterFactory firstPartyAdapterFactory;
    public FirstPartyRendererFactory firstPartyRendererFactory;
    public ProviderMap firstPartyRendererMap;
    public LazyProvider3<RendererGroup<RendererConfig>> rendererConfigProvider;
    /**
     * Declared without a type argument, so adLoaderTask casts the value from get() to
     * RendererGroup.
     */
    public LazyProvider3 rendererGroupProvider;
    public LazyProvider3<ListenerBinding<ImpressionListener>> impressionListenerProvider;
    public ProviderSet impressionListenerSet;
    public LazyProvider3<ImpressionTracker> impressionTrackerProvider;
    public ContextResourcesFactory contextResourcesFactory;
    public ConfigFetcherFactory configFetcherFactory;
    public ConfigFetchFactory configFetchFactory;
    public LoaderConfigFactory loaderEventFactory;
    public ViewSignalFactory moduleViewFactory;
    public AdapterSessionFactory adapterSessionFactory;
    public EventListenerFactory eventListenerFactory;
    public ModuleEventFactory moduleEventFactory;
    public SessionEventFactory sessionEventFactory;
    public LazyProvider3<ListenerBinding<AppEventListener>> appEventListenerProvider;
    public EventBindingModule eventBindingModule;
    public SetProvider moduleSetProvider;
    public AdapterEventFactory adapterEventFactory;
    public LazyProvider3<ListenerBinding<RewardListener>> rewardListenerProvider;
    public ContextSourceFactory contextEventFactory;
    public AdProvidersModule moduleProvidersModule;
    public ModulePlaybackFactory modulePlaybackFactory;
    public ModuleVideoFactory moduleVideoFactory;
    public LazyProvider3<ListenerBinding<VideoListener>> adapterVideoProvider;
    public LazyProvider3<ListenerBinding<VideoListener>> trackerVideoProvider;
    public LazyProvider3<ListenerBinding<VideoListener>> mediationVideoProvider;
    public EventVideoFactory eventVideoFactory;
    public ModuleAudioFactory moduleAudioFactory;
    public ClientModule moduleClientModule;
    public LazyProvider3<ListenerBinding<VideoListener>> loaderVideoProvider;
    public StorageSignalModule eventMuteFactory;
    public ModuleMuteFactory moduleMuteFactory;
    public ProviderSet muteListenerSet;
    public LazyProvider3<VideoController> videoControllerProvider;
    public DataBindingFactory moduleDataBindingFactory;
    public RewardedSignalFactory rewardedSignalFactory;
    public ModuleRewardFactory moduleRewardFactory;
    public ModuleEventBindingFactory moduleEventBindingFactory;
    public ModuleOverlayFactory moduleOverlayFactory;
    public ModuleInfoFactory moduleInfoFactory;
    public ProviderSet infoListenerSet;
    public LazyProvider3<InfoController> infoControllerProvider;

    /**
     * appHelpers, fieldMath and appModule are not stored as fields; they reach the graph only
     * through the factories built from them here. Every provider field is assigned in dependency
     * order, so moving an assignment above one it reads would pass a null field into a factory.
     */
    public AppComponent4(AppComponent3 parentComponent, AdViewHolder viewHolder, AdDataSource dataSource,
            adapters.AdapterSource adapterSource, app.support.AppHelpers appHelpers, com.welvolin.profile.FieldMath fieldMath,
            BindingSource bindingSource, AdModule appModule, ValueHolder sessionStore, app.util4.ErrorLogger errorLogger,
            ParentComponent eventBus, SettingsHolder settingsHolder, AppContext appExtras) {
        super();
        this.parentComponent = parentComponent;
        this.adapterSource = adapterSource;
        this.bindingSource = bindingSource;
        this.sessionStore = sessionStore;
        this.errorLogger = errorLogger;
        this.eventBus = eventBus;
        this.viewHolder = viewHolder;
        this.dataSource = dataSource;
        this.settingsHolder = settingsHolder;
        this.appExtras = appExtras;
        // Request context chain: a ProviderFactory3 over sessionStore feeds ContextSourceFactory
        // together with errorLogger and the parent's requestConfig. The cached result backs
        // getContext, getAppInfoHolder, listenerFactory, componentModule and contextHelperFactory,
        // which is why it is built first.
        ProviderFactory3 contextFactory = requestContextFactory = ProviderFactory3.forHolder(sessionStore);
        LazyProvider3 contextSource = requestContextProvider = ScopedProviders.cached(
                ContextSourceFactory.create(errorLogger, parentComponent.requestConfig, contextFactory));
        this.listenerFactory = new ListenerFactory(errorLogger, contextSource);
        ClientModule client = this.clientModule = ClientModule.create(sessionStore);
        LazyProvider3<settings.AdConfig> config = parentComponent.config;
        ListenerFactory listeners = this.listenerFactory;
        // The ad service combines the parent config, the listener factory built just above and the
        // client module. sessionProvider on the next line is built from it, so this assignment
        // must come first.
        LazyProvider3 serviceSource = adServiceProvider = ScopedProviders.cached(new AdServiceFactory(config, listeners, client));
        this.sessionProvider = ScopedProviders.cached(SessionFactory.create(parentComponent.config, serviceSource));
        // componentModule is assigned inside the argument and then wrapped into requestModule.
        // Many later factories read this.componentModule, so nothing that uses it may move above
        // this line.
        requestModule = AdProvidersModule.createFactory(this.componentModule = ComponentModule.create(errorLogger, requestContextProvider));
        LazyProvider3 nameSource = nameProvider = ScopedProviders.cached(concurrent.NameSource.instance);
        // Ad state draws on the parent's context and storage modules, requestModule,
        // TimeHelper.lock and the cached name source assigned on the previous line.
        this.stateProvider = ScopedProviders.cached(AdStateFactory.create(parentComponent.contextModule, requestModule,
                parentComponent.storageModule, app.concurrent.TimeHelper.lock, nameSource));
        ProviderBase settingsInstance;
        // settingsHolder is wrapped once here, and the same provider backs both the request
        // tracker below and settingsSignalFactory later.
        ProviderBase settingsSource = settingsInstance = InstanceProvider.ofNullable(settingsHolder);
        settingsHolderInstance = (InstanceProvider) settingsInstance;
        LazyProvider3 trackerSource = this.requestTrackerProvider = ScopedProviders.cached(
                RequestTrackerFactory.create(this.stateProvider, settingsSource));
        // The default executor factory is held in a local until the first-party chain further down
        // reuses it for dispatch, adapter and renderer.
        ExecutorFactory defaultExecutor = executors.ExecutorFactories.DEFAULT;
        this.trackerListenerProvider = ScopedProviders.cached(TrackerListenerFactory.create(trackerSource));
        ContextHelperFactory contextHelper = this.contextHelperFactory = ContextHelperFactory.create(errorLogger, requestContextProvider);
        // bannerConfigProvider is assigned inside the argument expression, so it is set at the
        // same moment the interstitial binding is built and before any later reader.
        this.interstitialListenerProvider = ScopedProviders.cached(ComponentModule.interstitialBinding(fieldMath,
                bannerConfigProvider = ScopedProviders.cached(BannerConfigFactory.create(this.componentModule, this.clientModule,
                        parentComponent.storageModule, contextHelper, parentComponent.eventSink))));
        // Evaluated from the innermost call outward: bannerSettingsProvider is set first, then
        // mediationConfigProvider, then mediationListenerProvider. bannerSettingsProvider later
        // feeds extraConfigProvider, and mediationConfigProvider later feeds the mediation click
        // and video providers.
        mediationListenerProvider = ScopedProviders.cached(MediationListenerFactory.create(
                mediationConfigProvider = ScopedProviders.cached(MediationConfigFactory.create(
                        this.bannerSettingsProvider = ScopedProviders.cached(
                                BannerSettingsFactory.create(parentComponent.pingSender, this.listenerFactory)),
                        parentComponent.pingSender))));
        LazyProvider3<TokenCache> tokenCache = parentComponent.tokenCache;
        InstanceProvider contextRef = parentComponent.contextRef;
        // The event source pairs the parent token cache with the parent context reference. Many
        // event and click binding factories below take this provider, so it has to exist before
        // them.
        eventSourceProvider = ScopedProviders.cached(new ComponentModule(tokenCache, contextRef));
        // dispatchFactory is assigned inside the argument and combines componentModule with the
        // parent transport factory; the resulting listener is the last value added by
        // buildSignalSet.
        dispatchListenerProvider = ScopedProviders.cached(RequestTrackerFactory.listenerFor(
                dispatchFactory = DispatchFactory.create(this.componentModule, parentComponent.transportFactory)));
        ComponentModule component = this.componentModule;
        contextProvider = ScopedProviders.cached(new ContextFactory(sessionStore, component));
        // Unlike most factories here, stateFactory is not wrapped with ScopedProviders.cached.
        // adLoaderTask wraps it with ScopedProviders.lazy on each use, and configFetcherFactory
        // also receives it.
        stateFactory = StateFactory.create(parentComponent.contextModule, parentComponent.executor,
                parentComponent.crashReporter, parentComponent.reporterModule, parentComponent.handlerRegistry);
        adExecutorProvider = ScopedProviders.cached(AdExecutorFactory.INSTANCE);
        signalsModeProvider = ScopedProviders.cached(renderers.SignalsModeFactory.INSTANCE);
        rendererModeProvider = ScopedProviders.cached(renderers.RendererModeFactory.INSTANCE);
        int mapMarker = ProviderMap.initMarker;
        // Mode handlers keyed by render mode
        AbstractMap modeMap = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        RenderMode signalsMode = RenderMode.SIGNALS;
        LazyProvider3<ModeHandler> signalsHandler = signalsModeProvider;
        // The key is a constant and cannot be null; the provider check throws NullPointerException
        // with the message "provider" if the field read above had not been assigned yet.
        Objects.requireNonNull(signalsMode, "key");
        Objects.requireNonNull(signalsHandler, "provider");
        modeMap.put(signalsMode, signalsHandler);
        RenderMode rendererMode = RenderMode.RENDERER;
        LazyProvider3<ModeHandler> rendererHandler = rendererModeProvider;
        Objects.requireNonNull(rendererMode, "key");
        Objects.requireNonNull(rendererHandler, "provider");
        modeMap.put(rendererMode, rendererHandler);
        // The second argument is null, as it is in every ProviderMap and ProviderSet built in this
        // constructor.
        ProviderMap modeProviders = modeHandlerMap = new ProviderMap<>(modeMap, null);
        LazyProvider3<AdState> state = this.stateProvider;
        // modeProviderFactory is built from the ad state and the mode map, and its listener set
        // becomes one of the collection contributors of signalListenerSet below.
        modeListenersProvider = ScopedProviders.cached(SignalListenerFactory.forModes(
                modeProviderFactory = new ModeProviderFactory(state, modeProviders)));
        int setMarker = ProviderSet.initMarker;
        List requestProviders = new ArrayList<>(1);
        List requestCollections = Collections.emptyList();
        requestProviders.add(crypto.field.DefaultRequestConfig.mapInstance);
        // One provider, DefaultRequestConfig.mapInstance, and no collection contributors;
        // extraConfigProvider consumes the resulting set together with banner settings and config.
        ProviderSet requestSet = defaultRequestSet = new ProviderSet<>(requestProviders, requestCollections, null);
        extraListenerProvider = ScopedProviders.cached(ExtraListenerFactory.create(
                extraConfigProvider = ScopedProviders.cached(ExtraConfigFactory.create(this.bannerSettingsProvider, requestSet, parentComponent.config))));
        LazyProvider3<AdEventSource> eventSource = eventSourceProvider;
        // setProviderFactory pairs bindingSource with the event source and is added as the second
        // collection contributor of signalListenerSet.
        setProviderFactory = new SetProviderFactory(bindingSource, eventSource);
        executorListenerProvider = ScopedProviders.cached(SignalListenerFactory.forExecutor(
                executorListenerModule = AdProvidersModule.createPackageFactory(adExecutorProvider)));
        // signalProviders ends up holding one entry, the extra listener, while signalCollections
        // holds the mode listeners and setProviderFactory. ListenerSets.of receives
        // signalProviders twice with executorListenerProvider between them, the same call shape
        // used for the click listener set.
        ArrayList signalProviders = new ArrayList<>(2);
        ArrayList signalCollections = new ArrayList<>(2);
        signalCollections.add(modeListenersProvider);
        signalProviders.add(extraListenerProvider);
        signalCollections.add(setProviderFactory);
        SetWrapperFactory setWrapper = setWrapperFactory = SetWrapperFactory.create(
                signalListenerSet = ListenerSets.of(signalProviders, executorListenerProvider, signalProviders, signalCollections, null));
        // The dispatcher pairs the parent scheduled executor with the wrapped signal listener set.
        // statsProvider, requestInfoFactory, both renderer factories and adLoaderTask all read
        // dispatcherProvider, so it is built before them.
        dispatcherProvider = ScopedProviders.cached(DispatcherFactory.create(parentComponent.scheduledExecutor, setWrapper));
        signalSourceProvider = ScopedProviders.cached(SignalSourceFactory.create(this.contextHelperFactory));
        loaderConfigFactory = LoaderConfigFactory.create(parentComponent.dispatcher, parentComponent.analyticsFactory, parentComponent.eventLogger);
        LazyProvider3 timeoutSource = timeoutPolicyProvider = ScopedProviders.cached(timeouts.TimeoutPolicyFactory.INSTANCE);
        LazyProvider3<settings.AdConfig> loaderConfig = parentComponent.config;
        LoaderConfigFactory loaderConfigs = loaderConfigFactory;
        // The native loader combines appModule, parent config, loaderConfigFactory and the cached
        // timeout policy; nativeAdFactoryProvider and adLoaderTask both read it.
        nativeLoaderProvider = ScopedProviders.cached(new NativeLoaderFactory(appModule, loaderConfig, loaderConfigs, timeoutSource));
        LazyProvider3 scriptSource = scriptContextProvider = ScopedProviders.cached(
                ScriptContextFactory.create(this.componentModule, this.listenerFactory));
        // The script context provider assigned just above is passed in here, so it must be
        // assigned before this line.
        clickBindingFactory = new ClickBindingFactory(appHelpers, scriptSource);
        this.trackerClickProvider = ScopedProviders.cached(ClickListenerFactory.create(this.requestTrackerProvider));
        mediationClickProvider = ScopedProviders.cached(MediationClickFactory.create(mediationConfigProvider));
        LazyProvider3<AdEventSource> clickEventSource = eventSourceProvider;
        eventClickFactory = new EventBindingFactory(bindingSource, clickEventSource);
        moduleClickFactory = ModuleClickFactory.create(appModule);
        // The package manager factory reads contextProvider, not requestContextProvider;
        // packageInfoProvider on the next line takes both the context and this factory.
        PackageManagerFactory packageManager = packageManagerFactory = PackageManagerFactory.create(contextProvider);
        this.packageInfoProvider = ScopedProviders.cached(PackageInfoFactory.create(contextProvider, packageManager));
        statsProvider = ScopedProviders.cached(StatsFactory.create(dispatcherProvider, contextProvider));
        ClientModule packageClient = this.clientModule;
        LazyProvider3<PackageInfo> packageInfoSource = this.packageInfoProvider;
        ContextHelperFactory packageContextHelper = this.contextHelperFactory;
        packageSignalFactory = new PackageSignalFactory(packageClient, packageInfoSource, packageContextHelper);
        // viewSignalFactory is built from viewHolder alone and later joins
        // viewSignalSourceFactory.
        this.viewSignalFactory = new ViewSignalFactory(viewHolder, 0);
        // dataSource becomes a set provider and then a module; that module is the only collection
        // contributor of dataSignalSet, beside the single SignalDefaults.instance provider.
        SetProvider dataSet = this.dataSetProvider = new SetProvider(dataSource, 1);
        dataSetModule = new AdProvidersModule(dataSet, 1);
        List dataProviders = new ArrayList<>(1);
        List dataCollections = new ArrayList<>(1);
        dataCollections.add(dataSetModule);
        // The same SignalDefaults instance is reused for the data set and is passed to
        // apiSignalFactory and workerSignalFactory below.
        SignalDefault signalDefault = concurrent.SignalDefaults.instance;
        dataProviders.add(signalDefault);
        // dataSignalSet feeds viewSignalSourceFactory, providerSignalFactory and
        // listSignalFactory, so it is built before all three.
        ProviderSet dataSignals = dataSignalSet = new ProviderSet<>(dataProviders, dataCollections, null);
        LazyProvider3<TaskExecutor> clockSource = parentComponent.clockProvider;
        ViewSignalFactory viewSignals = this.viewSignalFactory;
        LazyProvider3<Context> viewContext = contextProvider;
        viewSignalSourceFactory = new ViewSignalSourceFactory(clockSource, viewSignals, viewContext, dataSignals);
        // sessionModule is assigned inside the argument because serializerSignalFactory and
        // nativeAdFactoryProvider read it later.
        signalCollectorFactory = SignalCollectorFactory.create(sessionModule = SessionModule.create(sessionStore, this.sessionProvider),
                parentComponent.packageName, this.sessionProvider, scriptContextProvider, this.clientModule);
        LazyProvider3<UploadQueue<UploadItem>> uploadQueue = parentComponent.uploadQueue;
        ClientModule uploadClient = this.clientModule;
        ComponentModule uploadComponent = this.componentModule;
        LazyProvider3<ProxyConfig> proxyFactory = parentComponent.proxyFactory;
        uploadSignalFactory = new UploadSignalFactory(uploadQueue, uploadClient, uploadComponent, proxyFactory);
        clientSignalFactory = ClientSignalFactory.create(uploadClient);
        providerSignalFactory = ProviderSignalFactory.create(parentComponent.clockProvider, this.componentModule, dataSignalSet);
        serializerSignalFactory = SerializerSignalFactory.create(sessionModule, parentComponent.clockProvider, parentComponent.queueProvider);
        LazyProvider3<Context> signalContext = contextProvider;
        contextSignalFactory = new ContextSignalFactory(signalContext);
        listSignalFactory = ListSignalFactory.create(dataSignalSet);
        // sessionExtrasFactory is assigned inside the argument, then wrapped by
        // SessionFactory.forExtras into the factory that signalBuilder adds.
        sessionExtrasSignalFactory = SessionFactory.forExtras(sessionExtrasFactory = SessionExtrasFactory.create(sessionStore));
        ComponentModule contextComponent = this.componentModule;
        componentContextFactory = new ContextHelperFactory(contextComponent);
        packageInfoSignalFactory = PackageInfoFactory.forManager(packageManagerFactory, this.packageInfoProvider);
        contextSignalModule = ContextSignalModule.create(parentComponent.contextModule, requestContextFactory);
        settingsSignalFactory = SettingsSignalFactory.create(settingsHolderInstance);
        ClientModule storageClient = this.clientModule;
        StorageModule storageModule = parentComponent.storageModule;
        storageSignalFactory = new StorageSignalFactory(storageClient, storageModule);
        componentSessionFactory = SessionFactory.forComponent(this.componentModule);
        LazyProvider3<ResourceConfig> resources = parentComponent.resourcesProvider;
        ComponentModule resourceComponent = this.componentModule;
        // resourceStatsProvider is cached and assigned inside the argument; adLoaderTask reads it
        // directly for StatsSignal at collector index 10.
        resourceStatsListenerFactory = ListenerFactory.forStats(
                resourceStatsProvider = ScopedProviders.cached(new ResourceStatsFactory(resources, resourceComponent)));
        storageSignalModule = StorageSignalModule.create(this.componentModule, parentComponent.storageModule);
        trackerSignalFactory = TrackerSignalFactory.create(this.componentModule);
        localTimeSource = TimeSource.create();
        LazyProvider3<TransportConfig> transport = parentComponent.transportFactory;
        ComponentModule transportComponent = this.componentModule;
        transportEventFactory = new EventBindingFactory(transport, transportComponent);
        deviceSignalFactory = DeviceSignalFactory.create();
        httpContextFactory = ContextFactory.fromHttpClient(parentComponent.httpClientFactory);
        proxyStatsFactory = StatsFactory.forProxy(parentComponent.proxyFactory);
        timerSignalFactory = TimerSignalFactory.create(parentComponent.timerProvider, parentComponent.scheduledExecutor,
                this.contextHelperFactory, packageManagerFactory, this.clientModule);
        // The signal queue provider is cached here and read both by apiSignalFactory and by
        // signalQueueModule for the RTB renderer.
        LazyProvider3 queueSource = signalQueueProvider = ScopedProviders.cached(QueueFactory.create(parentComponent.queueProvider));
        apiSignalFactory = ApiSignalFactory.create(parentComponent.scheduledExecutor, signalDefault, parentComponent.apiClient,
                contextProvider, this.clientModule, queueSource);
        ComponentModule scheduledComponent = this.componentModule;
        LazyProvider3<ScheduledExecutorService> scheduledExecutor = parentComponent.scheduledExecutor;
        scheduledSignalFactory = new ScheduledSignalFactory(scheduledComponent, scheduledExecutor);
        componentSignalFactory = new ComponentSignalFactory(scheduledComponent);
        ProviderBase extrasInstance;
        // appExtras is wrapped with ofNullable in the same way as settingsHolder above.
        ProviderBase extrasSource = extrasInstance = InstanceProvider.ofNullable(appExtras);
        appExtrasInstance = (InstanceProvider) extrasInstance;
        extrasSignalFactory = ExtrasSignalFactory.create(extrasSource);
        nameSignalFactory = NameSignalFactory.create(nameProvider);
        workerSignalFactory = WorkerSignalFactory.create(parentComponent.workerPool, this.clientModule, signalDefault);
        // The builder is sized for 33 entries, matching the 33 add calls that follow. Two entries
        // come straight from the parent, uploadQueue and requestTracker, rather than from
        // factories built here.
        ProviderSetBuilder signalBuilder = new ProviderSetBuilder(33, 0);
        signalBuilder.add(packageSignalFactory);
        signalBuilder.add(viewSignalSourceFactory);
        signalBuilder.add(signalCollectorFactory);
        signalBuilder.add(uploadSignalFactory);
        signalBuilder.add(clientSignalFactory);
        signalBuilder.add(providerSignalFactory);
        signalBuilder.add(serializerSignalFactory);
        signalBuilder.add(contextSignalFactory);
        signalBuilder.add(listSignalFactory);
        signalBuilder.add(sessionExtrasSignalFactory);
        signalBuilder.add(componentContextFactory);
        signalBuilder.add(packageInfoSignalFactory);
        signalBuilder.add(contextSignalModule);
        signalBuilder.add(settingsSignalFactory);
        signalBuilder.add(storageSignalFactory);
        signalBuilder.add(componentSessionFactory);
        signalBuilder.add(resourceStatsListenerFactory);
        signalBuilder.add(storageSignalModule);
        signalBuilder.add(parentComponent.uploadQueue);
        signalBuilder.add(trackerSignalFactory);
        signalBuilder.add(parentComponent.requestTracker);
        signalBuilder.add(localTimeSource);
        signalBuilder.add(transportEventFactory);
        signalBuilder.add(deviceSignalFactory);
        signalBuilder.add(httpContextFactory);
        signalBuilder.add(proxyStatsFactory);
        signalBuilder.add(timerSignalFactory);
        signalBuilder.add(apiSignalFactory);
        signalBuilder.add(scheduledSignalFactory);
        signalBuilder.add(componentSignalFactory);
        signalBuilder.add(extrasSignalFactory);
        signalBuilder.add(nameSignalFactory);
        signalBuilder.add(workerSignalFactory);
        ProviderSet collectors = signalCollectorSet = signalBuilder.build();
        // The collector set is wrapped in SignalSetFactory and passed as the last argument to
        // requestInfoFactory together with the dispatcher, storage, package, stats, context-helper
        // and name providers.
        SignalSetFactory signalSets = signalSetFactory = new SignalSetFactory(collectors);
        RequestInfoFactory requestInfo = requestInfoFactory = RequestInfoFactory.create(dispatcherProvider, parentComponent.storageModule,
                packageManagerFactory, requestModule, this.packageInfoProvider, statsProvider, this.contextHelperFactory, nameProvider, signalSets);
        ComponentModule loaderComponent = this.componentModule;
        ClientConfigFactory clientConfig = clientConfigFactory = new ClientConfigFactory(loaderComponent);
        LazyProvider3<TaskExecutor> mainExecutor = parentComponent.mainExecutor;
        // executorConfigFactory pairs the client config with the parent main executor and then
        // feeds LoaderSettingsFactory on the next statement.
        ExecutorConfigFactory executorConfig = this.executorConfigFactory = new ExecutorConfigFactory(clientConfig, mainExecutor);
        LazyProvider3<AdExecutor> loaderExecutor = adExecutorProvider;
        // Built from the inside out: LoaderSettingsFactory, then PackageManagerFactory.forLoader
        // cached as loaderSettingsProvider, then the click binding cached as loaderClickProvider.
        // loaderVideoProvider reads loaderSettingsProvider further down.
        loaderClickProvider = ScopedProviders.cached(ContextFactory.clickBindingFor(this.loaderSettingsProvider = ScopedProviders.cached(
                PackageManagerFactory.forLoader(this.loaderSettingsFactory = new LoaderSettingsFactory(loaderComponent, requestInfo, loaderExecutor, executorConfig)))));
        // Three provider bindings (script-based clicks, tracker and mediation) and two collection
        // contributors (event and appModule clicks). loaderClickProvider is passed separately to
        // ListenerSets.of, in the same position executorListenerProvider holds for the signal
        // listener set.
        ArrayList clickProviders = new ArrayList<>(4);
        ArrayList clickCollections = new ArrayList<>(2);
        clickProviders.add(clickBindingFactory);
        clickProviders.add(this.trackerClickProvider);
        clickProviders.add(mediationClickProvider);
        clickCollections.add(eventClickFactory);
        clickCollections.add(moduleClickFactory);
        // clickHandler() returns this cached provider's value, and adLoaderTask passes the same
        // provider's value into the native request.
        this.clickHandlerProvider = ScopedProviders.cached(SessionModule.clickHandlerFor(appModule,
                this.clickListenerSet = ListenerSets.of(clickProviders, loaderClickProvider, clickProviders, clickCollections, null)));
        SessionExtrasModule extrasModule = this.sessionExtrasModule = SessionExtrasModule.create(sessionStore);
        // Combines the native loader, storage, sessionModule, package name, context, the session
        // extras module assigned just above, config and resources.
        this.nativeAdFactoryProvider = ScopedProviders.cached(NativeAdFactoryProvider.create(nativeLoaderProvider, parentComponent.storageModule,
                sessionModule, parentComponent.packageName, contextProvider, extrasModule, parentComponent.config, parentComponent.resourcesProvider));
        this.dataBindingFactory = new DataBindingFactory(dataSource, 1);
        this.sessionSignalFactory = new SessionSignalFactory(sessionStore);
        ContextModule moduleContextSource = this.moduleContext = ContextModule.forModule(appModule);
        InstanceProvider recursiveContextRef = parentComponent.contextRef;
        DataBindingFactory recursiveBindings = this.dataBindingFactory;
        SessionSignalFactory recursiveSignals = this.sessionSignalFactory;
        this.recursiveRendererFactory = new RecursiveRendererFactory(recursiveContextRef, recursiveBindings, recursiveSignals, moduleContextSource);
        // Renderer factories keyed by renderer name
        AbstractMap recursiveMap = new LinkedHashMap<>(MapsKt.mapCapacity(1));
        RecursiveRendererFactory recursiveRenderer = this.recursiveRendererFactory;
        Objects.requireNonNull("RecursiveRendererNative", "key");
        Objects.requireNonNull(recursiveRenderer, "provider");
        recursiveMap.put("RecursiveRendererNative", recursiveRenderer);
        this.recursiveRendererMap = new ProviderMap<>(recursiveMap, null);
        ProviderBase componentSelf;
        // Wraps this component itself so the third-party loader, the RTB dispatch and the
        // first-party renderer factories can receive it as a provider.
        ProviderBase componentSource = componentSelf = InstanceProvider.of(this);
        this.componentInstance = (InstanceProvider) componentSelf;
        LazyProvider3<Context> thirdPartyContext = contextProvider;
        LazyProvider3<Executor> executor = parentComponent.executor;
        ThirdPartyLoaderFactory thirdPartyLoader = this.thirdPartyLoaderFactory = new ThirdPartyLoaderFactory(thirdPartyContext, componentSource, executor);
        LazyProvider3<AdEventDispatcher> thirdPartyDispatcher = dispatcherProvider;
        LazyProvider3 thirdPartyClock = parentComponent.clockProvider;
        LazyProvider3 responseCache = parentComponent.responseCache;
        // The third-party renderer pairs the dispatcher and parent clock with the parent response
        // cache and the third-party loader.
        this.thirdPartyRendererFactory = new RendererFactory<>(thirdPartyDispatcher, thirdPartyClock, responseCache, thirdPartyLoader);
        AdProvidersModule queueModule = signalQueueModule = AdProvidersModule.createSetFactory(signalQueueProvider);
        LazyProvider3<Context> rtbContext = contextProvider;
        InstanceProvider rtbComponent = this.componentInstance;
        // The RTB renderer differs from the third-party one in its last two inputs: a set module
        // over signalQueueProvider, and a dispatch factory over context and this component.
        DispatchFactory rtbDispatch = rtbDispatchFactory = new DispatchFactory(rtbContext, rtbComponent, 2);
        LazyProvider3<AdEventDispatcher> rtbDispatcher = dispatcherProvider;
        LazyProvider3 rtbClock = parentComponent.clockProvider;
        this.rtbRendererFactory = new RendererFactory<>(rtbDispatcher, rtbClock, queueModule, rtbDispatch);
        // Two entries, "ThirdPartyRenderer" and "RtbRendererNative"; mapCapacity(2) gives 3 and
        // insertion order is kept.
        AbstractMap thirdPartyMap = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        RendererFactory thirdPartyRenderer = this.thirdPartyRendererFactory;
        Objects.requireNonNull("ThirdPartyRenderer", "key");
        Objects.requireNonNull(thirdPartyRenderer, "provider");
        thirdPartyMap.put("ThirdPartyRenderer", thirdPartyRenderer);
        RendererFactory rtbRenderer = this.rtbRendererFactory;
        Objects.requireNonNull("RtbRendererNative", "key");
        Objects.requireNonNull(rtbRenderer, "provider");
        thirdPartyMap.put("RtbRendererNative", rtbRenderer);
        this.thirdPartyRendererMap = new ProviderMap<>(thirdPartyMap, null);
        ContextModule contextModule = parentComponent.contextModule;
        // Both host providers are wrapped with SingleProviders.single rather than
        // ScopedProviders.cached; hostConfigProvider builds on hostInfo plus the parent config.
        LazyProvider3 hostInfo = hostInfoProvider = SingleProviders.single(new AdProvidersModule(contextModule, 0));
        LazyProvider3<settings.AdConfig> hostConfig = parentComponent.config;
        this.hostConfigProvider = SingleProviders.single(new HostConfigFactory(hostInfo, hostConfig));
        requestIdProvider = ScopedProviders.cached(RequestIdFactories.INSTANCE);
        ThreadConfigFactory threadConfig = this.threadConfigFactory = ThreadConfigFactory.create(parentComponent.threadHelper);
        // First-party chain: the loader feeds the cache, the cache feeds the request factory, the
        // request feeds dispatch and adapter, and those feed the renderer registered as
        // "FirstPartyRenderer". Each step reads the local from the step before, so their order
        // cannot change.
        LazyProvider3 firstPartyLoader = this.firstPartyLoaderProvider = ScopedProviders.cached(FirstPartyLoaderFactory.create(contextProvider,
                parentComponent.resourcesProvider, requestIdProvider, parentComponent.storageModule, parentComponent.timeSource, this.stateProvider, threadConfig));
        ClientModule cacheClient = this.clientModule;
        LazyProvider3<Executor> cacheExecutor = parentComponent.executor;
        LazyProvider3 firstPartyCache = firstPartyCacheProvider = ScopedProviders.cached(new FirstPartyCacheFactory(cacheClient, cacheExecutor, firstPartyLoader));
        LazyProvider3<Context> requestContext = contextProvider;
        LazyProvider3<HostConfig> requestHostConfig = this.hostConfigProvider;
        LazyProvider3<ResourceConfig> requestResources = parentComponent.resourcesProvider;
        StorageModule requestStorage = parentComponent.storageModule;
        TimeSource requestTimeSource = parentComponent.timeSource;
        LazyProvider3<AdState> requestState = this.stateProvider;
        ClientModule requestClient = this.clientModule;
        LazyProvider3<ScheduledExecutorService> requestScheduler = parentComponent.scheduledExecutor;
        FirstPartyRequestFactory firstPartyRequest = new FirstPartyRequestFactory(requestContext, requestHostConfig, requestResources,
                requestStorage, requestTimeSource, requestState, requestClient, firstPartyCache, requestScheduler);
        firstPartyRequestFactory = firstPartyRequest;
        ExecutorFactory firstPartyExecutor;
        // firstPartyExecutor is the same default executor factory captured at the start of the
        // constructor, shared by dispatch, adapter and renderer.
        DispatchFactory firstPartyDispatch = firstPartyDispatchFactory = new DispatchFactory(firstPartyExecutor = defaultExecutor, firstPartyRequest, 0);
        FirstPartyAdapterFactory firstPartyAdapter = firstPartyAdapterFactory = new FirstPartyAdapterFactory(firstPartyExecutor, firstPartyRequest, firstPartyDispatch, 0);
        InstanceProvider firstPartyComponent = this.componentInstance;
        LazyProvider3<AdCache<CachedAd>> adCache = parentComponent.cacheProvider;
        firstPartyRendererFactory = new FirstPartyRendererFactory(firstPartyComponent, firstPartyExecutor, firstPartyAdapter, adCache, 0);
        AbstractMap firstPartyMap = new LinkedHashMap<>(MapsKt.mapCapacity(1));
        FirstPartyRendererFactory firstPartyRenderer = firstPartyRendererFactory;
        Objects.requireNonNull("FirstPartyRenderer", "key");
        Objects.requireNonNull(firstPartyRenderer, "provider");
        firstPartyMap.put("FirstPartyRenderer", firstPartyRenderer);
        firstPartyRendererMap = new ProviderMap<>(firstPartyMap, null);
        InstanceProvider rendererContextRef = parentComponent.contextRef;
        SessionSignalFactory rendererSignals = this.sessionSignalFactory;
        ContextModule rendererModuleContext = this.moduleContext;
        DataBindingFactory rendererBindings = this.dataBindingFactory;
        ThreadHelper threadHelper = parentComponent.threadHelper;
        // The renderer config shares the parent context reference, session signals, module
        // context, data bindings and parent thread helper with the recursive renderer setup above.
        LazyProvider3 rendererConfig = rendererConfigProvider = ScopedProviders.cached(
                new RendererConfigFactory(rendererContextRef, rendererSignals, rendererModuleContext, rendererBindings, threadHelper));
        ProviderMap recursiveRenderers = this.recursiveRendererMap;
        ProviderMap thirdPartyRenderers = this.thirdPartyRendererMap;
        ProviderMap firstPartyRenderers = firstPartyRendererMap;
        SetProvider rendererDataSet = this.dataSetProvider;
        // The renderer group combines all three renderer maps, the renderer config and the data
        // set provider; it is built with the SignalCollectorFactory constructor, distinct from the
        // static create used earlier for signalCollectorFactory.
        rendererGroupProvider = ScopedProviders.cached(new SignalCollectorFactory(recursiveRenderers, thirdPartyRenderers, firstPartyRenderers,
                rendererConfig, rendererDataSet, 0));
        impressionListenerProvider = ScopedProviders.cached(ImpressionListenerFactory.create(this.requestTrackerProvider));
        List impressionProviders = new ArrayList<>(1);
        List impressionCollections = Collections.emptyList();
        // The impression set holds a single provider, the tracker-based impression listener, and
        // no collection contributors.
        impressionProviders.add(impressionListenerProvider);
        impressionTrackerProvider = ScopedProviders.cached(ImpressionTrackerFactory.create(
                impressionListenerSet = new ProviderSet<>(impressionProviders, impressionCollections, null)));
        // contextResourcesFactory is assigned inside the argument; the fetcher pairs it with
        // stateFactory, and configFetchFactory then adds the client, the parent scheduler and the
        // ad executor.
        ConfigFetcherFactory configFetcher = configFetcherFactory = ConfigFetcherFactory.create(
                contextResourcesFactory = ContextResourcesFactory.create(contextProvider), stateFactory);
        ClientModule fetchClient = this.clientModule;
        LazyProvider3<ScheduledExecutorService> fetchScheduler = parentComponent.scheduledExecutor;
        LazyProvider3<AdExecutor> fetchExecutor = adExecutorProvider;
        configFetchFactory = new ConfigFetchFactory(fetchClient, configFetcher, fetchScheduler, fetchExecutor);
        // The factories from here to the end are kept in public fields, reachable by anything
        // holding this component, including the subcomponents built with this.
        LazyProvider3<AdEventSource> loaderEventSource = eventSourceProvider;
        loaderEventFactory = new LoaderConfigFactory(bindingSource, loaderEventSource);
        moduleViewFactory = ViewSignalFactory.forModule(appModule);
        LazyProvider3<AdSession> adapterSession = this.sessionProvider;
        adapterSessionFactory = new AdapterSessionFactory(adapterSource, adapterSession);
        LazyProvider3<AdEventSource> listenerEventSource = eventSourceProvider;
        eventListenerFactory = new EventListenerFactory(listenerEventSource);
        moduleEventFactory = ModuleEventFactory.create(appModule);
        LazyProvider3<AdSession> eventSession = this.sessionProvider;
        sessionEventFactory = new SessionEventFactory(eventSession);
        appEventListenerProvider = ScopedProviders.cached(TrackerSignalFactory.appEventBinding(this.requestTrackerProvider));
        LazyProvider3<AdEventSource> bindingEventSource = eventSourceProvider;
        eventBindingModule = new EventBindingModule(bindingSource, bindingEventSource);
        moduleSetProvider = SetProvider.forModule(appModule);
        // Pairs adapterSource with the session provider, the same inputs as adapterSessionFactory
        // above.
        adapterEventFactory = AdapterEventFactory.create(adapterSource, this.sessionProvider);
        LazyProvider3<AdRequestTracker> rewardTracker = this.requestTrackerProvider;
        rewardListenerProvider = ScopedProviders.cached(new RewardListenerFactory(rewardTracker));
        contextEventFactory = ContextSourceFactory.forEvents(bindingSource, eventSourceProvider);
        moduleProvidersModule = AdProvidersModule.forModule(appModule);
        modulePlaybackFactory = ModulePlaybackFactory.create(appModule);
        moduleVideoFactory = ModuleVideoFactory.create(appModule);
        LazyProvider3<AdSession> videoSession = this.sessionProvider;
        this.adapterVideoProvider = ScopedProviders.cached(new PackageInfoFactory(adapterSource, videoSession));
        trackerVideoProvider = ScopedProviders.cached(VideoListenerFactory.create(this.requestTrackerProvider));
        this.mediationVideoProvider = ScopedProviders.cached(MediationVideoFactory.create(mediationConfigProvider));
        LazyProvider3<AdEventSource> videoEventSource = eventSourceProvider;
        eventVideoFactory = new EventVideoFactory(bindingSource, videoEventSource);
        this.moduleAudioFactory = new ModuleAudioFactory(appModule);
        moduleClientModule = ClientModule.forModule(appModule);
        loaderVideoProvider = ScopedProviders.cached(LoaderVideoFactory.create(this.loaderSettingsProvider));
        LazyProvider3<AdEventSource> muteEventSource = eventSourceProvider;
        this.eventMuteFactory = new StorageSignalModule(bindingSource, muteEventSource);
        this.moduleMuteFactory = ModuleMuteFactory.create(appModule);
        // No individual providers; the mute set comes only from the event mute factory and the
        // appModule mute factory, in that order.
        List muteProviders = Collections.emptyList();
        List muteCollections = new ArrayList<>(2);
        muteCollections.add(this.eventMuteFactory);
        muteCollections.add(this.moduleMuteFactory);
        ProviderSet muteSet = this.muteListenerSet = new ProviderSet<>(muteProviders, muteCollections, null);
        videoControllerProvider = ScopedProviders.cached(new VideoControllerFactory(muteSet));
        this.moduleDataBindingFactory = DataBindingFactory.forModule(appModule);
        this.rewardedSignalFactory = new RewardedSignalFactory();
        moduleRewardFactory = ModuleRewardFactory.create(appModule);
        moduleEventBindingFactory = new ModuleEventBindingFactory(appModule, 1);
        moduleOverlayFactory = ModuleOverlayFactory.create(appModule);
        moduleInfoFactory = ModuleInfoFactory.create(appModule);
        // As with the mute set, no individual providers and one collection contributor, the
        // appModule info factory.
        List infoProviders = Collections.emptyList();
        List infoCollections = new ArrayList<>(1);
        infoCollections.add(moduleInfoFactory);
        infoControllerProvider = ScopedProviders.cached(SetWrapperFactory.forInfo(
                infoListenerSet = new ProviderSet<>(infoProviders, infoCollections, null)));
    }

    @Override
    public final AdLoaderTask<AdRequestSpec> adLoaderTask() {
        // A listener set for the config loader; buildSignalSet is called again near the end for
        // the config fetch, so the two tasks receive separate SignalSet objects.
        SignalSet signalSet = buildSignalSet();
        ClientInfo clientInfo = ClientModule.clientInfo(this.sessionStore);
        TaskExecutor mainExecutor = MainExecutors.main();
        TaskExecutor backgroundExecutor = ExecutorFactory.provide();
        Context context = contextProvider.get();
        ContextConfigSource contextConfigSource = new ContextConfigSource(context);
        // stateFactory is not cached in a field, so it is wrapped with ScopedProviders.lazy here
        // and again for the resource loader further down.
        LazyValue lazyStateFactory = ScopedProviders.lazy(stateFactory);
        ConfigLoader configLoader = AppModule.createScheduler(signalSet, clientInfo,
                new ConfigSource(mainExecutor, backgroundExecutor, contextConfigSource, lazyStateFactory), ExecutorFactory.provide(),
                parentComponent.scheduledExecutor.get(), adExecutorProvider.get());
        // getContext goes through requestContextProvider, whereas the context source above came
        // from contextProvider.
        Context storageContext = getContext();
        StorageInfo storageInfo = StorageModule.storageInfo(parentComponent.component);
        ClientInfo storageClientInfo = ClientModule.clientInfo(this.sessionStore);
        TaskExecutor storageExecutor = ExecutorFactory.provide();
        StorageConfigSource storageConfigSource = new StorageConfigSource(storageContext, storageInfo, storageClientInfo, storageExecutor);
        ClientInfo taskClientInfo = ClientModule.clientInfo(this.sessionStore);
        AdEventDispatcher dispatcher = dispatcherProvider.get();
        Context signalContext = contextProvider.get();
        ContextSignals contextSignals = new ContextSignals(signalContext);
        HttpClientConfig httpClientConfig = parentComponent.httpClientFactory.get();
        HttpSignals httpSignals = new HttpSignals(httpClientConfig);
        SignalSource signalSource = signalSourceProvider.get();
        host.FileIdListWriter appInfoHolder = getAppInfoHolder();
        // Four sources in this order: context signals, HTTP signals, the cached signal source and
        // host signals over the app info holder.
        SignalSourceList signalSources = SignalSourceList.of(contextSignals, httpSignals, signalSource, new HostSignals(appInfoHolder));
        SignalSourceGroup signalSourceGroup = new SignalSourceGroup(signalSources, 0);
        // The native request draws on the dispatcher, native loader, click handler, native ad
        // factory, parent preferences, renderer group (cast from its raw provider), an executor,
        // the scheduler and the timeout policy.
        NativeRequest nativeRequest = NativeRequestFactory.create(dispatcherProvider.get(), nativeLoaderProvider.get(),
                clickHandlerProvider.get(), this.nativeAdFactoryProvider.get(), parentComponent.preferences.get(),
                (RendererGroup) rendererGroupProvider.get(), ExecutorFactory.provide(), parentComponent.scheduledExecutor.get(),
                timeoutPolicyProvider.get());
        ImpressionTracker impressionTracker = impressionTrackerProvider.get();
        ParentComponent eventBus = this.eventBus;
        TaskExecutor resourceExecutor = ExecutorFactory.provide();
        Context resourceContext = ContextModule.contextOf(parentComponent.component);
        ResourceConfigSource resourceConfigSource = new ResourceConfigSource(resourceContext);
        LazyValue lazyResourceState = ScopedProviders.lazy(stateFactory);
        ResourceConfigLoader resourceConfigLoader = new ResourceConfigLoader(resourceExecutor, resourceConfigSource, lazyResourceState);
        AdEventDispatcher requestDispatcher = dispatcherProvider.get();
        StorageInfo requestStorageInfo = StorageModule.storageInfo(parentComponent.component);
        ApplicationInfo applicationInfo = getApplicationInfo();
        // Context.getPackageName is checked here; a null name throws NullPointerException with
        // this message before the request is built.
        String packageName = getContext().getPackageName();
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        List<String> experimentIds = ExperimentIds.current();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyValue lazyStats = ScopedProviders.lazy(statsProvider);
        host.FileIdListWriter requestAppInfoHolder = getAppInfoHolder();
        String name = nameProvider.get();
        TaskExecutor collectorExecutor = ExecutorFactory.provide();
        TaskExecutor packageExecutor = ExecutorFactory.provide();
        ClientInfo packageClientInfo = ClientModule.clientInfo(this.sessionStore);
        PackageInfo packageSignalInfo = packageInfoProvider.get();
        host.FileIdListWriter packageAppInfoHolder = getAppInfoHolder();
        PackageSignal packageSignal = new PackageSignal(packageExecutor, packageClientInfo, packageSignalInfo, packageAppInfoHolder);
        TaskExecutor viewClock = parentComponent.clockProvider.get();
        ViewGroup container = viewHolder.container;
        Context viewContext = contextProvider.get();
        // buildNativeNames is called three times in this method, once each for ViewSignal,
        // ContextSignal and NameSetSignal, and each call builds its own set.
        Set<String> viewNativeNames = buildNativeNames();
        ViewSignal viewSignal = new ViewSignal(viewClock, container, viewContext, viewNativeNames);
        String sessionId = SessionModule.sessionId(this.sessionProvider.get());
        String parentPackageName = parentComponent.packageName.get();
        AdSession session = this.sessionProvider.get();
        ScriptContext scriptContext = scriptContextProvider.get();
        ClientInfo sessionClientInfo = ClientModule.clientInfo(this.sessionStore);
        SessionSignal sessionSignal = new SessionSignal(sessionId, parentPackageName, session, scriptContext, sessionClientInfo);
        // The upload queue provider is read here for UploadSignal and read again for collector 12.
        UploadQueue<UploadItem> uploadQueue = parentComponent.uploadQueue.get();
        ClientInfo uploadClientInfo = ClientModule.clientInfo(this.sessionStore);
        Context uploadContext = getContext();
        ProxyConfig proxyConfig = parentComponent.proxyFactory.get();
        UploadSignal uploadSignal = new UploadSignal(uploadQueue, uploadClientInfo, uploadContext, proxyConfig);
        ClientInfo clientSignalInfo = ClientModule.clientInfo(this.sessionStore);
        ClientSignal clientSignal = new ClientSignal(clientSignalInfo);
        TaskExecutor contextClock = parentComponent.clockProvider.get();
        Context contextSignalContext = getContext();
        Set<String> contextNativeNames = buildNativeNames();
        ContextSignal contextSignal = new ContextSignal(contextClock, contextSignalContext, contextNativeNames);
        // Sized for exactly 27 entries, and every index from 0 to 26 is assigned below. Together
        // with the six signals built above, ValueSet.of receives 6 + 27 = 33 values, the same
        // count as the collector factories added in the constructor.
        SignalCollector[] collectors = new SignalCollector[27];
        String serializerSessionId = SessionModule.sessionId(this.sessionProvider.get());
        TaskExecutor serializerClock = parentComponent.clockProvider.get();
        RequestQueue requestQueue = parentComponent.queueProvider.get();
        collectors[0] = new SerializerSignal(serializerSessionId, serializerClock, requestQueue);
        Context collectorContext = contextProvider.get();
        TaskExecutor executorSignalExecutor = ExecutorFactory.provide();
        collectors[1] = new ExecutorSignal(executorSignalExecutor);
        Set<String> nativeNames = buildNativeNames();
        collectors[2] = new NameSetSignal(nativeNames);
        TaskExecutor bundleExecutor = ExecutorFactory.provide();
        Bundle extras = this.sessionStore.extras;
        // ExtrasSignal is used twice: here over the session Bundle with a trailing 1, and at index
        // 9 over a Context with a trailing 0.
        collectors[3] = new ExtrasSignal(bundleExecutor, extras, 1);
        Context deviceContext = getContext();
        TaskExecutor deviceExecutor = ExecutorFactory.provide();
        collectors[4] = new DeviceContextSignal(deviceContext, deviceExecutor);
        ApplicationInfo appPackageInfo = getApplicationInfo();
        PackageInfo appPackage = packageInfoProvider.get();
        collectors[5] = new AppPackageSignal(appPackageInfo, appPackage);
        Context appIdContext = ContextModule.contextOf(parentComponent.component);
        String adUnitId = this.sessionStore.adUnitId;
        collectors[6] = new AppIdSignal(appIdContext, adUnitId);
        SettingsHolder settings = this.settingsHolder;
        collectors[7] = new SettingsSignal(settings);
        TaskExecutor storageSignalExecutor = ExecutorFactory.provide();
        ClientInfo storageSignalClientInfo = ClientModule.clientInfo(this.sessionStore);
        StorageInfo storageSignalInfo = StorageModule.storageInfo(parentComponent.component);
        collectors[8] = new StorageSignal(storageSignalExecutor, storageSignalClientInfo, storageSignalInfo);
        TaskExecutor extrasExecutor = ExecutorFactory.provide();
        Context extrasContext = getContext();
        collectors[9] = new ExtrasSignal(extrasExecutor, extrasContext, 0);
        StatsResult<String> resourceStats = resourceStatsProvider.get();
        TaskExecutor statsExecutor = ExecutorFactory.provide();
        collectors[10] = new StatsSignal(resourceStats, statsExecutor);
        TaskExecutor storageContextExecutor = ExecutorFactory.provide();
        Context storageSignalContext = getContext();
        StorageInfo storageContextInfo = StorageModule.storageInfo(parentComponent.component);
        collectors[11] = new StorageContextSignal(storageContextExecutor, storageSignalContext, storageContextInfo);
        // The parent upload queue value is stored directly as a collector, so its type must be
        // assignable to SignalCollector; the same holds for the request tracker at index 14.
        collectors[12] = parentComponent.uploadQueue.get();
        TaskExecutor localeExecutor = ExecutorFactory.provide();
        Context localeContext = getContext();
        collectors[13] = new LocaleSignal(localeExecutor, localeContext);
        collectors[14] = parentComponent.requestTracker.get();
        TaskExecutor deviceSignalExecutor = ExecutorFactory.provide();
        collectors[15] = new DeviceSignal(deviceSignalExecutor);
        TransportConfig transportConfig = parentComponent.transportFactory.get();
        TaskExecutor transportExecutor = ExecutorFactory.provide();
        Context transportContext = getContext();
        collectors[16] = new TransportSignal(transportConfig, transportExecutor, transportContext);
        TaskExecutor networkExecutor = ExecutorFactory.provide();
        collectors[17] = new NetworkSignal(networkExecutor);
        TaskExecutor httpExecutor = ExecutorFactory.provide();
        HttpClientConfig httpSignalConfig = parentComponent.httpClientFactory.get();
        collectors[18] = new HttpSignal(httpExecutor, httpSignalConfig);
        TaskExecutor proxyExecutor = ExecutorFactory.provide();
        ProxyConfig proxySignalConfig = parentComponent.proxyFactory.get();
        collectors[19] = new ProxySignal(proxyExecutor, proxySignalConfig);
        // The request result is created from the parent's appModule and paired with the scheduler,
        // app info holder, application info and client info.
        RequestResult requestResult = ProviderFactory3.createRequest(parentComponent.appModule);
        ScheduledExecutorService workerService = parentComponent.scheduledExecutor.get();
        host.FileIdListWriter workerAppInfoHolder = getAppInfoHolder();
        ApplicationInfo workerApplicationInfo = getApplicationInfo();
        ClientInfo workerClientInfo = ClientModule.clientInfo(this.sessionStore);
        collectors[20] = new WorkerSignalFactory.Signal(requestResult, workerService, workerAppInfoHolder, workerApplicationInfo, workerClientInfo);
        TaskExecutor apiExecutor = ExecutorFactory.provide();
        ScheduledExecutorService apiService = parentComponent.scheduledExecutor.get();
        ApiClient apiClient = parentComponent.apiClient.get();
        Context apiContext = contextProvider.get();
        ClientInfo apiClientInfo = ClientModule.clientInfo(this.sessionStore);
        SignalQueue signalQueue = signalQueueProvider.get();
        // The "native" label is passed to ApiSignal here and to WorkerSignal at index 26, and
        // buildNativeNames also always adds it.
        collectors[21] = new ApiSignal(apiExecutor, apiService, "native", apiClient, apiContext, apiClientInfo, signalQueue);
        getContext();
        ScheduledExecutorService scheduledService = parentComponent.scheduledExecutor.get();
        TaskExecutor scheduledExecutor = ExecutorFactory.provide();
        collectors[22] = new ScheduledSignal(scheduledService, scheduledExecutor);
        TaskExecutor screenExecutor = ExecutorFactory.provide();
        Context screenContext = getContext();
        collectors[23] = new ScreenSignal(screenExecutor, screenContext);
        AppContext extrasHolder = appExtras;
        collectors[24] = new AppContextSignal(extrasHolder);
        String signalName = nameProvider.get();
        collectors[25] = new NameSignal(signalName);
        TaskExecutor workerExecutor = ExecutorFactory.provide();
        WorkerPool workerPool = parentComponent.workerPool.get();
        ClientInfo workerSignalClientInfo = ClientModule.clientInfo(this.sessionStore);
        collectors[26] = new WorkerSignal(workerExecutor, workerPool, workerSignalClientInfo, "native");
        // The six named signals come first, followed by the 27-entry array; CompositeSignal then
        // runs them on collectorExecutor.
        ValueSet allCollectors = ValueSet.of(packageSignal, viewSignal, sessionSignal, uploadSignal, clientSignal, contextSignal, collectors);
        CompositeSignal compositeSignal = new CompositeSignal<>(collectorExecutor, allCollectors);
        // The signal request combines the dispatcher, storage info, application info, package
        // name, current experiment ids, package info, lazily wrapped stats, the app info holder,
        // the name and the composite signal.
        SignalRequest signalRequest = new SignalRequest(requestDispatcher, requestStorageInfo, applicationInfo, packageName, experimentIds,
                packageInfo, lazyStats, requestAppInfoHolder, name, compositeSignal);
        TaskExecutor requestExecutor = ExecutorFactory.provide();
        // The config fetch wraps configFetchFactory as its only source, with its own executor and
        // a second SignalSet.
        SignalSourceList configFetches = SignalSourceList.single(configFetchFactory);
        TaskExecutor fetchExecutor = ExecutorFactory.provide();
        SignalSet fetchSignalSet = buildSignalSet();
        // Thirteen arguments in a fixed order; the timeout policy is fetched from its provider a
        // second time here, after the native request fetched it.
        return AdLoaderTasks.create(configLoader, storageConfigSource, taskClientInfo, dispatcher, signalSourceGroup, nativeRequest,
                impressionTracker, eventBus, resourceConfigLoader, signalRequest, requestExecutor,
                new ConfigFetch(configFetches, fetchExecutor, fetchSignalSet), timeoutPolicyProvider.get());
    }

    /**
     * Collects the listeners for a SignalSet: an app-module factory over the current session, the
     * tracker, interstitial and mediation listeners, every event binding for the event source with
     * a fresh executor, and the dispatch listener. Five single values are added plus the bindings
     * set; the builder is sized for 6.
     */
    public final SignalSet buildSignalSet() {
        ValueSetBuilder builder = ValueSet.builder(6);
        builder.add(AppModule.createFactory(sessionProvider.get()));
        builder.add(trackerListenerProvider.get());
        builder.add(interstitialListenerProvider.get());
        builder.add(mediationListenerProvider.get());
        builder.addAll(NativeRequestFactory.eventBindings(eventSourceProvider.get(), ExecutorFactory.provide()));
        builder.add(dispatchListenerProvider.get());
        ValueSet listeners = builder.build();
        return new SignalSet(listeners);
    }

    /**
     * Combines the banner ids drawn from dataSource with the fixed name "native". The result is a
     * Set, so if the banner ids already contain "native" it appears once; with no banner ids the
     * set is just {"native"}.
     */
    public final Set<String> buildNativeNames() {
        ValueSetBuilder builder = ValueSet.builder(2);
        builder.addAll(AdProvidersModule.bannerIds(SetProvider.provideSet(dataSource)));
        builder.add("native");
        return builder.build();
    }

    @Override
    public final AdSubcomponent nativeSubcomponent(AdSlot slot, AdSlotConfig slotConfig, NativeModule nativeModule) {
        return new AdsComponent(this, slot, slotConfig, nativeModule);
    }

    @Override
    public final AdSubcomponent firstPartySubcomponent(AdSlot slot, AdSlotConfig slotConfig, FirstPartyModule firstPartyModule) {
        return new AdsComponent3(this, slot, slotConfig, firstPartyModule);
    }

    @Override
    public final ClickHandler clickHandler() {
        return clickHandlerProvider.get();
    }

    /**
     * Derives the context from requestContextProvider; callers that need the contextProvider
     * source read that provider directly instead.
     */
    public final Context getContext() {
        return ComponentModule.contextOf(requestContextProvider.get());
    }

    /**
     * Reads the app info holder from requestContextProvider; adLoaderTask calls this several
     * times, once for each signal that needs the holder.
     */
    public final host.FileIdListWriter getAppInfoHolder() {
        return ContextHelperFactory.appInfoHolder(requestContextProvider.get());
    }

    /**
     * Uses contextProvider, not requestContextProvider, so it follows the same context as the
     * package and view signals rather than getContext.
     */
    public final ApplicationInfo getApplicationInfo() {
        return PackageManagerFactory.applicationInfo(contextProvider.get());
    }
}
