/*
 * Wires an ad component's object graph from a parent component, a request module, dependencies and
 * settings. The constructor stores three of these inputs and runs initialize, which builds every
 * provider field in one fixed pass from fields set earlier in that pass or from the parent's
 * shared objects. Many bindings gather contributors into SetBinding objects that join single
 * providers with providers of whole sets. The getters and the two snapshot builders hand out
 * values by calling get on these providers. A DeferredProvider breaks a cycle between the token
 * cache and the providers it reads.
 */
package ads2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import app.concurrent.FieldMath;
import app.concurrent.TokenProviders;
import app.parcel2.BridgeEvent;

/**
 * Within this class each non-final field is assigned exactly once, inside initialize, so every
 * getter called after construction reads a graph that is already complete.
 */
public final class AdsComponent extends BaseAdsComponent {
    public final ComponentSettings settings;
    public final ParentComponent parentComponent;
    public final ComponentDependencies dependencies;
    public ComponentProvider<AdConfig> adConfig;
    public ModuleProviderFactory signals;
    public TimerFactory timer;
    public ComponentProvider<AdLoader> loader;
    public ProviderFactory requestFactory;
    public ComponentProvider<JSONObject> jsonConfig;
    public ComponentProvider<AdStorage> storage;
    public ComponentProvider<StorageAccess> storageProvider;
    public ComponentProvider<PageHandler> pageHandler;
    public ComponentProvider<NetworkClient> networkClient;
    public ComponentProvider<Set<BoundListener<Interceptor>>> interceptors;
    public ComponentProvider listenerProvider;
    public ComponentProvider<BoundListener<Interceptor>> adapter;
    public SetBinding multiBinder;
    public ComponentProvider<ConfigCache> resultProvider;
    /**
     * Paired with the parent's shared executor in six factories: renderer, interstitialLoader,
     * pingProvider, eventProvider, bridgeProvider and fetcherProvider. reporter reads it on its
     * own.
     */
    public ComponentProvider<AdExecutor> executorProvider;
    public ComponentProvider<BoundListener<RenderEvent>> renderer;
    public AnalyticsFactory analytics;
    public WebViewFactory webViewFactory;
    public ComponentProvider<Session> sessionProvider;
    public LifecycleFactory lifecycle;
    public ComponentProvider<AdClient> clientProvider;
    public CallbackRegistry callbackRegistry;
    public SetBinding listBinder;
    public ComponentProvider<AdState> inflater;
    public ComponentProvider<WebLoader> webLoader;
    public ComponentProvider<BoundListener<LoadEvent>> bannerLoader;
    public ComponentProvider<BoundListener<LoadEvent>> interstitialLoader;
    public MediationHelper mediationHelper;
    public SetBinding fieldBinder;
    public ComponentProvider<AdapterRegistry> adapterProvider;
    public ComponentProvider<Set<BoundListener<SignalEvent>>> adapterSet;
    public ComponentProvider<BoundListener<SignalEvent>> signalLoader;
    public ComponentProvider<BoundListener<SignalEvent>> pingProvider;
    public ComponentProvider<BoundListener<SessionEvent>> eventProvider;
    public ComponentProvider<Token> tokenProvider;
    public CookieHolder cookieHolder;
    public SetBinding sourceBinder;
    public ComponentProvider<SessionStore> sessionStore;
    public ExecutorBoundProvider sessionHelper;
    public ProviderFactory requestBuilder;
    public DispatchSource dispatchSource;
    public ComponentProvider<Timeout> timeoutProvider;
    public EventRouter eventRouter;
    public SetBinding queryBinder;
    public ComponentProvider<AdContext> contextProvider;
    public ComponentProvider<CacheEntry> cacheProvider;
    public CookieStore cookieStore;
    public SetBinding cookieBinder;
    public ComponentProvider<AdErrorSettings> errorProvider;
    public ComponentProvider<BoundListener<TrackingEvent>> tracker;
    public UrlBuilder urlBuilder;
    public SetBinding urlBinder;
    public ComponentProvider<AdConfigEvents> configProvider;
    public ComponentProvider<Backoff> backoff;
    public ListenerProxy proxy;
    public ComponentProvider<BoundListener<BridgeEvent>> bridgeProvider;
    public SetBinding bridgeBinder;
    public ComponentProvider<UserEvents> userProvider;
    public SetBinding emptyBinder;
    public ComponentProvider<AdDelegate> delegateProvider;
    public ComponentProvider<BoundListener<WatchEvent>> watcherProvider;
    public SetBinding watcherBinder;
    public ComponentProvider<Notifier> notifierProvider;
    public ComponentProvider<BoundListener<FetchEvent>> fetcherProvider;
    public FetcherHelper fetcherHelper;
    public SetBinding fetcherBinder;
    public FetcherWrapper fetcherWrapper;
    public ComponentProvider<BoundListener<ScopeEvent>> scopeProvider;
    public SetBinding scopeBinder;
    public ComponentProvider<EventSink> sinkProvider;
    public LocationHelper locationHelper;
    public LocationStore locationStore;
    public Reporter reporter;
    /**
     * One instance shared by loggerProvider, requestSource, clockSource and timeSource. inflater
     * uses the static RequestHandler.forSet instead.
     */
    public RequestHandler handler;
    public ComponentProvider<AdLogger> loggerProvider;
    public ComponentProvider<Set<BoundListener<PingEvent>>> pingSet;
    public SetBinding pingBinder;
    public ComponentProvider<Reachability> reachabilityProvider;
    public ComponentProvider<RequestSource> requestSource;
    public BackoffHelper backoffHelper;
    /**
     * Same AdStorage type as storage, but built by DeviceFactory from the parent's scheduleHelper
     * alone. rateProvider reads this one, not storage.
     */
    public ComponentProvider<AdStorage> deviceProvider;
    public ComponentProvider<RateLimiter> rateProvider;
    public ClockSource clockSource;
    public TimeSource timeSource;
    public ScheduleHelper scheduleHelper;
    public ComponentProvider<IdGenerator> idProvider;
    public ServiceFactory pipeline;
    /**
     * Bound to the token cache binding at the end of initialize. getTokenCache casts what its get
     * returns to TokenCache.
     */
    public DeferredProvider holder;
    public ComponentProvider<Consent> consentProvider;
    public ComponentProvider<FlagSet> flagProvider;
    public ComponentProvider<TrackerState> trackerProvider;
    public ComponentProvider<Counter> counterProvider;
    public ComponentProvider<Dispatcher> dispatchProvider;
    public PathHelper pathHelper;
    /**
     * Yields the MediationConfig returned by getMediationConfig.
     */
    public ComponentProvider<MediationConfig> reportProvider;
    /**
     * Same Reachability type as reachabilityProvider, but built by ContextSourceFactory. Only
     * requestProvider reads it.
     */
    public ComponentProvider<Reachability> contextSource;
    /**
     * Holds the OverlayConfig returned by getOverlayConfig, whatever the field name suggests.
     */
    public ComponentProvider<OverlayConfig> requestProvider;

