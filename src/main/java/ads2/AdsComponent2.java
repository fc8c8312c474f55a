/*
 * Builds the objects for one ad request from the parent component, the service config and the
 * module config, then hands out emitters, a presenter, a controller and four module objects. The
 * constructor creates the providers in dependency order. Request params and request management
 * come first, then the ad loader and tracking agent, then one emitter per event kind. Each emitter
 * is fed by a ProviderList that joins single listener providers with providers of listener sets,
 * many taken from the parent. Later steps read fields set by earlier ones, so construction must
 * finish before any getter or createAdsModule method runs. Those methods only call get on the
 * providers at call time.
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

// Wires the providers of one ad request: each listener set feeds the emitter built from it.
public final class AdsComponent2 extends BaseComponent {
    /**
     * Supplies the context, executors, network, cache, metrics and state providers, plus the
     * parent listener lists and sets merged into each ProviderList; createAdsModule4 also reads it
     * directly.
     */
    public final RewardedAdComponent parentComponent;
    /**
     * Feeds request params, the ad unit id and the service format and binding. createAdsModule4
     * re-derives params from it through static getters instead of the requestParamsFactory field.
     */
    public final AdServiceConfig serviceConfig;
    /**
     * Supplies the ad unit factory, module format and settings, plus the view host, renderer and
     * timeout listeners read in createAdsModule4; many listener factories also take it.
     */
    public final AdModuleConfig moduleConfig;
    /**
     * Created once in the constructor from serviceConfig and passed to most providers, so they all
     * share one params source.
     */
    public RequestParamsFactory requestParamsFactory;
    /**
     * Assigned inside the expression that builds lifecycleListenerProvider and reused for the
     * lifecycle impression listener, so both draw on the same source provider.
     */
    public InstanceProvider lifecycleSourceProvider;
    public InstanceProvider<DeferredItem<AdLifecycleListener>> lifecycleListenerProvider;
    public InstanceProvider<StateStore> stateStoreProvider;
    public InstanceProvider<JSONObject> configJsonProvider;
    public InstanceProvider<RequestConfig> requestConfigProvider;
    public InstanceProvider<RequestTracker> requestTrackerProvider;
    public InstanceProvider<RequestState> requestStateProvider;
    public InstanceProvider<RequestManager> requestManagerProvider;
    public InstanceProvider<Set<DeferredItem<AdLifecycleListener>>> lifecycleListenerSetProvider;
    public AdUnitFactory adUnitFactory;
    public AdUnitHolderFactory adUnitHolderFactory;
    public ListenerFactories adUnitLifecycleListenerFactory;
    /**
     * Like every other ProviderList field, this holds the single listener providers and set
     * providers that one emitter provider is built from.
     */
    public ProviderList lifecycleListenerSet;
    public InstanceProvider<AdLifecycleEmitter> lifecycleEmitterProvider;
    public InstanceProvider<ListenerDispatcher> listenerDispatcherProvider;
    public InstanceProvider<DeferredItem<AdEventListener>> dispatcherEventListenerProvider;
    public AdFormatFactory serviceFormatFactory;
    public ConfigBindingFactory serviceBindingFactory;
    public InstanceProvider<AdSession> sessionProvider;
    public AdFormatFactory moduleFormatFactory;
    public InstanceProvider<AdLoader> adLoaderProvider;
    public LoaderEventListenerFactory loaderEventListenerFactory;
    public InstanceProvider<AdTrackingAgent> trackingAgentProvider;
    public InstanceProvider<DeferredItem<AdLoadListener>> agentLoadListenerProvider;
    public InstanceProvider<DeferredItem<AdLoadListener>> dispatcherLoadListenerProvider;
    public InstanceProvider<DeferredItem<OverlayListener>> dispatcherOverlayListenerProvider;
    public ProviderList overlayListenerSet;
    public InstanceProvider<OverlayEmitter> overlayEmitterProvider;
    public OverlayLoadListenerFactory overlayLoadListenerFactory;
    public LoaderLoadListenerFactory loaderLoadListenerFactory;
    public InstanceProvider<Set<DeferredItem<AdLoadListener>>> loadListenerSetProvider;
    public ProviderList loadListenerSet;
    public InstanceProvider<AdLoadEmitter> loadEmitterProvider;
    /**
     * Built over the load emitter provider. The event, reward and visibility listener factories
     * read it, and createAdsModule4 reads it for timeout listeners.
     */
    public InstanceProvider<LoadTimeoutMonitor> loadTimeoutProvider;
    public TimeoutEventListenerFactory timeoutEventListenerFactory;
    public PingSenderFactory pingSenderFactory;
    public ModuleSettingsFactory moduleSettingsFactory;
    public InstanceProvider<AdEventReporter> eventReporterProvider;
    public ReporterEventListenerFactory reporterEventListenerFactory;
    public ProviderList eventListenerSet;
    public InstanceProvider<AdEventEmitter> eventEmitterProvider;
    public InstanceProvider<DeferredItem<AdClickListener>> agentClickListenerProvider;
    public InstanceProvider<DeferredItem<AdClickListener>> dispatcherClickListenerProvider;
    public LoaderClickListenerFactory loaderClickListenerFactory;
    public ProviderList clickListenerSet;
    public InstanceProvider<AdClickEmitter> clickEmitterProvider;
    public InstanceProvider<CacheMonitor> cacheMonitorProvider;
    public AppEventBindingFactory cacheAppEventListenerFactory;
    public ProviderList appEventListenerSet;
    public InstanceProvider<AppEventEmitter> appEventEmitterProvider;
    public InstanceProvider<DeferredItem<ImpressionListener>> lifecycleImpressionListenerProvider;
    public LoaderImpressionListenerFactory loaderImpressionListenerFactory;
    public InstanceProvider<ImpressionReporter> impressionReporterProvider;
    public ReporterImpressionListenerFactory reporterImpressionListenerFactory;
    public ContextImpressionListenerFactory contextImpressionListenerFactory;
    public ProviderList impressionListenerSet;
    public InstanceProvider<ImpressionEmitter> impressionEmitterProvider;
    public InstanceProvider<EventBridge> eventBridgeProvider;
    public BridgeVideoListenerFactory bridgeVideoListenerFactory;
    public InstanceProvider<DeferredItem<VideoEvents.Listener>> dispatcherVideoListenerProvider;
    public InstanceProvider<Set<DeferredItem<VideoEvents.Listener>>> videoListenerSetProvider;
    /**
     * Built by ComponentBinding.forVideoReporter over the impression reporter provider, so video
     * and impression listeners share one reporter.
     */
    public ComponentBinding reporterVideoListenerFactory;
    public ProviderList videoListenerSet;
    public InstanceProvider<VideoEmitter> videoEmitterProvider;
    public ProviderList metadataListenerSet;
    public InstanceProvider<MetadataEmitter> metadataEmitterProvider;
    public InstanceProvider<DeferredItem<RewardListener>> agentRewardListenerProvider;
    public ClickRewardListenerFactory timeoutRewardListenerFactory;
    public ProviderList rewardListenerSet;
    public InstanceProvider<RewardEmitter> rewardEmitterProvider;
    public InstanceProvider<DeferredItem<VisibilityListener>> dispatcherVisibilityListenerProvider;
    public LoaderVisibilityListenerFactory loaderVisibilityListenerFactory;
    public OverlayVisibilityListenerFactory timeoutVisibilityListenerFactory;
    public ProviderList visibilityListenerSet;
    /**
     * Not wrapped in ProviderUtils.create like the other emitters; it is only passed into the
     * display emitter factory.
     */
    public VisibilityEmitterFactory visibilityEmitterFactory;
    public InstanceProvider<DeferredItem<DisplayListener>> agentDisplayListenerProvider;
    public ProviderList displayListenerSet;
    public InstanceProvider<DisplayEmitter> displayEmitterProvider;
    public InstanceProvider<LifecyclePinger> lifecyclePingerProvider;
    public ConfigBindingFactory pingerBindingFactory;
    public ProviderList pingListenerSet;
    public InstanceProvider<PingEmitter> pingEmitterProvider;
    public InstanceProvider<VideoPingCoordinator> videoPingCoordinatorProvider;
    public InstanceProvider<EventSession> eventSessionProvider;
    public SessionStateListenerFactory sessionStateListenerFactory;
    public ProviderList sessionStateListenerSet;
    public InstanceProvider<SessionStateEmitter> sessionStateEmitterProvider;
    public InstanceProvider<Set<DeferredItem<SignalListener>>> signalListenerSetProvider;
    public ProviderList signalListenerSet;
    public InstanceProvider<SignalEmitter> signalEmitterProvider;
    public InstanceProvider<DeviceProperties> devicePropertiesProvider;
    public InstanceProvider<Signals.Collector> signalCollectorProvider;
    public TaskListenerFactory moduleTaskListenerFactory;
    public ProviderList taskListenerSet;
    public InstanceProvider<TaskEmitter> taskEmitterProvider;
    public InstanceProvider<AdPresenter> adPresenterProvider;
    public InstanceProvider<AdController> adControllerProvider;

    @Override
    public final AdsModule1 createAdsModule1() {
        // Each argument is fetched from its provider when this runs, and metrics come from the
        // parent. Of the four modules, only this one also receives the session state emitter, and
        // it takes the display emitter fifth rather than last.
        return new AdsModule1(clickEmitterProvider.get(), loadEmitterProvider.get(), eventEmitterProvider.get(),
                impressionEmitterProvider.get(), displayEmitterProvider.get(), parentComponent.adMetricsProvider.get(),
                metadataEmitterProvider.get(), videoEmitterProvider.get(), sessionStateEmitterProvider.get(),
                rewardEmitterProvider.get());
    }

    @Override
    public final AdsModule2 createAdsModule2() {
        // Modules 2 and 3 take the same nine values in the same order: click, load, event and
        // impression emitters, parent metrics, video and metadata emitters, reward emitter, then
        // display emitter.
        return new AdsModule2(clickEmitterProvider.get(), loadEmitterProvider.get(), eventEmitterProvider.get(),
                impressionEmitterProvider.get(), parentComponent.adMetricsProvider.get(), videoEmitterProvider.get(),
                metadataEmitterProvider.get(), rewardEmitterProvider.get(), displayEmitterProvider.get());
    }

    @Override
    public final AdsModule3 createAdsModule3() {
        // Same arguments as createAdsModule2.
        return new AdsModule3(clickEmitterProvider.get(), loadEmitterProvider.get(), eventEmitterProvider.get(),
                impressionEmitterProvider.get(), parentComponent.adMetricsProvider.get(), videoEmitterProvider.get(),
                metadataEmitterProvider.get(), rewardEmitterProvider.get(), displayEmitterProvider.get());
    }

    @Override
    public final AdsModule4 createAdsModule4() {
        // Format and params are read straight from serviceConfig through static getters, not
        // through the serviceFormatFactory or requestParamsFactory fields.
        AdFormat format = AdFormatFactory.getFormat(this.serviceConfig);
        RequestParams params = RequestParamsFactory.getParams(this.serviceConfig);
        AdLifecycleEmitter lifecycleEmitter = lifecycleEmitterProvider.get();
        ImpressionEmitter impressionEmitter = impressionEmitterProvider.get();
        AdSettings adSettings = parentComponent.environment.adSettings;
        // getParams is called again here and once more further down; each call reads serviceConfig
        // anew instead of reusing params.
        RequestParams summaryParams = RequestParamsFactory.getParams(this.serviceConfig);
        String adUnitId = AdUnitFactory.getAdUnitId(this.serviceConfig);
        AdRequestCounter requestCounter = parentComponent.requestCounterProvider.get();
        // The summary joins the request params, the ad unit id and the parent's request counter.
        // It then goes into AdRuntime with the format, params, lifecycle and impression emitters,
        // ad settings and dispatcher.
        RequestSummary summary = new RequestSummary(summaryParams, adUnitId, requestCounter);
        ListenerDispatcher dispatcher = listenerDispatcherProvider.get();
        AdRuntime runtime = new AdRuntime(format, params, lifecycleEmitter, impressionEmitter, adSettings, summary, dispatcher);
        Context context = parentComponent.contextProvider.get();
        ModuleConfigBase config = this.moduleConfig;
        // View host and renderer are cast from the module config. Only the renderer is
        // null-checked, which throws NullPointerException with the given message.
        ViewHost viewHost = (ViewHost) config.viewHost;
        AdRenderer renderer = (AdRenderer) config.renderer;
        Objects.requireNonNull(renderer, "Cannot return null from a non-@Nullable @Provides method");
        // The bundle holds the module config's timeout listeners for the current load timeout
        // monitor plus one event reporter entry. The builder is started with a capacity of two,
        // and a null set from getTimeoutListeners fails the check before anything is added.
        FixedSetBuilder listenersBuilder = FixedSet.builderWithCapacity(2);
        Set timeoutListeners = this.moduleConfig.getTimeoutListeners(loadTimeoutProvider.get());
        Objects.requireNonNull(timeoutListeners, "Cannot return null from a non-@Nullable @Provides method");
        listenersBuilder.addAll(timeoutListeners);
        AdEventReporter eventReporter = eventReporterProvider.get();
        ListenerExecutor listenerExecutor = ListenerExecutors.defaultExecutor;
        // The reporter is wrapped with the default listener executor, not the app executor that
        // the constructor pairs with dispatcher listeners.
        listenersBuilder.add(new DeferredItem<>(eventReporter, listenerExecutor));
        FixedSet listeners = listenersBuilder.build();
        ListenerBundle bundle = new ListenerBundle(listeners);
        DisplayEmitter displayEmitter = displayEmitterProvider.get();
        AdStateRegistry adState = parentComponent.adStateProvider.get();
        EventBridge eventBridge = eventBridgeProvider.get();
        RequestParams requestParams = RequestParamsFactory.getParams(this.serviceConfig);
        // The ad cache comes from the parent's app component. The remaining values are the display
        // emitter, the parent's ad state, the event bridge and a third params object.
        AdCache adCache = parentComponent.appComponent.adCacheProvider.get();
        return new AdsModule4(runtime, context, viewHost, renderer, bundle, displayEmitter, adState, eventBridge, requestParams, adCache);
    }

    @Override
    public final AdLifecycleEmitter getLifecycleEmitter() {
        // Like the other getters, this returns what the provider yields at call time; the field is
        // only set once the constructor has run.
        return lifecycleEmitterProvider.get();
    }

    @Override
    public final AdEventEmitter getEventEmitter() {
        return eventEmitterProvider.get();
    }

    @Override
    public final AdClickEmitter getClickEmitter() {
        return clickEmitterProvider.get();
    }

    @Override
    public final AdLoadEmitter getLoadEmitter() {
        return loadEmitterProvider.get();
    }

    @Override
    public final AppEventEmitter getAppEventEmitter() {
        return appEventEmitterProvider.get();
    }

    @Override
    public final AdPresenter getAdPresenter() {
        return adPresenterProvider.get();
    }

    @Override
    public final VideoPingCoordinator getVideoPingCoordinator() {
        return videoPingCoordinatorProvider.get();
    }

    @Override
    public final VideoEmitter getVideoEmitter() {
        return videoEmitterProvider.get();
    }

    @Override
    public final SessionStateEmitter getSessionStateEmitter() {
        return sessionStateEmitterProvider.get();
    }

    @Override
    public final AdController getAdController() {
        // The controller provider is built from the same ten values, in the same order, that
        // createAdsModule1 takes.
        return adControllerProvider.get();
    }

    /**
     * Runs every wiring step in sequence. The order matters because each step reads fields and
     * locals set by earlier ones, and a field read before its assignment would still be null. The
     * four module objects created here stay local and are only passed into factories.
     */
    public AdsComponent2(RewardedAdComponent parent, AdServiceConfig serviceConfig, AdModuleConfig moduleConfig) {
        super();
        this.parentComponent = parent;
        ListenerModule listenerModule = new ListenerModule();
        AdModules.EventModule eventModule = new AdModules.EventModule();
        this.serviceConfig = serviceConfig;
        this.moduleConfig = moduleConfig;
        SignalModule signalModule = new SignalModule();
        ConfigModules.InfoModule infoModule = new ConfigModules.InfoModule();
        // One params factory serves the whole component; the local alias feeds the lifecycle
        // source just below.
        RequestParamsFactory paramsFactory = this.requestParamsFactory = RequestParamsFactory.create(serviceConfig);
        InstanceProvider<Context> contextProvider = parent.contextProvider;
        SdkSettingsFactory sdkSettingsFactory = parent.appComponent.sdkSettingsFactory;
        // The lifecycle source provider is assigned as a side effect of this expression and kept
        // for the impression listener built later.
        lifecycleListenerProvider = ProviderUtils.create(LifecycleListenerFactory.create(listenerModule,
                this.lifecycleSourceProvider = ProviderUtils.create(new LifecycleSourceFactory(contextProvider, paramsFactory, sdkSettingsFactory))));
        this.stateStoreProvider = ProviderUtils.create(StateStoreFactory.create(parent.appComponent.stateSourceProvider));
        RequestParamsFactory jsonParamsFactory = this.requestParamsFactory;
        InstanceProvider configJson = this.configJsonProvider = ProviderUtils.create(new ConfigJsonFactory(jsonParamsFactory));
        RequestParamsFactory configParamsFactory = this.requestParamsFactory;
        SdkVersionFactory sdkVersionFactory = parent.appComponent.sdkVersionFactory;
        TimeSource timeSource = TimeSources.defaultSource;
        // The request config combines params, the SDK version, the config JSON provider built just
        // above and the default time source. The tracker, state and manager below all depend on
        // it, directly or through one another.
        InstanceProvider requestConfig = requestConfigProvider = ProviderUtils.create(new RequestConfigFactory(configParamsFactory, sdkVersionFactory, configJson, timeSource));
        this.requestTrackerProvider = ProviderUtils.create(TrackerFactories.requestTracker(parent.appBinding, requestConfig));
        // Request state needs both the request config and the state store, so it must follow both.
        InstanceProvider requestState = requestStateProvider = ProviderUtils.create(RequestStateFactory.create(requestConfigProvider, this.stateStoreProvider));
        InstanceProvider<StateStore> stateStore = this.stateStoreProvider;
        InstanceProvider<RequestTracker> requestTracker = this.requestTrackerProvider;
        AppComponent appComponent = parent.appComponent;
        // The request manager draws on the store, tracker and state above plus the app executor
        // and network state. Together with the config JSON, it feeds the lifecycle, load, video
        // and signal set providers built later.
        InstanceProvider requestManager = this.requestManagerProvider = ProviderUtils.create(RequestManagerFactory.create(stateStore, requestTracker,
                appComponent.executorProvider, requestState, appComponent.networkStateProvider));
        InstanceProvider<JSONObject> lifecycleConfigJson = this.configJsonProvider;
        this.lifecycleListenerSetProvider = ProviderUtils.create(new LifecycleListenerSetFactory(requestManager, lifecycleConfigJson));
        // adUnitFactory and adUnitHolderFactory are assigned inside this call; adUnitFactory is
        // reused by the impression reporter further down.
        adUnitLifecycleListenerFactory = ListenerFactories.lifecycleListener(eventModule,
                this.adUnitHolderFactory = AdUnitHolderFactory.create(adUnitFactory = AdUnitFactory.create(moduleConfig)));
        int capacityHint = ProviderList.capacityHint;
        // Lifecycle gets two single listeners (the module lifecycle listener and the ad unit
        // listener) and three sets: the parent's shared and custom sets plus this component's
        // request-manager-based set. The list capacities 2 and 3 match those counts.
        List lifecycleListeners = new ArrayList<>(2);
        List lifecycleListenerSets = new ArrayList<>(3);
        lifecycleListenerSets.add(parent.sharedLifecycleListenerSets);
        lifecycleListenerSets.add(parent.customLifecycleListenerSets);
        lifecycleListeners.add(lifecycleListenerProvider);
        lifecycleListenerSets.add(this.lifecycleListenerSetProvider);
        lifecycleListeners.add(adUnitLifecycleListenerFactory);
        // The third ProviderList argument is null here and in every list built in this
        // constructor.
        lifecycleEmitterProvider = ProviderUtils.create(LifecycleEmitterFactory.create(
                lifecycleListenerSet = new ProviderList<>(lifecycleListeners, lifecycleListenerSets, null)));
        // One dispatcher provider is shared by the dispatcher-side event, load, overlay, click,
        // video and visibility listeners, each paired with the app executor.
        InstanceProvider dispatcher = this.listenerDispatcherProvider = ProviderUtils.create(DispatcherBindings.DispatcherFactory.instance);
        InstanceProvider<Executor> executor = parent.appComponent.executorProvider;
        dispatcherEventListenerProvider = ProviderUtils.create(new DispatcherEventListenerFactory(dispatcher, executor));
        // Service format and binding are derived from serviceConfig. The binding feeds the ad
        // session, and the service format feeds the loader and tracking agent.
        serviceFormatFactory = AdFormatFactory.forService(serviceConfig);
        ConfigBindingFactory serviceBinding = serviceBindingFactory = ConfigBindingFactory.forService(serviceConfig);
        AppComponent sessionComponent = parent.appComponent;
        InstanceProvider<NetworkClient> networkClient = sessionComponent.networkClientProvider;
        InstanceProvider<CacheStore> cacheStore = sessionComponent.cacheStoreProvider;
        RequestParamsFactory sessionParamsFactory = this.requestParamsFactory;
        this.sessionProvider = ProviderUtils.create(new AdSessionFactory(networkClient, cacheStore, sessionParamsFactory, serviceBinding));
        AdFormatFactory moduleFormat = moduleFormatFactory = AdFormatFactory.forModule(moduleConfig);
        ComponentBinding loaderBinding = parent.appBinding;
        AppComponent loaderComponent = parent.appComponent;
        // The ad loader provider is assigned inside this call. The loader listener factories for
        // events here, and for load, click, impression and visibility below, all wrap that same
        // provider.
        loaderEventListenerFactory = LoaderEventListenerFactory.create(adLoaderProvider = ProviderUtils.create(AdLoaderFactory.create(loaderBinding,
                loaderComponent.scheduledExecutorProvider, serviceFormatFactory, this.requestParamsFactory, parent.loaderSettingsProvider,
                this.sessionProvider, moduleFormat, loaderComponent.timeProvider, parent.mediationConfigProvider, loaderComponent.flagsProvider)));
        ComponentBinding agentBinding = parent.appBinding;
        AppComponent agentComponent = parent.appComponent;
        // The tracking agent feeds the agent listeners for load, click, reward and display events.
        InstanceProvider trackingAgent = this.trackingAgentProvider = ProviderUtils.create(AdTrackingAgentFactory.create(agentBinding,
                agentComponent.deviceInfoProvider, agentComponent.storageProvider, serviceFormatFactory, this.requestParamsFactory,
                agentComponent.networkClientProvider));
        agentLoadListenerProvider = ProviderUtils.create(new AgentLoadListenerFactory(trackingAgent));
        dispatcherLoadListenerProvider = ProviderUtils.create(TrackerFactories.loadListener(this.listenerDispatcherProvider, parent.appComponent.executorProvider));
        InstanceProvider<ListenerDispatcher> overlayDispatcher = this.listenerDispatcherProvider;
        InstanceProvider<Executor> overlayExecutor = parent.appComponent.executorProvider;
        dispatcherOverlayListenerProvider = ProviderUtils.create(new OverlayVisibilityListenerFactory(overlayDispatcher, overlayExecutor));
        // For overlays, nothing is added to overlayListeners beforehand.
        // dispatcherOverlayListenerProvider and that list are both passed to addAndCreate, with
        // the parent's shared overlay sets as the only set. The resulting overlay emitter provider
        // is then wrapped as a load listener factory, so it joins the load listeners.
        ArrayList overlayListeners = new ArrayList<>(1);
        ArrayList overlayListenerSets = new ArrayList<>(1);
        overlayListenerSets.add(parent.sharedOverlayListenerSets);
        overlayLoadListenerFactory = OverlayLoadListenerFactory.create(overlayEmitterProvider = ProviderUtils.create(EmitterFactories.overlayEmitter(
                overlayListenerSet = ProviderLists.addAndCreate(overlayListeners, dispatcherOverlayListenerProvider, overlayListeners, overlayListenerSets, null),
                this.requestParamsFactory)));
        loaderLoadListenerFactory = LoaderLoadListenerFactory.create(adLoaderProvider);
        InstanceProvider<RequestManager> loadRequestManager = this.requestManagerProvider;
        InstanceProvider<JSONObject> loadConfigJson = this.configJsonProvider;
        loadListenerSetProvider = ProviderUtils.create(new LoadListenerSetFactory(loadRequestManager, loadConfigJson));
        // Load gets six single listeners: parent adapter and mediation, agent, dispatcher, overlay
        // and loader. Its sets are the parent's shared and custom ones. This component's load set
        // provider is not added to loadListenerSets here; it is passed to addAndCreate along with
        // that list.
        ArrayList loadListeners = new ArrayList<>(6);
        ArrayList loadListenerSets = new ArrayList<>(3);
        loadListeners.add(parent.adapterLoadListeners);
        loadListeners.add(parent.mediationLoadListeners);
        loadListenerSets.add(parent.sharedLoadListenerSets);
        loadListenerSets.add(parent.customLoadListenerSets);
        loadListeners.add(agentLoadListenerProvider);
        loadListeners.add(dispatcherLoadListenerProvider);
        loadListeners.add(overlayLoadListenerFactory);
        loadListeners.add(loaderLoadListenerFactory);
        InstanceProvider loadEmitter = loadEmitterProvider = ProviderUtils.create(LoadEmitterFactory.create(
                loadListenerSet = ProviderLists.addAndCreate(loadListenerSets, loadListenerSetProvider, loadListeners, loadListenerSets, null)));
        RequestParamsFactory timeoutParamsFactory = this.requestParamsFactory;
        InstanceProvider<ScheduledExecutorService> scheduledExecutor = parent.appComponent.scheduledExecutorProvider;
        // The load timeout monitor takes the load emitter provider, so it is built only after that
        // provider exists. The event, reward and visibility listener factories below then take
        // this monitor.
        InstanceProvider loadTimeout = loadTimeoutProvider = ProviderUtils.create(new LoadTimeoutMonitorFactory(loadEmitter, timeoutParamsFactory, scheduledExecutor));
        timeoutEventListenerFactory = new TimeoutEventListenerFactory(moduleConfig, loadTimeout);
        ComponentBinding pingBinding = parent.appBinding;
        PingFactory pingFactory = parent.pingFactory;
        // The ping sender and module settings go into the event reporter together with the parent
        // binding, identifier store and default task scheduler.
        pingSenderFactory = new PingSenderFactory(pingBinding, pingFactory);
        ModuleSettingsFactory moduleSettings = moduleSettingsFactory = ModuleSettingsFactory.create(moduleConfig);
        PingSenderFactory pingSender = pingSenderFactory;
        ComponentBinding reporterBinding = parent.appBinding;
        InstanceProvider<IdentifierStore> identifierStore = parent.appComponent.identifierStoreProvider;
        // The same default scheduler is reused by the impression reporter.
        TaskScheduler scheduler = TaskSchedulers.Defaults.scheduler;
        InstanceProvider eventReporter = eventReporterProvider = ProviderUtils.create(EventReporterFactory.create(pingSender, reporterBinding,
                identifierStore, moduleSettings, scheduler));
        reporterEventListenerFactory = new ReporterEventListenerFactory(eventReporter);
        // Events get five single listeners: parent adapter and mediation, dispatcher, loader and
        // reporter. There are three sets; the third is built from the module config and the load
        // timeout monitor.
        List eventListeners = new ArrayList<>(5);
        List eventListenerSets = new ArrayList<>(3);
        eventListeners.add(parent.adapterEventListeners);
        eventListenerSets.add(parent.sharedEventListenerSets);
        eventListenerSets.add(parent.customEventListenerSets);
        eventListeners.add(parent.mediationEventListeners);
        eventListeners.add(dispatcherEventListenerProvider);
        eventListeners.add(loaderEventListenerFactory);
        eventListenerSets.add(timeoutEventListenerFactory);
        eventListeners.add(reporterEventListenerFactory);
        // The event emitter provider assigned here is later read by the event bridge, the event
        // session, the presenter and the controller.
        eventEmitterProvider = ProviderUtils.create(EventEmitterFactory.create(eventListenerSet = new ProviderList<>(eventListeners, eventListenerSets, null)));
        InstanceProvider<AdTrackingAgent> clickAgent = this.trackingAgentProvider;
        agentClickListenerProvider = ProviderUtils.create(new ClickRewardListenerFactory(clickAgent));
        InstanceProvider<ListenerDispatcher> clickDispatcher = this.listenerDispatcherProvider;
        InstanceProvider<Executor> clickExecutor = parent.appComponent.executorProvider;
        dispatcherClickListenerProvider = ProviderUtils.create(new DispatcherClickListenerFactory(clickDispatcher, clickExecutor));
        loaderClickListenerFactory = LoaderClickListenerFactory.create(adLoaderProvider);
        // Clicks get five single listeners (parent adapter and mediation, agent, dispatcher and
        // loader) and the parent's shared and custom sets.
        List clickListeners = new ArrayList<>(5);
        List clickListenerSets = new ArrayList<>(2);
        clickListeners.add(parent.adapterClickListeners);
        clickListeners.add(parent.mediationClickListeners);
        clickListenerSets.add(parent.sharedClickListenerSets);
        clickListenerSets.add(parent.customClickListenerSets);
        clickListeners.add(agentClickListenerProvider);
        clickListeners.add(dispatcherClickListenerProvider);
        clickListeners.add(loaderClickListenerFactory);
        clickEmitterProvider = ProviderUtils.create(ClickEmitterFactory.create(clickListenerSet = new ProviderList<>(clickListeners, clickListenerSets, null)));
        // The cache monitor combines the params factory with the parent's cache store. It is the
        // only single listener for app events, beside the parent's shared set.
        cacheAppEventListenerFactory = AppEventBindingFactory.create(cacheMonitorProvider = ProviderUtils.create(
                EmitterFactories.cacheMonitor(this.requestParamsFactory, parent.appComponent.cacheStoreProvider)));
        List appEventListeners = new ArrayList<>(1);
        List appEventListenerSets = new ArrayList<>(1);
        appEventListenerSets.add(parent.sharedAppEventListenerSets);
        appEventListeners.add(cacheAppEventListenerFactory);
        appEventEmitterProvider = ProviderUtils.create(EmitterBuilders.appEventEmitter(
                appEventListenerSet = new ProviderList<>(appEventListeners, appEventListenerSets, null)));
        // Reuses lifecycleSourceProvider from the start of the constructor.
        lifecycleImpressionListenerProvider = ProviderUtils.create(ListenerFactories.impressionListener(listenerModule, this.lifecycleSourceProvider));
        loaderImpressionListenerFactory = LoaderImpressionListenerFactory.create(adLoaderProvider);
        InstanceProvider impressionReporter = impressionReporterProvider = ProviderUtils.create(ImpressionReporterFactory.create(parent.appBinding,
                adUnitFactory, this.requestParamsFactory, parent.appComponent.sdkVersionFactory, scheduler));
        reporterImpressionListenerFactory = new ReporterImpressionListenerFactory(moduleConfig, impressionReporter);
        contextImpressionListenerFactory = ContextImpressionListenerFactory.create(moduleConfig, parent.contextProvider,
                parent.appComponent.sdkVersionFactory, this.requestParamsFactory, parent.pingFactory);
        // Impressions get eight single listeners, plus three parent sets. Four come from the
        // parent (adapter, mediation, SDK, view) and four are built here (lifecycle, loader,
        // reporter, context).
        List impressionListeners = new ArrayList<>(8);
        List impressionListenerSets = new ArrayList<>(3);
        impressionListeners.add(parent.adapterImpressionListeners);
        impressionListeners.add(parent.mediationImpressionListeners);
        impressionListeners.add(parent.sdkImpressionListeners);
        impressionListenerSets.add(parent.sharedImpressionListenerSets);
        impressionListenerSets.add(parent.appImpressionListenerSets);
        impressionListenerSets.add(parent.extraImpressionListenerSets);
        impressionListeners.add(parent.viewImpressionListeners);
        impressionListeners.add(lifecycleImpressionListenerProvider);
        impressionListeners.add(loaderImpressionListenerFactory);
        impressionListeners.add(reporterImpressionListenerFactory);
        impressionListeners.add(contextImpressionListenerFactory);
        this.impressionEmitterProvider = ProviderUtils.create(ImpressionEmitterFactory.create(
                impressionListenerSet = new ProviderList<>(impressionListeners, impressionListenerSets, null)));
        // The event bridge wraps the event emitter provider and is handed to a video listener
        // factory, linking the video listener list to that emitter.
        InstanceProvider eventBridge = eventBridgeProvider = ProviderUtils.create(EventBridgeFactory.create(eventEmitterProvider));
        bridgeVideoListenerFactory = new BridgeVideoListenerFactory(listenerModule, eventBridge);
        dispatcherVideoListenerProvider = ProviderUtils.create(DispatcherVideoListenerFactory.create(this.listenerDispatcherProvider, parent.appComponent.executorProvider));
        InstanceProvider<RequestManager> videoRequestManager = this.requestManagerProvider;
        InstanceProvider<JSONObject> videoConfigJson = this.configJsonProvider;
        videoListenerSetProvider = ProviderUtils.create(new VideoListenerSetFactory(videoRequestManager, videoConfigJson));
        reporterVideoListenerFactory = ComponentBinding.forVideoReporter(moduleConfig, impressionReporterProvider);
        // Video gets three single listeners (bridge, dispatcher, reporter) and two sets: the
        // parent's shared set and this component's request-manager-based set.
        List videoListeners = new ArrayList<>(3);
        List videoListenerSets = new ArrayList<>(2);
        videoListenerSets.add(parent.sharedVideoListenerSets);
        videoListeners.add(bridgeVideoListenerFactory);
        videoListeners.add(dispatcherVideoListenerProvider);
        videoListenerSets.add(videoListenerSetProvider);
        videoListeners.add(reporterVideoListenerFactory);
        this.videoEmitterProvider = ProviderUtils.create(EmitterBuilders.videoEmitter(videoListenerSet = new ProviderList<>(videoListeners, videoListenerSets, null)));
        // Metadata has no single listeners; its emitter draws only on the parent's shared set.
        List metadataListeners = Collections.emptyList();
        List metadataListenerSets = new ArrayList<>(1);
        metadataListenerSets.add(parent.sharedMetadataListenerSets);
        ProviderList metadataSet = metadataListenerSet = new ProviderList<>(metadataListeners, metadataListenerSets, null);
        this.metadataEmitterProvider = ProviderUtils.create(new MetadataEmitterFactory(metadataSet));
        // For rewards, the agent listener is the only single listener and the timeout-based
        // factory is the only set.
        agentRewardListenerProvider = ProviderUtils.create(AgentRewardListenerFactory.create(this.trackingAgentProvider));
        InstanceProvider<LoadTimeoutMonitor> rewardTimeout = loadTimeoutProvider;
        timeoutRewardListenerFactory = new ClickRewardListenerFactory(moduleConfig, rewardTimeout);
        List rewardListeners = new ArrayList<>(1);
        List rewardListenerSets = new ArrayList<>(1);
        rewardListeners.add(agentRewardListenerProvider);
        rewardListenerSets.add(timeoutRewardListenerFactory);
        this.rewardEmitterProvider = ProviderUtils.create(RewardEmitterFactory.create(rewardListenerSet = new ProviderList<>(rewardListeners, rewardListenerSets, null)));
        dispatcherVisibilityListenerProvider = ProviderUtils.create(EmitterFactories.visibilityListener(this.listenerDispatcherProvider, parent.appComponent.executorProvider));
        loaderVisibilityListenerFactory = LoaderVisibilityListenerFactory.create(adLoaderProvider);
        InstanceProvider<LoadTimeoutMonitor> visibilityTimeout = loadTimeoutProvider;
        timeoutVisibilityListenerFactory = new OverlayVisibilityListenerFactory(moduleConfig, visibilityTimeout);
        // Visibility gets dispatcher and loader listeners plus the parent's shared set and a
        // timeout-based set. The result stays a bare factory and is consumed only by the display
        // emitter.
        List visibilityListeners = new ArrayList<>(2);
        List visibilityListenerSets = new ArrayList<>(2);
        visibilityListenerSets.add(parent.sharedVisibilityListenerSets);
        visibilityListeners.add(dispatcherVisibilityListenerProvider);
        visibilityListeners.add(loaderVisibilityListenerFactory);
        visibilityListenerSets.add(timeoutVisibilityListenerFactory);
        visibilityEmitterFactory = VisibilityEmitterFactory.create(visibilityListenerSet = new ProviderList<>(visibilityListeners, visibilityListenerSets, null));
        agentDisplayListenerProvider = ProviderUtils.create(AgentDisplayListenerFactory.create(this.trackingAgentProvider));
        // Display gets the agent listener alone, with no sets, and is combined with the visibility
        // emitter factory.
        List displayListeners = new ArrayList<>(1);
        List displayListenerSets = Collections.emptyList();
        displayListeners.add(agentDisplayListenerProvider);
        ProviderList displaySet = displayListenerSet = new ProviderList<>(displayListeners, displayListenerSets, null);
        displayEmitterProvider = ProviderUtils.create(DisplayEmitterFactory.create(visibilityEmitterFactory, displaySet));
        // The lifecycle pinger reads the lifecycle emitter, and its binding is the only set for
        // pings. The ping emitter and the video emitter together drive the video ping coordinator.
        pingerBindingFactory = ConfigBindingFactory.forPinger(lifecyclePingerProvider = ProviderUtils.create(PingFactory.forLifecycle(lifecycleEmitterProvider)));
        List pingListeners = Collections.emptyList();
        List pingListenerSets = new ArrayList<>(1);
        pingListenerSets.add(pingerBindingFactory);
        InstanceProvider pingEmitter = pingEmitterProvider = ProviderUtils.create(PingEmitterFactory.create(
                pingListenerSet = new ProviderList<>(pingListeners, pingListenerSets, null)));
        videoPingCoordinatorProvider = ProviderUtils.create(VideoPingCoordinatorFactory.create(this.videoEmitterProvider, pingEmitter));
        InstanceProvider<AdEventEmitter> sessionEvents = eventEmitterProvider;
        RequestParamsFactory sessionParams = this.requestParamsFactory;
        // The event session takes the event emitter and the params factory. Its session state
        // listener is the only entry for session state.
        InstanceProvider eventSession = eventSessionProvider = ProviderUtils.create(new AppEventBindingFactory(sessionEvents, sessionParams, 1));
        sessionStateListenerFactory = new SessionStateListenerFactory(moduleConfig, eventSession);
        List sessionStateListeners = new ArrayList<>(1);
        List sessionStateListenerSets = Collections.emptyList();
        sessionStateListeners.add(sessionStateListenerFactory);
        ProviderList sessionStateSet = sessionStateListenerSet = new ProviderList<>(sessionStateListeners, sessionStateListenerSets, null);
        sessionStateEmitterProvider = ProviderUtils.create(new SessionStateEmitterFactory(sessionStateSet));
        InstanceProvider<RequestManager> signalRequestManager = this.requestManagerProvider;
        InstanceProvider<JSONObject> signalConfigJson = this.configJsonProvider;
        // Signals have no single listeners: just the parent's shared set and a
        // request-manager-based set built like the lifecycle, load and video ones.
        signalListenerSetProvider = ProviderUtils.create(new SignalListenerSetFactory(signalRequestManager, signalConfigJson));
        List signalListeners = Collections.emptyList();
        List signalListenerSets = new ArrayList<>(2);
        signalListenerSets.add(parent.sharedSignalListenerSets);
        signalListenerSets.add(signalListenerSetProvider);
        ProviderList signalSet = signalListenerSet = new ProviderList<>(signalListeners, signalListenerSets, null);
        signalEmitterProvider = ProviderUtils.create(SignalEmitterFactory.create(parent.contextProvider, signalSet, this.requestParamsFactory));
        InstanceProvider<Context> deviceContext = parent.contextProvider;
        AppComponent deviceComponent = parent.appComponent;
        // Device properties combine the info module, context, SDK version, params and the parent's
        // settings. The signal collector reads them along with the signal module and context.
        InstanceProvider deviceProperties = devicePropertiesProvider = ProviderUtils.create(DevicePropertiesFactory.create(infoModule, deviceContext,
                deviceComponent.sdkVersionFactory, this.requestParamsFactory, deviceComponent.settingsProvider));
        InstanceProvider<Context> signalContext = parent.contextProvider;
        signalCollectorProvider = ProviderUtils.create(new SignalCollectorFactory(signalModule, signalContext, deviceProperties));
        // Tasks get one listener built from the module config and the app executor, plus the
        // parent's shared set.
        moduleTaskListenerFactory = TaskListenerFactory.create(moduleConfig, parent.appComponent.executorProvider);
        List taskListeners = new ArrayList<>(1);
        List taskListenerSets = new ArrayList<>(1);
        taskListenerSets.add(parent.sharedTaskListenerSets);
        taskListeners.add(moduleTaskListenerFactory);
        InstanceProvider taskEmitter = taskEmitterProvider = ProviderUtils.create(TaskEmitterFactory.create(
                taskListenerSet = new ProviderList<>(taskListeners, taskListenerSets, null)));
        InstanceProvider<AdClickEmitter> presenterClicks = clickEmitterProvider;
        InstanceProvider<AdEventEmitter> presenterEvents = eventEmitterProvider;
        InstanceProvider<AdStateRegistry> presenterState = parent.adStateProvider;
        InstanceProvider<VideoEmitter> presenterVideo = this.videoEmitterProvider;
        InstanceProvider<AdMetrics> presenterMetrics = parent.adMetricsProvider;
        AppComponent presenterComponent = parent.appComponent;
        // The presenter is the only consumer of the signal emitter, signal collector and task
        // emitter built above. It also takes the click, event, video and lifecycle emitters and
        // the request manager.
        adPresenterProvider = ProviderUtils.create(AdPresenterFactory.create(presenterClicks, presenterEvents, presenterState, presenterVideo,
                presenterMetrics, presenterComponent.executorProvider, signalEmitterProvider, this.requestManagerProvider, signalCollectorProvider,
                lifecycleEmitterProvider, devicePropertiesProvider, presenterComponent.timeProvider, taskEmitter,
                presenterComponent.networkClientProvider, presenterComponent.cacheStoreProvider, presenterComponent.storageProvider));
        InstanceProvider<AdClickEmitter> controllerClicks = clickEmitterProvider;
        InstanceProvider<AdLoadEmitter> controllerLoads = loadEmitterProvider;
        InstanceProvider<AdEventEmitter> controllerEvents = eventEmitterProvider;
        InstanceProvider<ImpressionEmitter> controllerImpressions = this.impressionEmitterProvider;
        InstanceProvider<DisplayEmitter> controllerDisplays = displayEmitterProvider;
        InstanceProvider<AdMetrics> controllerMetrics = parent.adMetricsProvider;
        InstanceProvider<MetadataEmitter> controllerMetadata = this.metadataEmitterProvider;
        InstanceProvider<VideoEmitter> controllerVideo = this.videoEmitterProvider;
        InstanceProvider<SessionStateEmitter> controllerSessionState = sessionStateEmitterProvider;
        InstanceProvider<RewardEmitter> controllerRewards = this.rewardEmitterProvider;
        // The controller takes nine emitters plus the parent metrics, in the same order as
        // createAdsModule1's arguments.
        adControllerProvider = ProviderUtils.create(new AdControllerFactory(controllerClicks, controllerLoads, controllerEvents,
                controllerImpressions, controllerDisplays, controllerMetrics, controllerMetadata, controllerVideo, controllerSessionState,
                controllerRewards));
    }
}
