/*
 * Builds the object graph behind app open ads and turns it into ad loaders and sessions. The
 * constructor takes the parent component and module objects and creates every binding in a fixed
 * dependency order, mostly wrapped by LazyHelper.of and stored in public fields. Later statements
 * read fields set earlier, so the order matters. createAdLoader reads those fields through get()
 * to assemble a loader from a scheduler, a response transformer, signal holders, a 25-entry
 * binding array and two listener bundles from collectListeners. The smaller accessors expose
 * single bindings, so the constructor must finish before any other method is called.
 */
package ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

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

/**
 * Only the nine fields declared first are final and hold constructor arguments unchanged. Every
 * other field is a public, non-final binding assigned once in the constructor, and some of them
 * are read again by createAdLoader, collectListeners and the accessors at the end of the class.
 */
public final class AppOpenAdComponent extends AdComponentBase {
    public final AppComponent3 appComponent;
    public final ValueHolder appModule;
    public final modules.ModuleSource rendererProvider;
    public final ConfigHolder contextProvider;
    public final app.util4.ErrorLogger dispatcherModule;
    public final ParentComponent eventBus;
    public final ProviderBundle backgroundExecutor;
    public final ServiceBundle uiExecutor;
    public final ModuleDef adModule;
    /**
     * Built from appModule at the start of the constructor and passed again later into
     * cookieProvider, so both see the same gate object.
     */
    public ProviderFactory3 sessionGate;
    /**
     * Backs getApplicationContext and getAdPackageInfo, which call get() on it every time they
     * run, and it is also the source that componentContext is built from.
     */
    public BindingProvider<ContextSource> applicationContext;
    /**
     * Shared context object passed to most of the caches, holders and routers built later in the
     * constructor. It is first assigned in the statement that also sets applicationContext.
     */
    public ComponentContext componentContext;
    public LoaderFactory loaderProvider;
    public BindingProvider<LoaderResult> adLoaderProvider;
    public HelperAdapter helperAdapter;
    public AdProvidersModule networkClient;
    public BindingProvider<String> packageNameProvider;
    public BindingProvider<AdRequestConfig> configProvider;
    public InstanceSupplier clock;
    public BindingProvider<AdRequestState> adRequestProvider;
    public BindingProvider<ListenerEntry<LoadListener>> requestListenerProvider;
    public BindingProvider<SignalState> signalProvider;
    public BindingProvider<StateEntry> stateProvider;
    public BindingProvider<ListenerEntry<LoadListener>> adOutputProvider;
    public BindingProvider<ConsumerState> consumerProvider;
    public MetadataHolder adMetadata;
    public ConsentState consentState;
    public BindingProvider<SignalCollector> cacheSignalsProvider;
    public BindingProvider<SignalCollector> rendererSignalsProvider;
    /**
     * Two-entry map provider keyed by SignalType: SIGNALS maps to cacheSignalsProvider and
     * RENDERER maps to rendererSignalsProvider, in that insertion order.
     */
    public MapProvider signalsMap;
    public ModeProviderFactory signalsSource;
    public BindingProvider<Set<ListenerEntry<SignalSource>>> signalsProvider;
    public ListHolder signalList;
    public BindingProvider<InterceptorState> interceptorProvider;
    public BindingProvider<ListenerEntry<SignalSource>> interceptorListProvider;
    public AdStateHolder adStateHolder;
    public BindingProvider<SchedulerState> schedulerProvider;
    public AdProvidersModule networkSetFactory;
    public BindingProvider<ListenerEntry<SignalSource>> adCacheProvider;
    public ListHolder adPipelineSet;
    public SetWrapperFactory adPipelineRouter;
    public BindingProvider<AdConfig> executorProvider;
    /**
     * Application context binding built from appModule and componentContext. packageInfoHelper,
     * packageInfoProvider, keyProvider and getApplicationInfo all derive from it, and
     * createAdLoader calls get() on it several times.
     */
    public BindingProvider<Context> appContextProvider;
    public ContextProvider packageInfoHelper;
    public BindingProvider<PackageInfo> packageInfoProvider;
    public BindingProvider<PendingValue<String>> keyProvider;
    public BannerAdapter storageModule;
    public ComponentIds preferenceModule;
    public BindingProvider<DeviceState> deviceInfoProvider;
    public BindingProvider<DeviceInfo> deviceInfoHolder;
    public HolderFactory adRouterHolder;
    public ComponentFactory adWorkerFactory;
    public SessionAdapter sessionAdapter;
    public TimeoutHolder2 timeoutProvider;
    public ListHolder providerList;
    public AdCacheFactory mediaCache;
    public HttpCacheFactory httpCache;
    public SharedPrefsHelper sharedPrefsHelper;
    public UserAgentProvider userAgentProvider;
    public AdRequestBuilder adRequestHolder;
    public ProviderFactoryHolder webViewProvider;
    public BannerAdapter logProvider;
    public PackageInfoProvider requestFactory;
    public ProviderFactory cookieProvider;
    public ImageLoaderFactory imageLoader;
    public DeviceProfile deviceProfile;
    public ProviderFactoryHolder webViewHolder;
    public BindingProvider<PendingValue<String>> tokenSourceProvider;
    public LoaderFactory schemaProvider;
    public ModuleProviderFactory2 trackingProvider;
    public ResourceFactory resourceProvider;
    public DependencyProvider phoneStateProvider;
    public MetadataHolder eventLogger;
    public TopicProvider topicProvider;
    public ProviderFactory2 relayProvider;
    public SdkProvider remoteConfigProvider;
    public TaskSchedulerFactory taskScheduler;
    public BindingProvider<ReporterHolder> reporterProvider;
    public MediaRouterFactory mediaRouter;
    public DiskCacheProvider diskCacheProvider;
    public MemoryCacheProvider memoryCacheProvider;
    public InstanceSupplier clockHolder;
    public TokenProviderFactory tokenProvider;
    public SdkConfigProvider sdkConfigProvider;
    public PolicyProviderFactory policyProvider;
    /**
     * Holds the result of a ComponentSetBuilder filled with 31 entries. It is wrapped by
     * interceptorHolder, which is the last input to adRouterProvider.
     */
    public ListHolder interceptorSet;
    public InterceptorHolder interceptorHolder;
    public ClientInfoProvider adRouterProvider;
    public BatchHolder batchHolder;
    public StreamRouter streamRouter;
    public ListenerProvider listenerFactory;
    public BindingProvider<RenderListener> listenerProvider;
    public BindingProvider<ListenerEntry<LoadListener>> adContentProvider;
    public ListHolder loaderHolder;
    public BindingProvider<EventRouter> eventRouterProvider;
    public BindingProvider<ListenerEntry<ImpressionListener>> adListProvider;
    public BindingProvider<WebViewState> webViewSource;
    public BindingProvider<ListenerEntry<ImpressionListener>> adOutcomeProvider;
    public BindingProvider<ListenerEntry<ImpressionListener>> fillProvider;
    public RenderConfigFactory renderConfig;
    public BindingProvider<ListenerEntry<ImpressionListener>> renderProvider;
    public ViewStateHolder viewStateHolder;
    public BindingProvider<SessionStore> sessionProvider;
    public ListenerRegistry listenerRegistry;
    public BindingProvider<DispatchState> dispatchHolder;
    public BindingProvider<FrameState> frameHolder;
    public ScopedProviderFactory sessionStore;
    public BindingProvider<BannerState> bannerProvider;
    /**
     * Wraps this component instance, not an executor, and is handed to FirstPartyRenderer.
     * clockHolder is the field that wraps uiExecutor.
     */
    public InstanceSupplier uiClock;
    public BindingProvider<SizeState> sizeSource;
    public ModuleProviderFactory sizeHolder;
    public BindingProvider<RendererState> providerHolder;
    public FirstPartyRenderer firstPartyRenderer;
    public MapProvider firstPartyMap;
    public BindingProvider<RendererMap<AppOpenAdPresenter>> providerMap;
    public BindingProvider<ListenerEntry<DispatchListener>> dispatchProvider;
    public ListHolder dispatchSet;
    public BindingProvider<ListenerSetTwo> listenerSetProvider;
    public LocaleProvider localeProvider;
    public FormatterFactory formatterProvider;
    public AdSourceProvider adSourceProvider;
    public ListenerRegistry viewProvider;
    public ConsentHolderFactory consentHolder;
    public MediaHolder mediaHolder;
    public ViewabilityHolder viewabilityHolder;
    public PingHolderFactory pingHolder;
    public TimeoutHolderFactory timeoutHolder;
    public BindingProvider<ListenerEntry<TimeoutListener>> timeoutSource;
    public SignalsFactory signalHolder;
    public AdProvidersModule networkSetHolder;
    public EventHolderFactory eventHolder;
    public ScrollHolder scrollHolder;
    public BindingProvider<ListenerEntry<MediaListener>> mediaProvider;
    public TokenHolder tokenHolder;
    public SetProvider storageHolder;
    public FileHolderFactory fileHolder;
    public BindingProvider<ListenerEntry<TrackerListener>> crashProvider;
    public BindingProvider<ListenerEntry<TrackerListener>> errorProvider;
    public BindingProvider<ListenerEntry<TrackerListener>> networkProvider;
    public ProviderSetFactory bannerHolder;
    public ConfigProvider2 adSessionHolder;
    public ComponentIds preferenceHolder;
    public BindingProvider<ListenerEntry<TrackerListener>> frameProvider;
    public ModuleProviderFactory2 trackerHolder;
    public AppStateHolder appStateHolder;
    public ListHolder listHolder;
    public BindingProvider<TrackerSet> trackerSetProvider;
    public CacheHolderFactory cacheHolder;
    public UploadHolder uploadHolder;
    public ProvidesFactory bundleHolder;
    public AdStore adStore;
    public ListHolder storeList;
    public BindingProvider<BannerTrackerState> bannerTracker;
    public WatcherHolder scopeHolder;
    public StateFactory sdkState;