    public AdsComponent(ParentComponent component, RequestModule module, ComponentDependencies dependencies,
                        ComponentSettings settings) {
        // A new ListenerModule for each component. initialize hands this one instance to adapter,
        // tracker and proxy.
        final ListenerModule extraModule = new ListenerModule();
        // These three assignments must come before initialize, which reads all of them. If they
        // were moved after it, the first binding would throw NullPointerException on
        // parentComponent.
        this.parentComponent = component;
        this.dependencies = dependencies;
        this.settings = settings;
        this.initialize(module, extraModule);
    }

    // Builds the provider graph; every binding is created after the ones it reads.
    private void initialize(RequestModule module, ListenerModule extraModule) {
        // Every ComponentProvider field is produced by ScopedProvider.of. The other fields, such
        // as signals, timer, requestFactory and dispatchSource, are kept as built and passed to
        // later constructors directly.
        this.adConfig = ScopedProvider.of(AdConfigFactory.create(this.parentComponent.shared.adConfigSource));
        // Read by most later bindings, from loader and storage through clientProvider, webLoader
        // and reachabilityProvider to reportProvider.
        this.signals = ModuleProviderFactory.ofModule(module);
        this.timer = new TimerFactory(this.settings, 1);
        // loader feeds requestFactory, which feeds jsonConfig, which storage needs together with
        // signals, so these steps cannot be reordered.
        this.loader = ScopedProvider.of(new LoaderFactory(this.signals, this.timer, 1));
        this.requestFactory = new ProviderFactory(this.settings, this.loader);
        this.jsonConfig = ScopedProvider.of(new JsonConfigFactory(this.settings,
                this.requestFactory, 1));
        this.storage = ScopedProvider.of(new StorageFactory(this.signals,
                this.parentComponent.shared.scheduleHelper, this.jsonConfig, FieldMath.scalar));
        this.storageProvider = ScopedProvider.of(StorageAccessFactory.create(this.parentComponent.platform, this.storage));
        this.pageHandler = ScopedProvider.of(PageHandlerFactory.create(this.storage, this.adConfig));
        // Needs adConfig, storageProvider and pageHandler built first. It then backs interceptors,
        // adapterSet and pingSet, each paired with jsonConfig, and also requestSource.
        this.networkClient = ScopedProvider.of(NetworkClientFactory.create(this.adConfig, this.storageProvider,
                this.parentComponent.shared.executor, this.pageHandler, this.parentComponent.shared.clock));
        this.interceptors = ScopedProvider.of(new InterceptorSetFactory(this.networkClient, this.jsonConfig));
        // listenerProvider is shared by adapter and tracker, both of which are built with
        // extraModule.
        this.listenerProvider = ScopedProvider.of(new ListenerFactory(this.parentComponent.context, this.signals,
                this.parentComponent.shared.listenerConfig));
        this.adapter = ScopedProvider.of(AdapterFactory.create(extraModule, this.listenerProvider));
        int bindingCount = SetBinding.defaultCount;
        // In each contributor pair built here, the first list holds single providers and the
        // second holds providers of whole sets, and each capacity equals the contributors counted.
        // This list stays empty yet is sized 1, because adapter is passed to
        // SetBindingBuilder.build beside it. The three sets are the parent's two result-listener
        // sets and interceptors.
        List resultItems = new ArrayList(1);
        List resultSets = new ArrayList(3);
        resultSets.add(this.parentComponent.resultListeners);
        resultSets.add(this.parentComponent.sharedResultListeners);
        resultSets.add(this.interceptors);
        // The binding is stored in multiBinder in the same expression that hands it on, as most
        // binder fields below are.
        this.resultProvider = ScopedProvider.of(ConfigCacheFactory.create(this.multiBinder = SetBindingBuilder
                .build(resultItems, this.adapter, resultItems, resultSets, null)));
        this.executorProvider = ScopedProvider.of(FieldMath.executorFactory);
        this.renderer = ScopedProvider.of(new RendererFactory(this.executorProvider, this.parentComponent.shared.executor));
        this.analytics = AnalyticsFactory.fromModule(module);
        this.webViewFactory = WebViewFactory.fromModule(module);
        // sessionProvider reads webViewFactory, so the module-derived factories are created first.
        this.sessionProvider = ScopedProvider.of(new SessionFactory(this.parentComponent.shared.browserSettings,
                this.parentComponent.shared.deviceInfo, this.signals, this.webViewFactory));
        this.lifecycle = new LifecycleFactory(this.dependencies, 0);
        // Source of five adapters made later: callbackRegistry, mediationHelper, requestBuilder,
        // urlBuilder and fetcherHelper, each joining a different set binding. It needs
        // sessionProvider and lifecycle built first.
        this.clientProvider = ScopedProvider.of(ClientFactory.create(this.parentComponent.platform,
                this.parentComponent.shared.clientFlags, this.analytics, this.signals,
                this.parentComponent.clientSettings, this.sessionProvider, this.lifecycle,
                this.parentComponent.shared.requestPolicy, this.parentComponent.clientExtras,
                this.parentComponent.shared.clientOptions));
        this.callbackRegistry = CallbackRegistry.of(this.clientProvider);
        // State binding: the parent's stateListener, renderer and callbackRegistry as items, in
        // that order, plus two parent sets.
        List stateItems = new ArrayList(3);
        List stateSets = new ArrayList(2);
        stateItems.add(this.parentComponent.stateListener);
        stateSets.add(this.parentComponent.stateListeners);
        stateSets.add(this.parentComponent.sharedStateListeners);
        stateItems.add(this.renderer);
        stateItems.add(this.callbackRegistry);
        // inflater is read by getState, both snapshot builders, backoff and reportProvider.
        this.inflater = ScopedProvider.of(RequestHandler.forSet(this.listBinder = new SetBinding(stateItems, stateSets, null)));
        // webLoader feeds four later listeners: bannerLoader, signalLoader, watcherProvider and
        // scopeProvider.
        this.webLoader = ScopedProvider.of(WebLoaderFactory.create(this.parentComponent.platform,
                this.parentComponent.shared.webSettings, this.parentComponent.shared.webCache, this.analytics,
                this.signals, this.parentComponent.shared.browserSettings));
        this.bannerLoader = ScopedProvider.of(new BannerLoaderFactory(this.webLoader));
        this.interstitialLoader = ScopedProvider.of(new InterstitialLoaderFactory(this.executorProvider,
                this.parentComponent.shared.executor));
        this.mediationHelper = MediationHelper.of(this.clientProvider);
        // Adapter binding: two parent listeners, the banner and interstitial loaders and
        // mediationHelper as items, with two parent sets. adapterProvider is read by
        // requestSource, reportProvider, getAdapters and both snapshot builders.
        List adapterItems = new ArrayList(5);
        List adapterSets = new ArrayList(2);
        adapterItems.add(this.parentComponent.adapterListener);
        adapterItems.add(this.parentComponent.sharedAdapterListener);
        adapterSets.add(this.parentComponent.adapterListeners);
        adapterSets.add(this.parentComponent.sharedAdapterListeners);
        adapterItems.add(this.bannerLoader);
        adapterItems.add(this.interstitialLoader);
        adapterItems.add(this.mediationHelper);
        this.adapterProvider = ScopedProvider.of(AdapterRegistryFactory.create(this.fieldBinder = new SetBinding(adapterItems, adapterSets, null)));
        this.adapterSet = ScopedProvider.of(new AdapterSetFactory(this.networkClient, this.jsonConfig));
        this.signalLoader = ScopedProvider.of(new SignalLoaderFactory(this.webLoader));
        this.pingProvider = ScopedProvider.of(StorageAccessFactory.pingOf(this.executorProvider,
                this.parentComponent.shared.executor));
        this.eventProvider = ScopedProvider.of(new SessionEventFactory(this.executorProvider,
                this.parentComponent.shared.executor));
        // tokenProvider is read here by cookieHolder and again by the token cache factory at the
        // end.
        this.tokenProvider = ScopedProvider.of(TokenProviders.instance);
        this.cookieHolder = new CookieHolder(this.tokenProvider, 0);
        // Session binding: eventProvider and cookieHolder plus the parent's sessionListeners.
        // sessionStore reaches the context set through sessionHelper.
        List sessionItems = new ArrayList(2);
        List sessionSets = new ArrayList(1);
        sessionSets.add(this.parentComponent.sessionListeners);
        sessionItems.add(this.eventProvider);
        sessionItems.add(this.cookieHolder);
        this.sessionStore = ScopedProvider.of(StoreFactories.sessionStoreOf(this.sourceBinder = new SetBinding(sessionItems, sessionSets, null), this.signals));
        this.sessionHelper = ExecutorBoundProvider.ofPrimary(this.sessionStore);
        this.requestBuilder = ProviderFactory.createWithExecutor(this.clientProvider);
        // One DispatchSource, built from dependencies, is shared by timeoutProvider,
        // requestSource, scheduleHelper, pipeline, the five holder-based factories and the token
        // cache.
        this.dispatchSource = new DispatchSource(this.dependencies);
        this.timeoutProvider = ScopedProvider.of(new TimeoutFactory(this.dispatchSource, this.requestFactory, 0));
        // eventRouter wraps timeoutProvider and joins the context set as its last item.
        this.eventRouter = new EventRouter(this.settings, this.timeoutProvider, 2);
        // Context binding with seven items and three sets. adapterSet is the only set built in
        // this component; the other two are the parent's.
        List contextItems = new ArrayList(7);
        List contextSets = new ArrayList(3);
        contextItems.add(this.parentComponent.contextListener);
        contextItems.add(this.parentComponent.sharedContextListener);
        contextSets.add(this.parentComponent.contextListeners);
        contextSets.add(this.parentComponent.sharedContextListeners);
        contextSets.add(this.adapterSet);
        contextItems.add(this.signalLoader);
        contextItems.add(this.pingProvider);
        contextItems.add(this.sessionHelper);
        contextItems.add(this.requestBuilder);
        contextItems.add(this.eventRouter);
        this.contextProvider = ScopedProvider.of(ContextFactory.create(this.queryBinder = new SetBinding(contextItems, contextSets, null)));
        // cacheProvider reads signals and the parent's deviceInfo, and only cookieStore reads it.
        this.cacheProvider = ScopedProvider.of(StoreFactories.cacheOf(this.signals, this.parentComponent.shared.deviceInfo));
        // getSettings returns the error binding built here from cookieStore, which wraps
        // cacheProvider, and the parent's errorListeners.
        this.cookieStore = CookieStore.of(this.cacheProvider);
        List errorItems = new ArrayList(1);
        List errorSets = new ArrayList(1);
        errorSets.add(this.parentComponent.errorListeners);
        errorItems.add(this.cookieStore);
        this.errorProvider = ScopedProvider.of(EventSetFactories.errorSettingsOf(this.cookieBinder = new SetBinding(errorItems, errorSets, null)));
        this.tracker = ScopedProvider.of(TrackerFactory.create(extraModule, this.listenerProvider));
        this.urlBuilder = UrlBuilder.of(this.clientProvider);
        // Config binding with six items, four from the parent plus tracker and urlBuilder, and
        // three parent sets. reporter and both snapshot builders read configProvider.
        List configItems = new ArrayList(6);
        List configSets = new ArrayList(3);
        configItems.add(this.parentComponent.configListener);
        configItems.add(this.parentComponent.sharedConfigListener);
        configItems.add(this.parentComponent.platformConfigListener);
        configSets.add(this.parentComponent.configListeners);
        configSets.add(this.parentComponent.sharedConfigListeners);
        configSets.add(this.parentComponent.platformConfigListeners);
        configItems.add(this.parentComponent.appConfigListener);
        configItems.add(this.tracker);
        configItems.add(this.urlBuilder);
        this.configProvider = ScopedProvider.of(ConfigEventsFactory.create(this.urlBinder = new SetBinding(configItems, configSets, null)));
        // backoff reads inflater, so the state binding must exist before proxy and the user
        // binding are built.
        this.backoff = ScopedProvider.of(BackoffFactory.create(this.inflater));
        this.proxy = new ListenerProxy(extraModule, this.backoff);
        this.bridgeProvider = ScopedProvider.of(BridgeFactory.create(this.executorProvider, this.parentComponent.shared.executor));
        List userItems = new ArrayList(2);
        List userSets = new ArrayList(1);
        userSets.add(this.parentComponent.userListeners);
        userItems.add(this.proxy);
        // Built like the result binding: proxy is the one listed item, and bridgeProvider goes to
        // SetBindingBuilder.build beside the lists.
        this.userProvider = ScopedProvider.of(EventSetFactories.userEventsOf(this.bridgeBinder = SetBindingBuilder.build(userItems, this.bridgeProvider, userItems, userSets, null)));
        // Collections.emptyList is immutable, so this binding draws only on the parent's
        // delegateListeners. The watcher, scope and ping bindings below use the same form for
        // their empty side.
        List delegateItems = Collections.emptyList();
        List delegateSets = new ArrayList(1);
        delegateSets.add(this.parentComponent.delegateListeners);
        this.emptyBinder = new SetBinding(delegateItems, delegateSets, null);
        this.delegateProvider = ScopedProvider.of(new AdDelegateFactory(this.emptyBinder));
        this.watcherProvider = ScopedProvider.of(LoaderFactory.watcherOf(this.webLoader));
        List watcherItems = new ArrayList(1);
        List watcherSets = Collections.emptyList();
        watcherItems.add(this.watcherProvider);
        this.notifierProvider = ScopedProvider.of(NotifierFactory.create(this.watcherBinder = new SetBinding(watcherItems, watcherSets, null)));
        this.fetcherProvider = ScopedProvider.of(StoreFactories.fetcherOf(this.executorProvider, this.parentComponent.shared.executor));
        this.fetcherHelper = FetcherHelper.of(this.clientProvider);
        List fetcherItems = new ArrayList(2);
        List fetcherSets = new ArrayList(1);
        fetcherSets.add(this.parentComponent.fetcherListeners);
        fetcherItems.add(this.fetcherProvider);
        fetcherItems.add(this.fetcherHelper);
        // fetcherWrapper is not wrapped by ScopedProvider.of. SinkFactory reads it together with
        // scopeBinder directly.
        this.fetcherWrapper = FetcherWrapper.of(this.fetcherBinder = new SetBinding(fetcherItems, fetcherSets, null));
        this.scopeProvider = ScopedProvider.of(ScopeFactory.create(this.webLoader));
        List scopeItems = new ArrayList(1);
        List scopeSets = Collections.emptyList();
        scopeItems.add(this.scopeProvider);
        this.scopeBinder = new SetBinding(scopeItems, scopeSets, null);
        this.sinkProvider = ScopedProvider.of(SinkFactory.create(this.fetcherWrapper, this.scopeBinder));
        this.locationHelper = LocationHelper.fromModule(module);
        // locationHelper comes from the module and also feeds the consent, flag and tracker-state
        // factories.
        this.locationStore = new LocationStore(this.signals, this.locationHelper, this.parentComponent.locationSettings);
        // reporter's only reader is the token cache factory, so it must exist before the holder is
        // bound.
        this.reporter = Reporter.create(this.analytics, this.signals, this.resultProvider,
                this.configProvider, this.parentComponent.reportTarget, this.locationStore,
                this.executorProvider);
        this.handler = new RequestHandler(this.settings, 2);
        this.loggerProvider = ScopedProvider.of(new LoggerFactory(this.handler,
                this.parentComponent.shared.clock, 0));
        this.pingSet = ScopedProvider.of(new PingSetFactory(this.networkClient, this.jsonConfig));
        List pingItems = Collections.emptyList();
        List pingSets = new ArrayList(2);
        pingSets.add(this.parentComponent.pingListeners);
        pingSets.add(this.pingSet);
        this.pingBinder = new SetBinding(pingItems, pingSets, null);
        // reachabilityProvider reads pingBinder, built just above, and is read by requestSource.
        this.reachabilityProvider = ScopedProvider.of(ReachabilityFactory.create(this.parentComponent.context, this.pingBinder, this.signals));
        // requestSource needs contextProvider, adapterProvider, loggerProvider and
        // reachabilityProvider, so it follows all four. backoffHelper then wraps it and feeds
        // clockSource and the token cache.
        this.requestSource = ScopedProvider.of(new RequestSourceFactory(this.parentComponent.context,
                this.parentComponent.idFactory, this.timer, this.handler, this.dispatchSource,
                this.parentComponent.shared.requestPolicy, this.contextProvider,
                this.adapterProvider, this.signals, this.parentComponent.shared.scheduleHelper,
                this.parentComponent.workerPool, this.networkClient, this.loggerProvider,
                this.parentComponent.shared.clock, this.reachabilityProvider, this.parentComponent.shared.deviceInfo));
        this.backoffHelper = new BackoffHelper(this.settings, this.requestSource, 1);
        this.deviceProvider = ScopedProvider.of(new DeviceFactory(this.parentComponent.shared.scheduleHelper));
        // rateProvider is read by clockSource and, at the end, by requestProvider.
        this.rateProvider = ScopedProvider.of(new RateLimiterFactory(this.deviceProvider, this.parentComponent.shared.executor,
                this.parentComponent.context, this.parentComponent.shared.clock, 0));
        this.clockSource = new ClockSource(this.parentComponent.timingConfig, this.handler, this.rateProvider,
                this.backoffHelper, 1);
        this.timeSource = new TimeSource(this.parentComponent.timingConfig, this.handler);
        this.scheduleHelper = new ScheduleHelper(this.dispatchSource, 1);
        this.idProvider = ScopedProvider.of(new IdGeneratorFactory(this.scheduleHelper, 0));
        // pipeline is read by dispatchProvider and the token cache factory.
        this.pipeline = new ServiceFactory(this.parentComponent.adapterFactory, this.parentComponent.workerPool,
                this.requestFactory, this.dispatchSource, this.clockSource, this.timeSource,
                this.parentComponent.shared.executor, this.idProvider);
        // holder starts unbound. The consent, flag, tracker-state, counter and dispatcher
        // factories receive it before the token cache binding exists.
        this.holder = new DeferredProvider();
        this.consentProvider = ScopedProvider.of(new ConsentFactory(this.locationHelper,
                this.holder, this.dispatchSource, 0));
        this.flagProvider = ScopedProvider.of(new FlagSetFactory(this.locationHelper,
                this.holder, this.dispatchSource));
        this.trackerProvider = ScopedProvider.of(new TrackerStateFactory(this.locationHelper,
                this.holder, this.dispatchSource));
        this.counterProvider = ScopedProvider.of(new CounterFactory(this.holder,
                this.dispatchSource, 0));
        this.dispatchProvider = ScopedProvider.of(new DispatcherFactory(this.parentComponent.platform,
                this.dispatchSource, this.pipeline, this.holder, 0));
        this.pathHelper = new PathHelper(this.dependencies, this.parentComponent.platform,
                this.parentComponent.workerPool);
        // Binding last closes the cycle: the token cache reads those five providers, and each of
        // them was given holder rather than the token cache itself.
        DeferredProvider.bind(this.holder, ScopedProvider.of(TokenCacheFactory.create(this.reporter,
                this.parentComponent.shared.executor, this.dispatchSource, this.backoffHelper,
                this.pipeline, this.requestFactory, this.parentComponent.idFactory,
                this.consentProvider, this.flagProvider, this.trackerProvider,
                this.counterProvider, this.dispatchProvider, this.pathHelper,
                this.parentComponent.shared.requestPolicy, this.parentComponent.shared.scheduleHelper,
                this.parentComponent.platform, this.idProvider, this.tokenProvider)));
        // reportProvider reads inflater, adapterProvider and userProvider, so it comes after all
        // three.
        this.reportProvider = ScopedProvider.of(new MediationConfigFactory(this.adapterProvider, this.inflater,
                this.parentComponent.viewTracker, this.userProvider, this.parentComponent.impressionTracker,
                this.signals, this.webViewFactory));
        this.contextSource = ScopedProvider.of(new ContextSourceFactory(this.parentComponent.context,
                this.signals, 0));
        // A three-argument PathHelper, separate from the pathHelper field, becomes the
        // OverlayConfig binding. It reads rateProvider and contextSource, so it follows both.
        this.requestProvider = ScopedProvider.of(new PathHelper(this.parentComponent.shared.executor,
                this.rateProvider, this.contextSource));
    }