    /**
     * fullscreenAdModule and profileModule are used only during construction, the first in
     * helperAdapter and the second in adOutcomeProvider, and are not stored. Each statement below
     * may read a field assigned by an earlier one. Moving a statement above the one that assigns
     * its input would pass a still-null field into a factory.
     */
    public AppOpenAdComponent(AppComponent3 appComponent, modules.ModuleSource rendererProvider,
            app.support.AppHelpers fullscreenAdModule, com.welvolin.profile.FieldMath profileModule,
            ConfigHolder contextProvider, ModuleDef adModule, ValueHolder appModule,
            app.util4.ErrorLogger dispatcherModule, ParentComponent eventBus, ProviderBundle backgroundExecutor,
            ServiceBundle uiExecutor) {
        super();
        this.appComponent = appComponent;
        this.appModule = appModule;
        this.rendererProvider = rendererProvider;
        this.contextProvider = contextProvider;
        this.dispatcherModule = dispatcherModule;
        this.eventBus = eventBus;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.adModule = adModule;
        // The chained assignment keeps a local copy so that the next statement can pass the gate
        // without reading the field again.
        ProviderFactory3 gate = sessionGate = ProviderFactory3.forHolder(appModule);
        // applicationContext is assigned inside the argument list, so it is already set when
        // ComponentContext.create runs. The line after this statement copies it into a local for
        // the loader factory.
        ComponentContext context = componentContext = ComponentContext.create(dispatcherModule,
                this.applicationContext = LazyHelper.of(SignalsFactory.create(dispatcherModule, appComponent.schemaProvider, gate)));
        BindingProvider<ContextSource> applicationContext = this.applicationContext;
        // loaderProvider is assigned inside this expression. adLoaderProvider wraps
        // ProviderWrapper over the shared context and that loader factory. signalProvider and
        // loaderHolder's inputs reuse loaderProvider later.
        BindingProvider adLoader = adLoaderProvider = LazyHelper.of(ProviderWrapper.of(context, this.loaderProvider = new LoaderFactory(dispatcherModule, applicationContext)));
        helperAdapter = new HelperAdapter(fullscreenAdModule, adLoader);
        this.networkClient = AdProvidersModule.forContext(componentContext);
        // Single package-name binding. It feeds configProvider, sdkConfigProvider and
        // adRouterProvider here, and createAdLoader reads it twice for the payload and for binding
        // slot 23.
        BindingProvider packageNames = packageNameProvider = LazyHelper.of(defaults.StringValueFactory.instance);
        this.configProvider = LazyHelper.of(SchedulerFactory.create(appComponent.contextModule, this.networkClient, appComponent.storageModule, DefaultTimer.instance, packageNames));
        // The same supplier object wraps backgroundExecutor. It is used as the executor input to
        // LoaderAdapter and ImageLoaderFactory and is kept in the clock field after the cast.
        ValueFactory backgroundFactory = InstanceSupplier.ofNullable(backgroundExecutor);
        clock = (InstanceSupplier) backgroundFactory;
        // adRequestProvider is assigned inline here. It later feeds adListProvider,
        // dispatchProvider, timeoutSource, mediaProvider and errorProvider, so all of them share
        // one request binding.
        requestListenerProvider = LazyHelper.of(RequestListenerFactory.create(this.adRequestProvider = LazyHelper.of(LoaderAdapter.create(this.configProvider, backgroundFactory))));
        // Three nested assignments run innermost first: signalProvider from sessionModule and
        // loaderProvider, then stateProvider from it, then adOutputProvider. stateProvider is
        // reused by fillProvider and networkProvider, and signalProvider by interceptorProvider.
        adOutputProvider = LazyHelper.of(BindingHelper.wrap(this.stateProvider = LazyHelper.of(ProxyFactory2.wrap(signalProvider = LazyHelper.of(ProxyFactory1.wrap(appComponent.sessionModule, this.loaderProvider)), appComponent.sessionModule))));
        BindingProvider<MetadataEntry> metadata = appComponent.metadataProvider;
        InstanceSupplier contextRef = appComponent.contextRef;
        // One consumer binding is shared by adMetadata, adStateHolder, viewProvider,
        // viewabilityHolder, signalHolder, tokenHolder, bannerHolder, trackerHolder and
        // collectListeners.
        BindingProvider consumers = this.consumerProvider = LazyHelper.of(new ComponentContext(metadata, contextRef));
        this.adMetadata = new MetadataHolder(contextProvider, consumers);
        this.consentState = ConsentState.create(adModule);
        cacheSignalsProvider = LazyHelper.of(signals.CacheSignalsFactory.instance);
        rendererSignalsProvider = LazyHelper.of(signals.RendererSignalsFactory.instance);
        int mapDefaultSize = MapProvider.defaultSize;
        // MapsKt.mapCapacity(2) sizes the LinkedHashMap for the two entries put below.
        // LinkedHashMap keeps them in insertion order, with SIGNALS first and RENDERER second.
        AbstractMap map = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        SignalType signalsKey = SignalType.SIGNALS;
        BindingProvider<SignalCollector> signalsValue = cacheSignalsProvider;
        // Objects.requireNonNull throws NullPointerException with the given message. A missing key
        // or provider therefore fails here, while the component is being built, rather than inside
        // MapProvider.
        Objects.requireNonNull(signalsKey, "key");
        Objects.requireNonNull(signalsValue, "provider");
        map.put(signalsKey, signalsValue);
        SignalType rendererKey = SignalType.RENDERER;
        BindingProvider<SignalCollector> rendererValue = rendererSignalsProvider;
        Objects.requireNonNull(rendererKey, "key");
        Objects.requireNonNull(rendererValue, "provider");
        map.put(rendererKey, rendererValue);
        MapProvider signalMap = signalsMap = new MapProvider<>(map, null);
        BindingProvider<AdRequestConfig> config = this.configProvider;
        // signalsSource combines configProvider with the two-entry signal map, and signalsProvider
        // wraps it. signalsProvider becomes the first entry of the providers list used for
        // adPipelineSet.
        signalsProvider = LazyHelper.of(MultiProviderFactory.forExecutor(signalsSource = new ModeProviderFactory(config, signalMap)));
        int listDefaultSize = ListHolder.defaultSize;
        // A ListHolder takes (one-item list, empty list, null) here, as in providerList and
        // dispatchSet. trackerSet and storeList pass the empty list first, and swapping the two
        // arguments changes which slot carries the entries.
        List list = new ArrayList<>(1);
        List emptyList = Collections.emptyList();
        list.add(crypto.field.DefaultRequestConfig.mapInstance);
        ListHolder signalSet = signalList = new ListHolder<>(list, emptyList, null);
        // interceptorProvider combines signalProvider, the one-element signalSet and
        // handlerRegistry. interceptorListProvider wraps it and becomes the only entry of the
        // attachments list below.
        interceptorListProvider = LazyHelper.of(ExecutorProvider.createWithAsyncScope(interceptorProvider = LazyHelper.of(SetBuilder.build(signalProvider, signalSet, appComponent.handlerRegistry))));
        BindingProvider<ConsumerState> consumer = this.consumerProvider;
        adStateHolder = new AdStateHolder(contextProvider, consumer);
        // schedulerProvider comes from EmptySets.instance. The same binding also goes to
        // listenerFactory and adSourceProvider, and createAdLoader calls get() on it for the
        // scheduler.
        adCacheProvider = LazyHelper.of(MultiProviderFactory.forTask(networkSetFactory = AdProvidersModule.createPackageFactory(schedulerProvider = LazyHelper.of(EmptySets.instance))));
        // attachments receives interceptorListProvider. providers receives signalsProvider, then
        // adStateHolder. ListBuilder.build takes attachments as its first and third argument and
        // adCacheProvider as its second.
        ArrayList attachments = new ArrayList<>(2);
        ArrayList providers = new ArrayList<>(2);
        providers.add(signalsProvider);
        attachments.add(interceptorListProvider);
        providers.add(adStateHolder);
        SetWrapperFactory router = adPipelineRouter = SetWrapperFactory.forFusedSets(adPipelineSet = ListBuilder.build(attachments, adCacheProvider, attachments, providers, null));
        // executorProvider depends on the fused pipeline router. keyProvider and adRouterProvider
        // use it here, and createAdLoader calls get() on it three times for the scheduler config,
        // the signals holder and the payload.
        executorProvider = LazyHelper.of(ExecutorHolder.create(appComponent.scheduledExecutor, router));
        ComponentContext context1 = componentContext;
        // appContextProvider is assigned inline, and packageInfoHelper is created from it. Both
        // are passed to packageInfoProvider in the next statement.
        ContextProvider contextHelper = packageInfoHelper = ContextProvider.create(appContextProvider = LazyHelper.of(new ProviderFactory2(appModule, context1)));
        packageInfoProvider = LazyHelper.of(PackageInfoProvider.create(appContextProvider, contextHelper));
        keyProvider = LazyHelper.of(SdkProvider.create(executorProvider, appContextProvider));
        storageModule = BannerAdapter.create(dispatcherModule, this.applicationContext);
        ComponentIds ids = preferenceModule = ComponentIds.create(appModule);
        BindingProvider<handlers.HandlerRegistry> handlerRegistry = appComponent.handlerRegistry;
        LoaderFactory loader = this.loaderProvider;
        // deviceInfoProvider uses handlerRegistry, loaderProvider and preferenceModule. The next
        // statement wraps it as deviceInfoHolder and builds adRouterHolder and adWorkerFactory on
        // top.
        BindingProvider deviceState = deviceInfoProvider = LazyHelper.of(new DeviceInfoFactory(handlerRegistry, loader, ids));
        // deviceInfoHolder is assigned inline and reused widely: by mediaHolder, timeoutHolder,
        // scrollHolder and crashProvider, by collectListeners, and three times in createAdLoader
        // for device ids and providerInfo.
        adWorkerFactory = ComponentFactory.ofWithType(adRouterHolder = HolderFactory.create(appModule, deviceInfoHolder = LazyHelper.of(ProviderFactoryHolder.create(appComponent.handlerRegistry, deviceState))), appComponent.packageName, deviceInfoHolder, adLoaderProvider, preferenceModule);
        BindingProvider<ProviderSource<UploadEntry>> uploadQueue = appComponent.uploadQueue;
        ComponentIds ids1 = preferenceModule;
        ComponentContext context2 = componentContext;
        BindingProvider<ConfigWrapper> proxyFactory = appComponent.proxyFactory;
        sessionAdapter = new SessionAdapter(uploadQueue, ids1, context2, proxyFactory);
        timeoutProvider = TimeoutHolder2.create(ids1);
        // providerList holds the single ActivityHelper.instance. The same activitySignal object is
        // also passed directly to mediaRouter and policyProvider.
        List activityList = new ArrayList<>(1);
        List emptyActivityList = Collections.emptyList();
        ActivitySignal activitySignal = activity.ActivityHelper.instance;
        activityList.add(activitySignal);
        ListHolder activitySet = providerList = new ListHolder<>(activityList, emptyActivityList, null);
        mediaCache = AdCacheFactory.create(appComponent.clockProvider, componentContext, activitySet);
        httpCache = HttpCacheFactory.create(adRouterHolder, appComponent.clockProvider, appComponent.queueProvider);
        BindingProvider<Context> appContext = appContextProvider;
        sharedPrefsHelper = new SharedPrefsHelper(appContext);
        userAgentProvider = UserAgentProvider.create(providerList);
        webViewProvider = ProviderFactoryHolder.forRequest(adRequestHolder = AdRequestBuilder.create(appModule));
        ComponentContext context3 = componentContext;
        logProvider = new BannerAdapter(context3);
        requestFactory = PackageInfoProvider.createWith(packageInfoHelper, packageInfoProvider);
        cookieProvider = ProviderFactory.createWithContext(appComponent.contextModule, sessionGate);
        imageLoader = ImageLoaderFactory.create(clock);
        ComponentIds ids3 = preferenceModule;
        ContextService1 storage = appComponent.storageModule;
        deviceProfile = new DeviceProfile(ids3, storage);
        webViewHolder = ProviderFactoryHolder.forContext(componentContext);
        BindingProvider<LoaderEntry> loaderStore = appComponent.loaderStore;
        ComponentContext context4 = componentContext;
        schemaProvider = LoaderFactory.create(tokenSourceProvider = LazyHelper.of(new TokenSource(loaderStore, context4)));
        trackingProvider = ModuleProviderFactory2.create(componentContext, appComponent.storageModule);
        resourceProvider = ResourceFactory.create(componentContext);
        phoneStateProvider = DependencyProvider.ofHelper();
        BindingProvider<TransportHolder> transport = appComponent.transportProvider;
        ComponentContext context5 = componentContext;
        eventLogger = new MetadataHolder(transport, context5);
        topicProvider = TopicProvider.create();
        relayProvider = ProviderFactory2.forExecutor(appComponent.httpClientFactory);
        remoteConfigProvider = SdkProvider.forProxy(appComponent.proxyFactory);
        taskScheduler = TaskSchedulerFactory.create(appComponent.taskSource, appComponent.scheduledExecutor, storageModule, packageInfoHelper, preferenceModule);
        BindingProvider reporter = reporterProvider = LazyHelper.of(ApplicationProvider.ofProvider(appComponent.queueProvider));
        mediaRouter = MediaRouterFactory.create(appComponent.scheduledExecutor, activitySignal, appComponent.apiClient, appContextProvider, preferenceModule, reporter);
        ComponentContext context6 = componentContext;
        BindingProvider<ScheduledExecutorService> scheduledExecutor = appComponent.scheduledExecutor;
        diskCacheProvider = new DiskCacheProvider(context6, scheduledExecutor);
        memoryCacheProvider = new MemoryCacheProvider(context6);
        ValueFactory uiFactory = InstanceSupplier.ofNullable(uiExecutor);
        clockHolder = (InstanceSupplier) uiFactory;
        tokenProvider = TokenProviderFactory.create(uiFactory);
        sdkConfigProvider = SdkConfigProvider.create(packageNameProvider);
        policyProvider = PolicyProviderFactory.create(appComponent.policySource, preferenceModule, activitySignal);
        // The first argument, 31, equals the number of add calls that follow before build. The set
        // mixes bindings built in this constructor with two taken straight from appComponent,
        // uploadQueue and packageInfoSource.
        ComponentSetBuilder componentSet = new ComponentSetBuilder(31, 0);
        componentSet.add(adWorkerFactory);
        componentSet.add(sessionAdapter);
        componentSet.add(timeoutProvider);
        componentSet.add(mediaCache);
        componentSet.add(httpCache);
        componentSet.add(sharedPrefsHelper);
        componentSet.add(userAgentProvider);
        componentSet.add(webViewProvider);
        componentSet.add(logProvider);
        componentSet.add(requestFactory);
        componentSet.add(cookieProvider);
        componentSet.add(imageLoader);
        componentSet.add(deviceProfile);
        componentSet.add(webViewHolder);
        componentSet.add(schemaProvider);
        componentSet.add(trackingProvider);
        componentSet.add(appComponent.uploadQueue);
        componentSet.add(resourceProvider);
        componentSet.add(appComponent.packageInfoSource);
        componentSet.add(phoneStateProvider);
        componentSet.add(eventLogger);
        componentSet.add(topicProvider);
        componentSet.add(relayProvider);
        componentSet.add(remoteConfigProvider);
        componentSet.add(taskScheduler);
        componentSet.add(mediaRouter);
        componentSet.add(diskCacheProvider);
        componentSet.add(memoryCacheProvider);
        componentSet.add(tokenProvider);
        componentSet.add(sdkConfigProvider);
        componentSet.add(policyProvider);
        // The built set is held both as interceptorSet and, wrapped, as interceptorHolder.
        // interceptorHolder is the ninth argument to ClientInfoProvider.
        ListHolder interceptors = interceptorSet = componentSet.build();
        InterceptorHolder interceptorBinding = interceptorHolder = new InterceptorHolder(interceptors);
        // adRouterProvider combines executorProvider, storage, package info, networkClient,
        // keyProvider, storageModule, packageNameProvider and the interceptor holder.
        // listenerFactory uses it in the statement that builds adContentProvider.
        ClientInfoProvider clientInfo = adRouterProvider = ClientInfoProvider.create(executorProvider, appComponent.storageModule, packageInfoHelper, this.networkClient, packageInfoProvider, keyProvider, storageModule, packageNameProvider, interceptorBinding);
        ComponentContext context7 = componentContext;
        // batchHolder feeds streamRouter, which is combined with the context, adRouterProvider and
        // schedulerProvider into listenerFactory. That produces listenerProvider and, wrapped
        // again, adContentProvider.
        BatchHolder batch = batchHolder = new BatchHolder(context7);
        BindingProvider<ValueSource> clockEntry = appComponent.clockEntry;
        StreamRouter streams = streamRouter = new StreamRouter(batch, clockEntry);
        BindingProvider<SchedulerState> scheduler = schedulerProvider;
        // listenerProvider is assigned inside this expression and is read again by frameProvider
        // further down.
        adContentProvider = LazyHelper.of(ProviderFactory2.forListener(listenerProvider = LazyHelper.of(ContextProvider.wrap(listenerFactory = new ListenerProvider(context7, clientInfo, scheduler, streams)))));
        // factories gets helperAdapter, requestListenerProvider and adOutputProvider, and extras
        // gets adMetadata and consentState. loaderHolder is built from them with
        // adContentProvider. eventRouterProvider wraps it, and getEventRouter and createAdLoader
        // both read it.
        ArrayList factories = new ArrayList<>(4);
        ArrayList extras = new ArrayList<>(2);
        factories.add(helperAdapter);
        factories.add(requestListenerProvider);
        factories.add(adOutputProvider);
        extras.add(this.adMetadata);
        extras.add(this.consentState);
        eventRouterProvider = LazyHelper.of(HolderFactory.forAdModule(adModule, loaderHolder = ListBuilder.build(factories, adContentProvider, factories, extras, null)));
        adListProvider = LazyHelper.of(AdStateFactory.create(this.adRequestProvider));
        // profileModule is used only here. webViewSource combines the context, preferences, both
        // storage modules and eventSource, and adOutcomeProvider wraps it for collectListeners.
        adOutcomeProvider = LazyHelper.of(ComponentContext.forProfile(profileModule, webViewSource = LazyHelper.of(AdWebViewFactory.createWith(componentContext, preferenceModule, appComponent.storageModule, storageModule, appComponent.eventSource))));
        fillProvider = LazyHelper.of(LifecycleFactory.create(this.stateProvider));
        renderProvider = LazyHelper.of(LoaderAdapter.forRender(renderConfig = RenderConfigFactory.create(componentContext, appComponent.transportProvider)));
        // viewStateHolder feeds formatterProvider here, and createAdLoader wraps it twice with
        // LazyHelper.lazy for SchedulerConfig and StatsComponent.
        viewStateHolder = ViewStateHolder.create(appComponent.contextModule, appComponent.executor, appComponent.formatConfig, appComponent.formatStore, appComponent.formatSettings);
        sessionProvider = LazyHelper.of(SessionFactory.create(storageModule));
        listenerRegistry = ListenerRegistry.create(appComponent.frameSource, appComponent.dispatcher, appComponent.adRenderer);
        // dispatchHolder is shared by frameHolder here and read by createAdLoader twice, for the
        // signals holder and as the last argument of the returned loader.
        BindingProvider dispatchState = dispatchHolder = LazyHelper.of(dispatch.DispatchStateFactory.instance);
        BindingProvider<handlers.HandlerRegistry> handlerRegistry1 = appComponent.handlerRegistry;
        ListenerRegistry registry = listenerRegistry;
        frameHolder = LazyHelper.of(new ConfigStore(adModule, handlerRegistry1, registry, dispatchState));
        ScopedProviderFactory store = this.sessionStore = ScopedProviderFactory.ofPlugin(appModule);
        // bannerProvider depends on frameHolder, adRouterHolder, appContextProvider and
        // sessionStore, so those must all be set before this statement. createAdLoader reads it
        // for the signals holder.
        this.bannerProvider = LazyHelper.of(ProviderBundleFactory.create(frameHolder, appComponent.storageModule, adRouterHolder, appComponent.packageName, appContextProvider, store, appComponent.handlerRegistry, appComponent.loaderStore));
        this.uiClock = (InstanceSupplier) InstanceSupplier.of(this);
        sizeSource = LazyHelper.of(DefaultSizeFactory.instance);
        ModuleProviderFactory sizes = this.sizeHolder = ModuleProviderFactory.ofModule(appComponent.pluginSource);
        // providerHolder joins app context, loader store, sizes, storage, the event sink,
        // configProvider and sizeHolder. It becomes the renderer-state input of
        // FirstPartyRenderer.
        BindingProvider rendererState = this.providerHolder = LazyHelper.of(Providers2.create(appContextProvider, appComponent.loaderStore, sizeSource, appComponent.storageModule, appComponent.adEventSink, this.configProvider, sizes));
        InstanceSupplier uiClock = this.uiClock;
        BindingProvider<Context> appContext1 = appContextProvider;
        BindingProvider<Executor> executor = appComponent.executor;
        ComponentIds ids4 = preferenceModule;
        ContextService1 storage2 = appComponent.storageModule;
        this.firstPartyRenderer = new FirstPartyRenderer(uiClock, appContext1, executor, rendererState, ids4, storage2);
        // Single-entry renderer map keyed by the literal "FirstPartyRendererAppOpenInterstitial".
        // The requireNonNull on the literal cannot throw, and only the renderer check can.
        // providerMap wraps this map for the signals holder in createAdLoader.
        AbstractMap rendererMap = new LinkedHashMap<>(MapsKt.mapCapacity(1));
        FirstPartyRenderer renderer = this.firstPartyRenderer;
        Objects.requireNonNull("FirstPartyRendererAppOpenInterstitial", "key");
        Objects.requireNonNull(renderer, "provider");
        rendererMap.put("FirstPartyRendererAppOpenInterstitial", renderer);
        MapProvider renderers = firstPartyMap = new MapProvider<>(rendererMap, null);
        this.providerMap = LazyHelper.of(new ProviderMapHolder<>(renderers));
        // dispatchProvider is the only entry of dispatchSet. listenerSetProvider wraps it and is
        // read once per createAdLoader call.
        this.dispatchProvider = LazyHelper.of(AdRenderFactory.create(this.adRequestProvider));
        List dispatchList = new ArrayList<>(1);
        List emptyDispatchList = Collections.emptyList();
        dispatchList.add(this.dispatchProvider);
        listenerSetProvider = LazyHelper.of(ListProviderFactory.create(this.dispatchSet = new ListHolder<>(dispatchList, emptyDispatchList, null)));
        // localeProvider is derived from appContextProvider. formatterProvider combines it with
        // viewStateHolder, and adSourceProvider uses the formatter, becoming the single element of
        // adSources in createAdLoader.
        FormatterFactory formatter = this.formatterProvider = FormatterFactory.create(localeProvider = LocaleProvider.create(appContextProvider), viewStateHolder);
        ComponentIds ids5 = preferenceModule;
        BindingProvider<ScheduledExecutorService> scheduledExecutor2 = appComponent.scheduledExecutor;
        BindingProvider<SchedulerState> scheduler2 = schedulerProvider;
        adSourceProvider = new AdSourceProvider(ids5, formatter, scheduledExecutor2, scheduler2);
        BindingProvider<ConsumerState> consumer1 = this.consumerProvider;
        // From here to the end of the constructor, the holders follow three input patterns:
        // contextProvider with consumerProvider, rendererProvider with deviceInfoHolder, or
        // adModule alone. The request-based listener entries reuse adRequestProvider or
        // stateProvider.
        viewProvider = new ListenerRegistry(contextProvider, consumer1);
        consentHolder = ConsentHolderFactory.create(adModule);
        BindingProvider<DeviceInfo> deviceInfo = deviceInfoHolder;
        mediaHolder = new MediaHolder(rendererProvider, deviceInfo);
        BindingProvider<ConsumerState> consumer2 = this.consumerProvider;
        viewabilityHolder = new ViewabilityHolder(consumer2);
        pingHolder = PingHolderFactory.create(adModule);
        timeoutHolder = TimeoutHolderFactory.create(rendererProvider, deviceInfoHolder);
        BindingProvider<AdRequestState> adRequests = this.adRequestProvider;
        timeoutSource = LazyHelper.of(new TimeoutSourceImpl(adRequests));
        this.signalHolder = SignalsFactory.createWith(contextProvider, this.consumerProvider);
        networkSetHolder = AdProvidersModule.forAdModule(adModule);
        eventHolder = EventHolderFactory.create(adModule);
        BindingProvider<DeviceInfo> deviceInfo1 = deviceInfoHolder;
        scrollHolder = new ScrollHolder(deviceInfo1);
        mediaProvider = LazyHelper.of(ResourceFactory.fromConfig(this.adRequestProvider));
        BindingProvider<ConsumerState> consumer3 = this.consumerProvider;
        tokenHolder = new TokenHolder(contextProvider, consumer3);
        storageHolder = SetProvider.createFromModule(adModule);
        fileHolder = FileHolderFactory.create(adModule);
        BindingProvider<DeviceInfo> deviceInfo2 = deviceInfoHolder;
        crashProvider = LazyHelper.of(new PackageInfoProvider(rendererProvider, deviceInfo2));
        errorProvider = LazyHelper.of(ErrorProviderFactory.create(this.adRequestProvider));
        networkProvider = LazyHelper.of(NetworkProviderFactory.create(this.stateProvider));
        BindingProvider<ConsumerState> consumer4 = this.consumerProvider;
        bannerHolder = new ProviderSetFactory(contextProvider, consumer4);
        adSessionHolder = new ConfigProvider2(adModule);
        preferenceHolder = ComponentIds.forModule(adModule);
        // frameProvider reuses listenerProvider from the listener chain built earlier, so both
        // share one listener binding.
        frameProvider = LazyHelper.of(FrameProviderFactory.create(listenerProvider));
        BindingProvider<ConsumerState> consumer5 = this.consumerProvider;
        trackerHolder = new ModuleProviderFactory2(contextProvider, consumer5);
        appStateHolder = AppStateHolder.create(adModule);
        // trackerSet passes the empty list first and the two trackers second, trackerHolder before
        // appStateHolder. This is the reverse of the earlier ListHolder argument order.
        List emptyTrackerList = Collections.emptyList();
        List trackers = new ArrayList<>(2);
        trackers.add(trackerHolder);
        trackers.add(appStateHolder);
        ListHolder trackerSet = listHolder = new ListHolder<>(emptyTrackerList, trackers, null);
        trackerSetProvider = LazyHelper.of(new ListenerSetProviderHolder(trackerSet));
        cacheHolder = CacheHolderFactory.create(adModule);
        uploadHolder = new UploadHolder();
        bundleHolder = ProvidesFactory.create(adModule);
        adStore = AdStore.create(adModule);
        List emptyStoreList = Collections.emptyList();
        // storeList, like trackerSet, puts its only entry, adStore, in the second list.
        // bannerTracker wraps the collection through SetWrapperFactory.forSetCollection.
        List stores = new ArrayList<>(1);
        stores.add(adStore);
        bannerTracker = LazyHelper.of(SetWrapperFactory.forSetCollection(storeList = new ListHolder<>(emptyStoreList, stores, null)));
        scopeHolder = WatcherHolder.create(adModule);
        sdkState = StateFactory.create(adModule);
    }

    /**
     * Each call builds a new loader and calls get() on many stored bindings rather than caching
     * the result. collectListeners runs twice, once for the web service and once for the
     * AdCacheSource, giving two separate ScopedBundle objects. FallbackProvider.create() and
     * ComponentIds.identityOf(appModule) are called afresh wherever a constructor needs one.
     */
    @Override
    public final AdLoader<AppOpenAdPresenter> createAdLoader() {
        ScopedBundle listeners = collectListeners();
        ComponentIdentity identity = ComponentIds.identityOf(appModule);
        ValueSource immediateSource = ImmediateSource.create();
        ValueSource fallbackSource = FallbackProvider.create();
        Context context = appContextProvider.get();
        NetworkAccess networkAccess = new NetworkAccess(context);
        LazyProvider4 viewState = LazyHelper.lazy(viewStateHolder);
        // The scheduler receives the first listener bundle, an identity, a SchedulerConfig of
        // immediate source, fallback, network access from the app context and lazy view state, a
        // further fallback, the scheduled executor and the scheduler state.
        AdWebService webService = AppModule.createScheduler(listeners, identity, new SchedulerConfig(immediateSource, fallbackSource, networkAccess, viewState), FallbackProvider.create(), appComponent.scheduledExecutor.get(), schedulerProvider.get());
        Context context1 = getApplicationContext();
        ContextService contextService = ContextService1.of(appComponent.component);
        ComponentIdentity identity1 = ComponentIds.identityOf(appModule);
        ValueSource fallbackSource1 = FallbackProvider.create();
        ContextServiceHelper contextServiceHelper = new ContextServiceHelper(context1, contextService, identity1, fallbackSource1);
        ComponentIdentity identity2 = ComponentIds.identityOf(appModule);
        AdConfig adConfig = executorProvider.get();
        Context context2 = appContextProvider.get();
        // settings has four members in order: cookie setter, response holder over the shared HTTP
        // client, session store, and debug info wrapped in SetBuilder2. The transformer takes them
        // with a literal 0.
        CookieSetter cookieSetter = new CookieSetter(context2);
        HttpClientHolder httpClient = appComponent.httpClientFactory.get();
        ResponseHolder responseHolder = new ResponseHolder(httpClient);
        StoreHolder storeHolder = sessionProvider.get();
        debug.DebugInfoHolder debugInfo = getAdPackageInfo();
        ValueSet settings = ValueSet.of(cookieSetter, responseHolder, storeHolder, new SetBuilder2(debugInfo));
        ResponseTransformer responseTransformer = new ResponseTransformer(settings, 0);
        // signalsHolder brings together the pipeline config, frame, event router, banner, the
        // parent's ad listener source, the renderer map, a fallback, the scheduled executor and
        // dispatch state.
        AdSignalsHolder signalsHolder = AdSessionFactory.create(executorProvider.get(), frameHolder.get(), eventRouterProvider.get(), bannerProvider.get(), appComponent.adListenerSource.get(), providerMap.get(), FallbackProvider.create(), appComponent.scheduledExecutor.get(),
                dispatchHolder.get());
        ListenerSetTwo listenerSet = listenerSetProvider.get();
        ParentComponent parent = this.eventBus;
        ValueSource fallbackSource2 = FallbackProvider.create();
        Context context3 = AppContextHelper.of(appComponent.component);
        ContextRef contextRef = new ContextRef(context3);
        LazyProvider4 viewState1 = LazyHelper.lazy(viewStateHolder);
        StatsComponent statsComponent = new StatsComponent(fallbackSource2, contextRef, viewState1);
        AdConfig adConfig1 = executorProvider.get();
        ContextService contextService1 = ContextService1.of(appComponent.component);
        ApplicationInfo applicationInfo = getApplicationInfo();
        String packageName = getApplicationContext().getPackageName();
        // Context.getPackageName is an Android call. A null result makes requireNonNull throw
        // NullPointerException with this message before the payload is built.
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        List<String> names = PackageNameHolder.getNames();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyProvider4 keys = LazyHelper.lazy(keyProvider);
        debug.DebugInfoHolder debugInfo1 = getAdPackageInfo();
        String packageNameValue = packageNameProvider.get();
        ValueSource fallbackSource3 = FallbackProvider.create();
        String deviceId = HolderFactory.idOf(deviceInfoHolder.get());
        String appPackageName = appComponent.packageName.get();
        DeviceInfo deviceInfo = deviceInfoHolder.get();
        LoaderResult loaderResult = adLoaderProvider.get();
        ComponentIdentity identity3 = ComponentIds.identityOf(appModule);
        // providerInfo reads deviceInfoHolder twice, once through HolderFactory.idOf and once
        // directly, along with the app package name, adLoaderProvider and a new identity.
        ProviderInfo providerInfo = new ProviderInfo(deviceId, appPackageName, deviceInfo, loaderResult, identity3);
        ProviderSource<UploadEntry> uploadQueue = appComponent.uploadQueue.get();
        ComponentIdentity identity4 = ComponentIds.identityOf(appModule);
        Context context4 = getApplicationContext();
        ConfigWrapper proxy = appComponent.proxyFactory.get();
        NotificationHelper notificationHelper = new NotificationHelper(uploadQueue, identity4, context4, proxy);
        ComponentIdentity identity5 = ComponentIds.identityOf(appModule);
        DebugLogger debugLogger = new DebugLogger(identity5);
        ValueSource clock1 = appComponent.clockProvider.get();
        Context context5 = getApplicationContext();
        // The literal "app_open_ad" appears in four places in this method: here, binding slot 0,
        // slot 19 and slot 24.
        StringTag tag = new StringTag<>("app_open_ad");
        AppOpenLoader appOpenLoader = new AppOpenLoader(clock1, context5, tag);
        String deviceId1 = HolderFactory.idOf(deviceInfoHolder.get());
        ValueSource clock2 = appComponent.clockProvider.get();
        PolicyHolder policy = appComponent.queueProvider.get();
        TokenBundle tokenBundle = new TokenBundle(deviceId1, clock2, policy);
        Context context6 = appContextProvider.get();
        ValueSource fallbackSource4 = FallbackProvider.create();
        ClockFactory clockFactory = new ClockFactory(fallbackSource4);
        // Signal bindings contributed to the app open ad request.
        BindingModule[] bindings = new BindingModule[25];
        // Slots 0 through 24 are each assigned exactly once below, in index order. A new binding
        // needs the array length of 25 raised, or the store throws ArrayIndexOutOfBoundsException,
        // and a skipped slot stays null.
        StringTag tag1 = new StringTag<>("app_open_ad");
        bindings[0] = new TagProvider(tag1);
        ValueSource fallbackSource5 = FallbackProvider.create();
        Bundle bundle = appModule.bundle;
        // Slot 1 passes appModule.bundle with 1, while slot 7 passes the application context with
        // 0, to the same BundleAdapter constructor.
        bindings[1] = new BundleAdapter(fallbackSource5, bundle, 1);
        Context context7 = getApplicationContext();
        ValueSource fallbackSource6 = FallbackProvider.create();
        bindings[2] = new ContextPair(context7, fallbackSource6);
        ApplicationInfo applicationInfo1 = getApplicationInfo();
        PackageInfo packageInfo1 = packageInfoProvider.get();
        bindings[3] = new PackagePair(applicationInfo1, packageInfo1);
        Context context8 = AppContextHelper.of(appComponent.component);
        String appId = appModule.appId;
        bindings[4] = new DisplayHelper(context8, appId);
        ProviderBundle background = this.backgroundExecutor;
        bindings[5] = new PoolHolder(background);
        ValueSource fallbackSource7 = FallbackProvider.create();
        ComponentIdentity identity6 = ComponentIds.identityOf(appModule);
        ContextService contextService2 = ContextService1.of(appComponent.component);
        bindings[6] = new ServicePair(fallbackSource7, identity6, contextService2);
        ValueSource fallbackSource8 = FallbackProvider.create();
        Context context9 = getApplicationContext();
        bindings[7] = new BundleAdapter(fallbackSource8, context9, 0);
        PendingValue<String> token = tokenSourceProvider.get();
        ValueSource fallbackSource9 = FallbackProvider.create();
        bindings[8] = new TokenValueHolder(token, fallbackSource9);
        ValueSource fallbackSource10 = FallbackProvider.create();
        Context context10 = getApplicationContext();
        ContextService contextService3 = ContextService1.of(appComponent.component);
        bindings[9] = new SetLoader(fallbackSource10, context10, contextService3);
        // Slots 10 and 12 store objects taken directly from appComponent providers instead of
        // constructing a wrapper.
        bindings[10] = appComponent.uploadQueue.get();
        ValueSource fallbackSource11 = FallbackProvider.create();
        Context context11 = getApplicationContext();
        bindings[11] = new SinkHolder(fallbackSource11, context11);
        bindings[12] = appComponent.packageInfoSource.get();
        ValueSource fallbackSource12 = FallbackProvider.create();
        bindings[13] = new TimeHolder(fallbackSource12);
        TransportHolder transport = appComponent.transportProvider.get();
        ValueSource fallbackSource13 = FallbackProvider.create();
        Context context12 = getApplicationContext();
        bindings[14] = new ServiceFactory2(transport, fallbackSource13, context12);
        ValueSource fallbackSource14 = FallbackProvider.create();
        bindings[15] = new PingHolder(fallbackSource14);
        ValueSource fallbackSource15 = FallbackProvider.create();
        HttpClientHolder httpClient1 = appComponent.httpClientFactory.get();
        bindings[16] = new CacheWrapper(fallbackSource15, httpClient1);
        ValueSource fallbackSource16 = FallbackProvider.create();
        ConfigWrapper proxy1 = appComponent.proxyFactory.get();
        bindings[17] = new ThreadProvider(fallbackSource16, proxy1);
        // This reads appComponent.appModule, the parent's module, not the appModule field of this
        // component that the identity calls use.
        RequestResult request = ProviderFactory3.requestOf(appComponent.appModule);
        ScheduledExecutorService service = appComponent.scheduledExecutor.get();
        debug.DebugInfoHolder debugInfo2 = getAdPackageInfo();
        ApplicationInfo applicationInfo2 = getApplicationInfo();
        ComponentIdentity identity7 = ComponentIds.identityOf(appModule);
        bindings[18] = new StatsHolder(request, service, debugInfo2, applicationInfo2, identity7);
        ValueSource fallbackSource17 = FallbackProvider.create();
        ScheduledExecutorService service1 = appComponent.scheduledExecutor.get();
        HttpHolder api = appComponent.apiClient.get();
        Context context13 = appContextProvider.get();
        ComponentIdentity identity8 = ComponentIds.identityOf(appModule);
        ReporterHolder reporter = reporterProvider.get();
        bindings[19] = new ReportHolder(fallbackSource17, service1, "app_open_ad", api, context13, identity8, reporter);
        getApplicationContext();
        ScheduledExecutorService service2 = appComponent.scheduledExecutor.get();
        ValueSource fallbackSource18 = FallbackProvider.create();
        bindings[20] = new ExecutorHolder2(service2, fallbackSource18);
        ValueSource fallbackSource19 = FallbackProvider.create();
        Context context14 = getApplicationContext();
        bindings[21] = new ContextHolder3(fallbackSource19, context14);
        ServiceBundle ui = this.uiExecutor;
        bindings[22] = new ServiceBundleHolder(ui);
        String packageNameValue1 = packageNameProvider.get();
        bindings[23] = new StringHolder(packageNameValue1);
        ValueSource fallbackSource20 = FallbackProvider.create();
        TimeoutHolder policySource = appComponent.policySource.get();
        ComponentIdentity identity9 = ComponentIds.identityOf(appModule);
        bindings[24] = new TrackingHolder(fallbackSource20, policySource, identity9, "app_open_ad");
        // params bundles providerInfo, notificationHelper, debugLogger, appOpenLoader, tokenBundle
        // and clockFactory with the whole 25-slot bindings array. envelope pairs it with
        // fallbackSource3.
        ParamSet params = ParamSet.of(providerInfo, notificationHelper, debugLogger, appOpenLoader, tokenBundle, clockFactory, bindings);
        EnvelopeHolder envelope = new EnvelopeHolder<>(fallbackSource3, params);
        // The payload combines the pipeline config, a context service, application info, the
        // Android package name, PackageNameHolder names, package info, lazy keys, debug info, the
        // bound package name and the envelope.
        AdLoadPayload payload = new AdLoadPayload(adConfig1, contextService1, applicationInfo, packageName, names, packageInfo, keys, debugInfo1, packageNameValue, envelope);
        ValueSource fallbackSource21 = FallbackProvider.create();
        ValueSet adSources = ValueSet.single(adSourceProvider);
        ValueSource fallbackSource22 = FallbackProvider.create();
        ScopedBundle listeners1 = collectListeners();
        // The second listener bundle goes only into AdCacheSource, whose single source is
        // adSourceProvider. dispatchHolder is read again here, separately from its use inside
        // signalsHolder.
        return AdContentFactory.create(webService, contextServiceHelper, identity2, adConfig, responseTransformer, signalsHolder, listenerSet, parent, statsComponent, payload, fallbackSource21, new AdCacheSource(adSources, fallbackSource22, listeners1), dispatchHolder.get());
    }