    @Override
    public final AdSnapshot createSnapshot() {
        return new AdSnapshot(this.adapterProvider.get(), this.contextProvider.get(),
                this.inflater.get(), this.configProvider.get(),
                this.parentComponent.impressionTracker.get(), this.userProvider.get(),
                this.delegateProvider.get(), this.notifierProvider.get(),
                this.sinkProvider.get());
    }

    @Override
    public final AdReport createReport() {
        return new AdReport(this.adapterProvider.get(), this.contextProvider.get(),
                this.inflater.get(), this.configProvider.get(),
                this.parentComponent.impressionTracker.get(), this.userProvider.get(),
                this.delegateProvider.get(), this.notifierProvider.get(),
                this.sinkProvider.get());
    }

    @Override
    public final MediationConfig getMediationConfig() {
        return this.reportProvider.get();
    }

    @Override
    public final OverlayConfig getOverlayConfig() {
        return this.requestProvider.get();
    }

    @Override
    public final ConfigCache getConfigCache() {
        return this.resultProvider.get();
    }

    @Override
    public final AdState getState() {
        return this.inflater.get();
    }

    @Override
    public final AdapterRegistry getAdapters() {
        return this.adapterProvider.get();
    }

    @Override
    public final AdContext getContext() {
        return this.contextProvider.get();
    }

    @Override
    public final AdErrorSettings getSettings() {
        return this.errorProvider.get();
    }

    @Override
    public final TokenCache getTokenCache() {
        // holder is bound inside initialize before the constructor returns, so this never reads an
        // unbound holder. A value of another type would throw ClassCastException.
        return (TokenCache) this.holder.get();
    }

    @Override
    public final ComponentState buildState() {
        // A RequestId is created from the parent's requestIdSeed on every call.
        RequestId id = IdFactory.create(this.parentComponent.requestIdSeed);
        AdProfile profile = (AdProfile) this.dependencies.adProfile;
        // Throws NullPointerException with this message when the dependencies hold no profile,
        // before settings is read.
        Objects.requireNonNull(profile, "Cannot return null from a non-@Nullable @Provides method");
        AdSettings settings = (AdSettings) this.settings.adSettings;
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        // dispatchProvider itself is wrapped and passed; its get is not called here.
        LazyValue store = ScopedProvider.lazyOf(this.dispatchProvider);
        return new ComponentState(id, profile, settings, store);
    }
}