    /**
     * The log source comes directly from the adModule passed in, not from any binding built here.
     */
    @Override
    public final LogSource getLogSource() {
        return adModule.logSource;
    }

    /**
     * The builder starts with a size hint of 6. It receives five single adds and whatever
     * AdSessionFactory.createWith returns through addAll, so the final count depends on that call.
     * Every call issues fresh get() calls and returns a new ScopedBundle.
     */
    public final ScopedBundle collectListeners() {
        ParamBuilder builder = ParamSet.builder(6);
        builder.add(AppModule.createFactory(deviceInfoHolder.get()));
        builder.add(adListProvider.get());
        builder.add(adOutcomeProvider.get());
        builder.add(fillProvider.get());
        builder.addAll(AdSessionFactory.createWith(consumerProvider.get(), FallbackProvider.create()));
        builder.add(renderProvider.get());
        ParamSet params = builder.build();
        return new ScopedBundle(params);
    }

    /**
     * This returns the router wrapped around loaderHolder and adModule, the same binding
     * createAdLoader passes into the signals holder.
     */
    @Override
    public final EventRouter getEventRouter() {
        return eventRouterProvider.get();
    }

    /**
     * The identity is derived from appModule, the same way every identity argument inside
     * createAdLoader is obtained.
     */
    @Override
    public final ComponentIdentity getAdSessionHost() {
        return ComponentIds.identityOf(appModule);
    }

    /**
     * The session receives this component along with the request, context and listener, so it can
     * reach the bindings stored in the public fields.
     */
    @Override
    public final AdSession createAdSession(AdSessionRequest request, AdSessionContext sessionContext, AdSessionListener listener) {
        return new AppOpenAdComponentSession(this, request, sessionContext, listener);
    }

    /**
     * The context is obtained through applicationContext.get() on every call. createAdLoader calls
     * this method many times for its constructors and binding slots.
     */
    public final Context getApplicationContext() {
        return ComponentContext.contextOf(applicationContext.get());
    }

    /**
     * Like getApplicationContext, this derives its value from applicationContext.get().
     * createAdLoader uses it three times: for settings, the payload and binding slot 18.
     */
    public final debug.DebugInfoHolder getAdPackageInfo() {
        return BannerAdapter.debugInfoOf(applicationContext.get());
    }

    /**
     * The application info comes from appContextProvider rather than applicationContext, so it
     * follows the context binding built from appModule and componentContext.
     */
    public final ApplicationInfo getApplicationInfo() {
        return ContextProvider.applicationInfoOf(appContextProvider.get());
    }
}
