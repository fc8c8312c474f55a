/*
 * Builds and holds the object graph for one banner ad request scope: the constructor turns its
 * fifteen parameters into a chain of factories and provider wrappers, and each later one is built
 * from fields or locals set before it. Most providers are wrapped by ScopedProviders.cached and
 * stored in public fields, so every consumer the constructor wires one into receives that same
 * provider object. bannerLoader assembles the banner loader directly from those providers: size
 * adapters, a composite size policy, a load coordinator, and a request builder fed by 33 signal
 * sources. The child components returned by adViewComponent and rendererComponent are given this
 * component itself.
 */
package ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.welvolin.profile.ProfileEventModule;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import executors.ExecutorFactories;
import listeners.AdListenerHolder;
import model.ParsedAd;
import model.RequestSettings;
import modules.SetDefaults;
import registry.AdRegistryFactory;
import request.RequestContext;
import signals.RendererProcessorFactory;
import signals.SignalsProcessorFactory;
import ui.ViewBinder;
import util.StringFactories;
import views.ViewOptions;
import kotlin.collections.MapsKt;

/**
 * Only the fields declared first are final and set straight from constructor arguments; every
 * other field is public, non-final, and is assigned exactly once inside the constructor, in an
 * order where each one is set before anything below reads it.
 */
public final class AppComponent2 extends BannerComponentBase {
    /**
     * Source of shared providers such as clocks, executors, version, environment and storage; many
     * fields below read root.* providers, and bannerLoader calls get() on several of them.
     */
    public final RootComponent root;
    public final AdListenerHolder listenerHolder;
    public final EventDispatcher eventDispatcher;
    /**
     * Read repeatedly by bannerLoader, once for each RequestParamsFactory.requestParams call and
     * directly for its extras bundle and request tag.
     */
    public final RequestConfig requestConfig;
    public final RequestContext requestContext;
    public final AdEventListener adEventListener;
    public final BannerViewModule viewModule;
    public final ExtraConfig extraConfig;
    public final ExtraSettings extraSettings;
    public final RendererModule rendererModule;
    public final TimeoutModule timeoutModule;
    /**
     * Built once from requestConfig and read both by the request source in the next statement and
     * by environmentSignalFactory.
     */
    public ConfigFactory configFactory;
    /**
     * Assigned inside the argument list of ContextFactory.create, so it is already set when that
     * call and requestInfoFactory use it; context() and requestSettings() also read it at call
     * time.
     */
    public ValueProvider<AdRequest> adRequestProvider;
    public ContextFactory contextFactory;
    public RequestInfoFactory requestInfoFactory;
    public ValueProvider<RequestInfo> requestInfoProvider;
    public ViewBinderFactory viewBinderFactory;
    public ComponentFactories contextDataFactory;
    public ValueProvider<String> labelProvider;
    public ValueProvider<AdConfiguration> adConfigurationProvider;
    /**
     * Holds the same object as the local extraConfigValue, cast to its concrete type so that
     * ExtraConfigSignalFactory can take it.
     */
    public InstanceValueFactory extraConfigInstance;
    public ValueProvider<AdState> adStateProvider;
    public ValueProvider<ListenerEntry<AdLoadListener>> stateLoadListener;
    public ValueProvider<ClickHandler> clickHandlerProvider;
    public ValueProvider<ClickTracker> clickTrackerProvider;
    public ValueProvider<ListenerEntry<AdLoadListener>> clickLoadListener;
    public ValueProvider<EventReporter> eventReporterProvider;
    public ReporterFactory dispatcherReporterFactory;
    public RendererEventFactory rendererEventFactory;
    public ValueProvider<Processor> signalsProcessorProvider;
    public ValueProvider<Processor> rendererProcessorProvider;
    /**
     * Maps the two ProcessorType keys to their processor providers, in the insertion order SIGNALS
     * then RENDERER.
     */
    public ProviderMap processorMap;
    public AdProcessorFactory processorFactory;
    public ValueProvider<Set<ListenerEntry<AdLifecycleListener>>> processorListeners;
    public ProviderSet listenerSet;
    public ValueProvider<ClickListener> clickListenerProvider;
    public ValueProvider<ListenerEntry<AdLifecycleListener>> clickLifecycleListener;
    public DispatcherListenerFactory dispatcherListenerFactory;
    public ValueProvider<AdStateStore> adStateStoreProvider;
    public ComponentFactories stateStoreFactory;
    public ValueProvider<ListenerEntry<AdLifecycleListener>> stateStoreListener;
    /**
     * Set inline while lifecycleMonitorFactory is being created, combining the click, state-store,
     * processor and dispatcher lifecycle listeners.
     */
    public ProviderSet lifecycleListenerSet;
    public LifecycleMonitorFactory lifecycleMonitorFactory;
    public ValueProvider<LifecycleMonitor> lifecycleMonitorProvider;
    public ValueProvider<Context> contextProvider;
    public AppInfoFactory appInfoFactory;
    public ValueProvider<PackageInfo> packageInfoProvider;
    public ValueProvider<AsyncResult<String>> deviceIdProvider;
    public RequestSettingsFactory requestSettingsFactory;
    public RequestParamsFactory requestParamsFactory;
    public ViewModuleFactory containerFactory;
    public ViewHierarchySignalFactory viewSignalFactory;
    public ProviderSet staticSignalSet;
    public LayoutSignalFactory layoutSignalFactory;
    public ValueProvider<RequestTimer> requestTimerProvider;
    public ValueProvider<RequestSession> requestSessionProvider;
    public SessionInfoFactory sessionInfoFactory;
    public RendererFactoryGroup requestSignalFactory;
    public CachedSignalFactory cachedSignalFactory;
    public TrackingFactories trackingSignalFactory;
    public DeviceSignalFactory deviceSignalFactory;
    public RequestTrackerSignalFactory requestTrackerSignalFactory;
    public NetworkSignalFactory networkSignalFactory;
    public StaticSignalFactory staticSignalFactory;
    public TelemetryFactory telemetryFactory;
    public SessionFactories telemetrySignalFactory;
    public RequestSettingsFactory requestSettingsSignalFactory;
    public PackageInfoFactory packageSignalFactory;
    public EnvironmentSignalFactory environmentSignalFactory;
    public ExtraConfigSignalFactory extraConfigSignalFactory;
    public VersionSignalFactory versionSignalFactory;
    public SessionFactories contextSignalFactory;
    public ValueProvider<AsyncResult<String>> sessionLabelProvider;
    public RequestInfoFactory sessionLabelSignalFactory;
    public EventSignalFactory versionContextSignalFactory;
    public StateSignalFactories screenSignalFactory;
    public EmptySignalFactory emptySignalFactory;
    public ReporterFactory deviceStateSignalFactory;
    public PlainSignalFactory defaultSignalFactory;
    public ActivityContextFactory platformSignalFactory;
    public DeviceIdFactory appSettingsSignalFactory;
    public NetworkStateSignalFactory networkStateSignalFactory;
    public ValueProvider<SignalStore> signalStoreProvider;
    public CachedStoreSignalFactory signalCacheSignalFactory;
    public ScheduledSignalFactory scheduledSignalFactory;
    public DisplaySignalFactory displaySignalFactory;
    public InstanceValueFactory extraSettingsInstance;
    public ExtraSettingsSignalFactory extraSettingsSignalFactory;
    public LabelSignalFactory labelSignalFactory;
    public StorageSignalFactory storageSignalFactory;
    /**
     * Built from exactly 33 entries; bannerLoader assembles 33 signal sources too, 6 named ones
     * plus a 27-slot array.
     */
    public ProviderSet signalFactorySet;
    public SignalCollectorFactory signalCollectorFactory;
    public AdRequestBuilderFactory requestBuilderFactory;
    public ContextSnapshotFactory contextSnapshotFactory;
    public SnapshotLoaderFactory snapshotLoaderFactory;
    public AdPipelineFactory adPipelineFactory;
    public ValueProvider<AdPipeline> adPipelineProvider;
    public ValueProvider<ListenerEntry<AdLoadListener>> pipelineLoadListener;
    public ProviderSet loadListenerSet;
    public ValueProvider<AdLoadListeners> loadListenersProvider;
    public ValueProvider<ListenerEntry<AdEventObserver>> stateObserverProvider;
    public ValueProvider<EventLoggerAdapter> eventLoggerAdapterProvider;
    public ValueProvider<ListenerEntry<AdEventObserver>> profileObserverProvider;
    public ValueProvider<ListenerEntry<AdEventObserver>> clickObserverProvider;
    public SizeTrackerFactory sizeTrackerFactory;
    public ValueProvider<ListenerEntry<AdEventObserver>> sizeObserverProvider;
    public EnvironmentFactory environmentFactory;
    public ValueProvider<RequestSizePolicy> requestSizePolicyProvider;
    public MediationFactories mediationConfigFactory;
    public ValueProvider<AdRegistry> adRegistryProvider;
    public ValueProvider<MediationLoader> mediationLoaderProvider;
    public CacheKeyFactory cacheKeyFactory;
    public ValueProvider<AdCache> adCacheProvider;
    /**
     * Wraps this component itself; it is created in the middle of the constructor, so it hands out
     * a component whose later fields are still null at that moment.
     */
    public InstanceValueFactory componentInstance;
    public ObserverFactories componentContextFactory;
    public ComponentFactories signalStoreFactory;
    public RtbBannerRendererFactory rtbBannerRendererFactory;
    public ValueProvider<RendererOptions> rendererOptionsProvider;
    public TrackingFactories trackingFactory;
    public ValueProvider<RenderingHost> renderingHostProvider;
    public ValueProvider<Transformer<AdResponse, ParsedAd>> responseParserProvider;
    public AdViewRendererFactory adViewRendererFactory;
    public RendererFactoryGroup delayBannerRendererFactory;
    public CompositeFactory firstPartyBannerRendererFactory;
    public SwitcherConfigFactory switcherConfigFactory;
    public RequestOptionsFactory requestOptionsFactory;
    public ConfigValuesFactory configValuesFactory;
    public RendererContextFactories rendererDependencyFactory;
    public TimeoutFactories timeoutFactory;
    public RecursiveBannerRendererFactory recursiveBannerRendererFactory;
    public MediationAdapterFactory mediationAdapterFactory;
    public ThirdPartyBannerRendererFactory thirdPartyBannerRendererFactory;
    public RendererSwitcherFactory rendererSwitcherFactory;
    public CustomRendererConfigFactory customRendererConfigFactory;
    public CustomRendererFactory customRendererFactory;
    /**
     * Seven renderer factories, each reachable by its string name; a name missing from these seven
     * finds no entry.
     */
    public ProviderMap rendererFactoryMap;
    public ValueProvider<RendererSelector<BannerAd>> rendererSelectorProvider;
    public ValueProvider<ListenerEntry<RenderListener>> stateRenderListenerProvider;
    public ProviderSet renderListenerSet;
    public ValueProvider<RenderListeners> renderListenersProvider;
    public DisplayMetricsFactory displayMetricsFactory;
    public SizeCalculatorFactory sizeCalculatorFactory;
    public SizeResolverFactory sizeResolverFactory;
    public MediationFactories dispatcherMediationFactory;
    public ViewModuleFactory viewRendererListenerFactory;
    public AdListenerBridgeFactory listenerBridgeFactory;
    public ReportingListenerFactory reportingListenerFactory;
    public RendererCallbackFactory rendererCallbackFactory;
    public SessionListenerFactory sessionListenerFactory;
    public ValueProvider<ListenerEntry<AppEventListener>> stateAppEventListenerProvider;
    public DispatcherClickFactory dispatcherClickFactory;
    public AdClickFactories rendererClickFactory;
    public ListenerClickFactory listenerClickFactory;
    public ValueProvider<ListenerEntry<AdImpressionListener>> stateImpressionListenerProvider;
    public RequestFactories dispatcherImpressionFactory;
    public ComponentFactories rendererImpressionFactory;
    public RendererStateListenerFactory rendererStateListenerFactory;
    public RendererStartListenerFactory rendererStartListenerFactory;
    public ValueProvider<ListenerEntry<AdVisibilityListener>> listenerVisibilityProvider;
    public ValueProvider<ListenerEntry<AdVisibilityListener>> stateVisibilityProvider;
    public ValueProvider<ListenerEntry<AdVisibilityListener>> clickVisibilityProvider;
    public ValueProvider<ListenerEntry<AdVisibilityListener>> pipelineVisibilityProvider;
    public RendererVisibilityFactory rendererVisibilityFactory;
    public EventSignalFactory dispatcherEventFactory;
    public RendererExposureFactory rendererExposureFactory;
    public ProviderSet exposureListenerSet;
    public ValueProvider<ExposureListeners> exposureListenersProvider;
    public TimeoutFactories rendererTimeoutFactory;
    public NoOpListenerFactory noOpListenerFactory;
    public RendererMetricsFactory rendererMetricsFactory;
    public RendererEventFactory timeoutEventFactory;
    public DispatcherMetricsFactory dispatcherMetricsFactory;
    public RendererAttachFactory rendererAttachFactory;
    public RequestParamsFactory rendererParamsListenerFactory;
    public RendererDetachFactory rendererDetachFactory;
    public AdClickFactories timeoutClickFactory;
    public RendererWatchFactory rendererWatchFactory;
    public ProviderSet watchListenerSet;
    public ValueProvider<WatchListeners> watchListenersProvider;
    public RendererDisposeFactory rendererDisposeFactory;
    public RendererStatusFactory rendererStatusFactory;

    /**
     * Steps run strictly top to bottom because later factories take earlier fields as arguments; a
     * field read before its assignment would be passed as null. Nested assignments inside argument
     * lists rely on Java evaluating arguments left to right, so the inner field is set before the
     * outer call runs.
     */
    public AppComponent2(RootComponent root, BannerViewModule viewModule, TimeoutModule timeoutModule,
            AdListenerHolder listenerHolder, ViewBinder viewBinder, ProfileEventModule profileEventModule,
            EventDispatcher eventDispatcher, RendererModule rendererModule, RequestConfig requestConfig,
            RequestContext requestContext, ConfigModule configModule, TrackingModule trackingModule,
            AdEventListener adEventListener, ExtraConfig extraConfig, ExtraSettings extraSettings) {
        // The base class constructor runs first, before any field here is set.
        super();
        this.root = root;
        this.listenerHolder = listenerHolder;
        this.eventDispatcher = eventDispatcher;
        this.requestConfig = requestConfig;
        this.requestContext = requestContext;
        this.adEventListener = adEventListener;
        this.viewModule = viewModule;
        this.extraConfig = extraConfig;
        this.extraSettings = extraSettings;
        this.rendererModule = rendererModule;
        this.timeoutModule = timeoutModule;
        // Must precede the request source below, which takes configFactory as an argument.
        configFactory = ConfigFactory.create(requestConfig);
        contextFactory = ContextFactory.create(requestContext, adRequestProvider = ScopedProviders.cached(
                RequestFactories.createRequestSource(requestContext, root.requestSourceProvider, configFactory)));
        // requestInfoFactory is assigned inside this argument list and is later reused by the
        // click handler and the request timer, so it must be created here and not later.
        requestInfoProvider = ScopedProviders.cached(RequestInfoModule.create(contextFactory,
                requestInfoFactory = new RequestInfoFactory(requestContext, adRequestProvider)));
        viewBinderFactory = new ViewBinderFactory(viewBinder, requestInfoProvider);
        contextDataFactory = ComponentFactories.forContext(contextFactory);
        // One cached label provider is shared by the ad configuration, the request builder
        // factory, labelSignalFactory and bannerLoader's label value.
        labelProvider = ScopedProviders.cached(StringFactories.INSTANCE);
        adConfigurationProvider = ScopedProviders.cached(AdConfigurationFactory.create(root.environmentProvider,
                contextDataFactory, root.versionFactory, DefaultParsers.INSTANCE, labelProvider));
        // ofNullable is used because extraConfig may be null; the cast on the next line assumes
        // ofNullable returned an InstanceValueFactory, and any other type would throw
        // ClassCastException here at construction.
        ValueFactory extraConfigValue = InstanceValueFactory.ofNullable(extraConfig);
        extraConfigInstance = (InstanceValueFactory) extraConfigValue;
        // The uncast local is passed here, so state and extraConfigSignalFactory receive the same
        // underlying instance.
        adStateProvider = ScopedProviders.cached(StateFactories.create(adConfigurationProvider, extraConfigValue));
        // Kept in a local and read only when the delay banner renderer is built further down.
        BackgroundExecutorFactory backgroundExecutorFactory = ExecutorFactories.BACKGROUND;
        stateLoadListener = ScopedProviders.cached(LoadListenerFactory.create(adStateProvider));
        // Evaluated innermost first: clickHandlerProvider is assigned, then clickTrackerProvider
        // is built from it and the main thread provider, then the click load listener wraps the
        // tracker. The tracker is reused later by the click observer and click visibility
        // providers.
        clickLoadListener = ScopedProviders.cached(ClickLoadListenerFactory.create(
                clickTrackerProvider = ScopedProviders.cached(ClickTrackerFactory.create(
                        clickHandlerProvider = ScopedProviders.cached(
                                ClickHandlerFactory.create(root.mainThreadProvider, requestInfoFactory)),
                        root.mainThreadProvider))));
        // A single cached reporter provider shared by the dispatcher-backed reporter, lifecycle,
        // mediation, click, impression, event and metrics factories and by adEventObservers.
        eventReporterProvider = ScopedProviders.cached(new ContextFactory(root.adEventSinkProvider, root.configInstance));
        dispatcherReporterFactory = new ReporterFactory(eventDispatcher, eventReporterProvider);
        rendererEventFactory = RendererEventFactory.create(rendererModule);
        signalsProcessorProvider = ScopedProviders.cached(SignalsProcessorFactory.INSTANCE);
        rendererProcessorProvider = ScopedProviders.cached(RendererProcessorFactory.INSTANCE);
        int mapSizeHint = ProviderMap.SIZE_HINT;
        // LinkedHashMap keeps insertion order; Kotlin's mapCapacity(2) returns 3 (one more than
        // the size when it is under 3), so both entries fit without a resize.
        AbstractMap map = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        ProcessorType signalsKey = ProcessorType.SIGNALS;
        // requireNonNull throws NullPointerException with the message "key" or "provider" before
        // put runs, so a missing entry fails during construction instead of on a later lookup.
        Objects.requireNonNull(signalsKey, "key");
        Objects.requireNonNull(signalsProcessorProvider, "provider");
        map.put(signalsKey, signalsProcessorProvider);
        ProcessorType rendererKey = ProcessorType.RENDERER;
        Objects.requireNonNull(rendererKey, "key");
        Objects.requireNonNull(rendererProcessorProvider, "provider");
        map.put(rendererKey, rendererProcessorProvider);
        processorMap = new ProviderMap<>(map, null);
        // processorFactory is assigned inside the call, pairing the ad configuration with the
        // two-entry processor map.
        processorListeners = ScopedProviders.cached(LifecycleListenerFactories.createSet(
                processorFactory = new AdProcessorFactory(adConfigurationProvider, processorMap)));
        int setSizeHint = ProviderSet.SIZE_HINT;
        // One default provider and an immutable empty collection list form the listener set handed
        // to the click listener below.
        List listenerProviders = new ArrayList<>(1);
        List listenerCollections = Collections.emptyList();
        listenerProviders.add(SetDefaults.LISTENER_SET);
        listenerSet = new ProviderSet<>(listenerProviders, listenerCollections, null);
        clickLifecycleListener = ScopedProviders.cached(ClickLifecycleListenerFactory.create(
                clickListenerProvider = ScopedProviders.cached(
                        CompositeFactory.createClickListener(clickHandlerProvider, listenerSet, root.clockProvider))));
        dispatcherListenerFactory = new DispatcherListenerFactory(eventDispatcher, eventReporterProvider);
        // Nested assignment order is adStateStoreProvider, then stateStoreFactory, then the
        // listener; the state store provider is shared with the pipeline factory, the size
        // resolver and bannerLoader's size adapter.
        stateStoreListener = ScopedProviders.cached(LifecycleListenerFactories.create(
                stateStoreFactory = ComponentFactories.forStateStore(
                        adStateStoreProvider = ScopedProviders.cached(AdStateStoreFactory.INSTANCE))));
        // Both lists are filled before being passed on: singleListeners holds the click lifecycle
        // listener, and listenerGroups holds the processor listeners and the dispatcher listener
        // factory. singleListeners is passed twice alongside stateStoreListener.
        ArrayList singleListeners = new ArrayList<>(2);
        ArrayList listenerGroups = new ArrayList<>(2);
        listenerGroups.add(processorListeners);
        singleListeners.add(clickLifecycleListener);
        listenerGroups.add(dispatcherListenerFactory);
        lifecycleMonitorFactory = LifecycleMonitorFactory.create(lifecycleListenerSet =
                SetCombiner.combine(singleListeners, stateStoreListener, singleListeners, listenerGroups, null));
        // The lifecycle monitor provider feeds the device id, request builder, the RTB,
        // third-party and custom renderers, and bannerLoader.
        lifecycleMonitorProvider = ScopedProviders.cached(
                LifecycleMonitorModule.create(root.scheduledExecutorProvider, lifecycleMonitorFactory));
        // contextProvider is assigned inside this argument list from requestConfig and
        // contextFactory; many later factories and the applicationInfo() method read it.
        appInfoFactory = AppInfoFactory.create(
                contextProvider = ScopedProviders.cached(new ActivityContextFactory(requestConfig, contextFactory)));
        packageInfoProvider = ScopedProviders.cached(PackageInfoFactory.create(contextProvider, appInfoFactory));
        deviceIdProvider = ScopedProviders.cached(DeviceIdFactory.create(lifecycleMonitorProvider, contextProvider));
        requestSettingsFactory = RequestSettingsFactory.create(requestContext, adRequestProvider);
        requestParamsFactory = RequestParamsFactory.create(requestConfig);
        // One container factory over viewModule is shared by the view and layout signal factories
        // and the recursive banner renderer.
        containerFactory = new ViewModuleFactory(viewModule, 0);
        viewSignalFactory = new ViewHierarchySignalFactory(root.taskExecutorProvider, contextFactory,
                requestParamsFactory, containerFactory);
        // signalDefaults is kept in a local because the signal cache and storage signal factories
        // also take it directly, beside its use in staticSignalSet.
        List signalProviders = new ArrayList<>(1);
        List signalCollections = Collections.emptyList();
        StaticSetFactory signalDefaults = SetDefaults.SIGNAL_SET;
        signalProviders.add(signalDefaults);
        staticSignalSet = new ProviderSet<>(signalProviders, signalCollections, null);
        layoutSignalFactory = new LayoutSignalFactory(root.taskExecutorProvider, containerFactory, contextProvider,
                staticSignalSet);
        // The request timer uses requestInfoFactory and requestParamsFactory, so both must already
        // exist.
        requestTimerProvider = ScopedProviders.cached(
                new RequestTimerFactory(root.clockProvider, requestInfoFactory, requestParamsFactory));
        // Inner assignments run first: requestSessionProvider is set, then sessionInfoFactory, so
        // the session provider is already non-null when it is passed again as the third argument
        // of createRequestSignal.
        requestSignalFactory = RendererFactoryGroup.createRequestSignal(
                sessionInfoFactory = SessionInfoFactory.create(requestConfig,
                        requestSessionProvider = ScopedProviders.cached(
                                SessionFactories.createSession(root.clockProvider, requestTimerProvider))),
                root.requestIdProvider, requestSessionProvider, requestInfoProvider, requestParamsFactory);
        cachedSignalFactory = new CachedSignalFactory(root.signalSourceProvider, requestParamsFactory, contextFactory,
                root.appSettingsProvider);
        trackingSignalFactory = TrackingFactories.createSignal(requestParamsFactory);
        deviceSignalFactory = DeviceSignalFactory.create(root.taskExecutorProvider, contextFactory, staticSignalSet);
        requestTrackerSignalFactory = RequestTrackerSignalFactory.create(sessionInfoFactory, root.taskExecutorProvider,
                root.requestTrackerProvider);
        networkSignalFactory = new NetworkSignalFactory(contextProvider);
        staticSignalFactory = StaticSignalFactory.create(staticSignalSet);
        // telemetryFactory is assigned while the argument is evaluated and is then wrapped as a
        // signal factory.
        telemetrySignalFactory = SessionFactories.createTelemetrySignal(telemetryFactory = TelemetryFactory.create(requestConfig));
        requestSettingsSignalFactory = new RequestSettingsFactory(contextFactory);
        packageSignalFactory = PackageInfoFactory.createSignal(appInfoFactory, packageInfoProvider);
        environmentSignalFactory = EnvironmentSignalFactory.create(root.environmentProvider, configFactory);
        extraConfigSignalFactory = ExtraConfigSignalFactory.create(extraConfigInstance);
        versionSignalFactory = new VersionSignalFactory(requestParamsFactory, root.versionFactory);
        contextSignalFactory = SessionFactories.createContextSignal(contextFactory);
        // sessionLabelProvider is assigned inline here; bannerLoader reads it for the session
        // label signal source.
        sessionLabelSignalFactory = RequestInfoFactory.createLabelSignal(sessionLabelProvider = ScopedProviders.cached(
                new SessionLabelFactory(root.appSessionProvider, contextFactory)));
        versionContextSignalFactory = EventSignalFactory.createVersionSignal(contextFactory, root.versionFactory);
        screenSignalFactory = StateSignalFactories.createContextSignal(contextFactory);
        emptySignalFactory = EmptySignalFactory.create();
        deviceStateSignalFactory = new ReporterFactory(root.deviceStateProvider, contextFactory);
        defaultSignalFactory = PlainSignalFactory.create();
        platformSignalFactory = ActivityContextFactory.createPlatformSignal(root.platformInfoProvider);
        appSettingsSignalFactory = DeviceIdFactory.createSignal(root.appSettingsProvider);
        networkStateSignalFactory = NetworkStateSignalFactory.create(root.networkProvider,
                root.scheduledExecutorProvider, requestSettingsFactory, appInfoFactory, requestParamsFactory);
        signalStoreProvider = ScopedProviders.cached(SignalStoreFactory.create(root.requestTrackerProvider));
        signalCacheSignalFactory = CachedStoreSignalFactory.create(root.scheduledExecutorProvider, signalDefaults,
                root.signalCacheProvider, contextProvider, requestParamsFactory, signalStoreProvider);
        scheduledSignalFactory = new ScheduledSignalFactory(contextFactory, root.scheduledExecutorProvider);
        displaySignalFactory = new DisplaySignalFactory(contextFactory);
        ValueFactory extraSettingsValue = InstanceValueFactory.ofNullable(extraSettings);
        extraSettingsInstance = (InstanceValueFactory) extraSettingsValue;
        extraSettingsSignalFactory = ExtraSettingsSignalFactory.create(extraSettingsValue);
        labelSignalFactory = LabelSignalFactory.create(labelProvider);
        storageSignalFactory = StorageSignalFactory.create(root.storageLimitsProvider, requestParamsFactory,
                signalDefaults);
        // The first argument matches the 33 add calls that follow; two of them add root providers
        // directly instead of a factory built here.
        ProviderSetBuilder signalFactories = new ProviderSetBuilder(33, 0);
        signalFactories.add(viewSignalFactory);
        signalFactories.add(layoutSignalFactory);
        signalFactories.add(requestSignalFactory);
        signalFactories.add(cachedSignalFactory);
        signalFactories.add(trackingSignalFactory);
        signalFactories.add(deviceSignalFactory);
        signalFactories.add(requestTrackerSignalFactory);
        signalFactories.add(networkSignalFactory);
        signalFactories.add(staticSignalFactory);
        signalFactories.add(telemetrySignalFactory);
        signalFactories.add(requestSettingsSignalFactory);
        signalFactories.add(packageSignalFactory);
        signalFactories.add(environmentSignalFactory);
        signalFactories.add(extraConfigSignalFactory);
        signalFactories.add(versionSignalFactory);
        signalFactories.add(contextSignalFactory);
        signalFactories.add(sessionLabelSignalFactory);
        signalFactories.add(versionContextSignalFactory);
        signalFactories.add(root.signalSourceProvider);
        signalFactories.add(screenSignalFactory);
        signalFactories.add(root.extraSignalSourceProvider);
        signalFactories.add(emptySignalFactory);
        signalFactories.add(deviceStateSignalFactory);
        signalFactories.add(defaultSignalFactory);
        signalFactories.add(platformSignalFactory);
        signalFactories.add(appSettingsSignalFactory);
        signalFactories.add(networkStateSignalFactory);
        signalFactories.add(signalCacheSignalFactory);
        signalFactories.add(scheduledSignalFactory);
        signalFactories.add(displaySignalFactory);
        signalFactories.add(extraSettingsSignalFactory);
        signalFactories.add(labelSignalFactory);
        signalFactories.add(storageSignalFactory);
        // Collection order for the signals follows the add order above.
        signalFactorySet = signalFactories.build();
        signalCollectorFactory = new SignalCollectorFactory(signalFactorySet);
        // Combines lifecycle, version, app and package info, device id, request settings and label
        // with the signal collector into one request builder factory.
        requestBuilderFactory = AdRequestBuilderFactory.create(lifecycleMonitorProvider, root.versionFactory,
                appInfoFactory, contextDataFactory, packageInfoProvider, deviceIdProvider, requestSettingsFactory,
                labelProvider, signalCollectorFactory);
        contextSnapshotFactory = new ContextSnapshotFactory(contextFactory);
        // Context snapshots are loaded through the root's lightweight executor.
        snapshotLoaderFactory = new SnapshotLoaderFactory(contextSnapshotFactory, root.lightweightExecutorProvider);
        // Assignment order runs inside out: adPipelineFactory, then adPipelineProvider, then
        // pipelineLoadListener; the pipeline provider is read again later by the pipeline
        // visibility listener.
        pipelineLoadListener = ScopedProviders.cached(ActivityContextFactory.createLoadListener(
                adPipelineProvider = ScopedProviders.cached(AppInfoFactory.createPipeline(
                        adPipelineFactory = new AdPipelineFactory(contextFactory, requestBuilderFactory,
                                adStateStoreProvider, snapshotLoaderFactory)))));
        // Three single load listeners and two listener groups are collected before combining;
        // loadListeners is passed twice, with the pipeline load listener between, in the same
        // pattern as the lifecycle listener set.
        ArrayList loadListeners = new ArrayList<>(4);
        ArrayList loadListenerGroups = new ArrayList<>(2);
        loadListeners.add(viewBinderFactory);
        loadListeners.add(stateLoadListener);
        loadListeners.add(clickLoadListener);
        loadListenerGroups.add(dispatcherReporterFactory);
        loadListenerGroups.add(rendererEventFactory);
        // The resulting load listeners provider is shared by the delay banner renderer,
        // bannerLoader's coordinator and loadListeners().
        loadListenersProvider = ScopedProviders.cached(SessionInfoFactory.createLoadListeners(rendererModule,
                loadListenerSet = SetCombiner.combine(loadListeners, pipelineLoadListener, loadListeners,
                        loadListenerGroups, null)));
        // These cached observer providers are read on each adEventObservers call.
        stateObserverProvider = ScopedProviders.cached(ObserverFactories.createStateObserver(adStateProvider));
        // eventLoggerAdapterProvider is assigned inside the call, built from context, params,
        // version, request settings and the root event logger.
        profileObserverProvider = ScopedProviders.cached(ContextFactory.createProfileObserver(profileEventModule,
                eventLoggerAdapterProvider = ScopedProviders.cached(EventLoggerAdapterFactory.create(contextFactory,
                        requestParamsFactory, root.versionFactory, requestSettingsFactory, root.eventLoggerProvider))));
        clickObserverProvider = ScopedProviders.cached(ClickObserverFactory.create(clickTrackerProvider));
        sizeObserverProvider = ScopedProviders.cached(StateFactories.createSizeObserver(
                sizeTrackerFactory = SizeTrackerFactory.create(contextFactory, root.deviceStateProvider)));
        // bannerLoader wraps this factory in a LazyValue twice, once for each size adapter that
        // needs the environment.
        environmentFactory = EnvironmentFactory.create(root.environmentProvider, root.executorProvider,
                root.networkConfigProvider, root.cacheConfigProvider, root.debugConfigProvider);
        requestSizePolicyProvider = ScopedProviders.cached(RequestSizePolicyFactory.create(requestSettingsFactory));
        mediationConfigFactory = MediationFactories.createConfig(root.preferencesProvider, root.storageProvider,
                root.loggingProvider);
        adRegistryProvider = ScopedProviders.cached(AdRegistryFactory.INSTANCE);
        // The mediation loader combines the renderer module, clock, mediation configuration and ad
        // registry; the ad cache below builds on it.
        mediationLoaderProvider = ScopedProviders.cached(new MediationLoaderFactory(rendererModule, root.clockProvider,
                mediationConfigFactory, adRegistryProvider));
        cacheKeyFactory = CacheKeyFactory.create(requestConfig);
        adCacheProvider = ScopedProviders.cached(AdCacheFactory.create(mediationLoaderProvider, root.versionFactory,
                sessionInfoFactory, root.requestIdProvider, contextProvider, cacheKeyFactory, root.clockProvider,
                root.appSessionProvider));
        // From here on, this component is handed to factories; any field assigned after this line
        // is still null at the time these objects receive the component.
        ValueFactory componentValue = InstanceValueFactory.of(this);
        componentInstance = (InstanceValueFactory) componentValue;
        // Combines the context provider with the component instance for the RTB banner renderer
        // below.
        componentContextFactory = new ObserverFactories(contextProvider, componentValue, 1);
        signalStoreFactory = ComponentFactories.forSignalStore(signalStoreProvider);
        rtbBannerRendererFactory = new RtbBannerRendererFactory(lifecycleMonitorProvider, root.taskExecutorProvider,
                componentContextFactory, signalStoreFactory, 0);
        rendererOptionsProvider = ScopedProviders.cached(RendererOptionsFactory.INSTANCE);
        // One tracking factory over trackingModule is shared by the rendering host and the
        // recursive banner renderer.
        trackingFactory = new TrackingFactories(trackingModule, 3);
        renderingHostProvider = ScopedProviders.cached(RenderingHostFactory.create(contextProvider,
                root.appSessionProvider, rendererOptionsProvider, root.versionFactory, root.sessionStateProvider,
                adConfigurationProvider, trackingFactory));
        responseParserProvider = ScopedProviders.cached(
                new ResponseParserFactory(contextProvider, root.versionFactory, requestParamsFactory));
        // adViewRendererFactory is passed to both the delay renderer and the first-party renderer,
        // so both keys reach the same underlying factory.
        adViewRendererFactory = new AdViewRendererFactory(componentInstance, contextProvider, root.executorProvider,
                renderingHostProvider, requestParamsFactory, responseParserProvider);
        // This is the only place the background executor factory local is used.
        delayBannerRendererFactory = new RendererFactoryGroup(componentInstance, adViewRendererFactory,
                loadListenersProvider, root.scheduledExecutorProvider, backgroundExecutorFactory, 1);
        // The first-party renderer factory takes both the delay renderer and the plain ad view
        // renderer together with request params.
        firstPartyBannerRendererFactory = new CompositeFactory(requestParamsFactory, delayBannerRendererFactory,
                adViewRendererFactory, 0);
        switcherConfigFactory = new SwitcherConfigFactory(requestParamsFactory, 0);
        requestOptionsFactory = new RequestOptionsFactory(requestConfig);
        configValuesFactory = new ConfigValuesFactory(configModule);
        rendererDependencyFactory = RendererContextFactories.create(rendererModule);
        timeoutFactory = new TimeoutFactories(timeoutModule, 1);
        // Reads the root config, request options, config values, renderer dependencies, timeouts,
        // tracking and the view container.
        recursiveBannerRendererFactory = new RecursiveBannerRendererFactory(root.configInstance, requestOptionsFactory,
                configValuesFactory, rendererDependencyFactory, timeoutFactory, trackingFactory, containerFactory);
        mediationAdapterFactory = new MediationAdapterFactory(contextProvider, root.versionFactory, componentInstance,
                root.executorProvider);
        thirdPartyBannerRendererFactory = new ThirdPartyBannerRendererFactory<>(lifecycleMonitorProvider,
                root.taskExecutorProvider, root.mediationAdapterProvider, mediationAdapterFactory);
        // The switcher holds the recursive and third-party factories, so those two are reachable
        // through "RecursiveRendererSwitcher" as well as under their own keys.
        rendererSwitcherFactory = new RendererSwitcherFactory(switcherConfigFactory, recursiveBannerRendererFactory,
                thirdPartyBannerRendererFactory);
        customRendererConfigFactory = new CustomRendererConfigFactory(configModule, 1);
        customRendererFactory = new CustomRendererFactory(contextProvider, componentInstance, lifecycleMonitorProvider,
                root.taskExecutorProvider, customRendererConfigFactory);
        // Renderer factories keyed by renderer name.
        ProviderMapBuilder renderers = new ProviderMapBuilder<>(7);
        // Capacity 7 matches the seven put calls.
        renderers.put("RtbRendererBanner", rtbBannerRendererFactory);
        renderers.put("FirstPartyRendererBanner", firstPartyBannerRendererFactory);
        renderers.put("RecursiveRendererSwitcher", rendererSwitcherFactory);
        renderers.put("ThirdPartyRendererBanner", thirdPartyBannerRendererFactory);
        renderers.put("FirstPartyDelayBannerRenderer", delayBannerRendererFactory);
        renderers.put("CustomRenderer", customRendererFactory);
        renderers.put("RecursiveRendererBanner", recursiveBannerRendererFactory);
        rendererFactoryMap = renderers.build();
        // Renderer selection draws only from rendererFactoryMap.
        rendererSelectorProvider = ScopedProviders.cached(new RendererSelectorFactory<>(rendererFactoryMap));
        stateRenderListenerProvider = ScopedProviders.cached(StateRenderListenerFactory.create(adStateProvider));
        // A single provider and an immutable empty collection list form the render listener set.
        List renderListenerProviders = new ArrayList<>(1);
        List renderListenerCollections = Collections.emptyList();
        renderListenerProviders.add(stateRenderListenerProvider);
        renderListenersProvider = ScopedProviders.cached(RenderListenersFactory.create(
                renderListenerSet = new ProviderSet<>(renderListenerProviders, renderListenerCollections, null)));
        // displayMetricsFactory is assigned inline; the size calculator combines display metrics
        // with the environment factory, and the size resolver below uses it.
        sizeCalculatorFactory = SizeCalculatorFactory.create(displayMetricsFactory = DisplayMetricsFactory.create(contextProvider),
                environmentFactory);
        // sizeResolverFactory is the only size resolver bannerLoader places in its deferred size
        // adapter.
        sizeResolverFactory = new SizeResolverFactory(requestParamsFactory, sizeCalculatorFactory,
                root.scheduledExecutorProvider, adStateStoreProvider);
        // Several factories below repeat one pattern: eventDispatcher paired with
        // eventReporterProvider for mediation, click, impression, event and metrics.
        dispatcherMediationFactory = new MediationFactories(eventDispatcher, eventReporterProvider);
        viewRendererListenerFactory = ViewModuleFactory.createRendererListener(rendererModule);
        // listenerHolder is paired with requestSessionProvider here and in the click and
        // visibility listener factories.
        listenerBridgeFactory = new AdListenerBridgeFactory(listenerHolder, requestSessionProvider);
        reportingListenerFactory = new ReportingListenerFactory(eventReporterProvider);
        rendererCallbackFactory = RendererCallbackFactory.create(rendererModule);
        sessionListenerFactory = new SessionListenerFactory(requestSessionProvider);
        // Listeners built from adStateProvider, like this one, share the same cached ad state.
        stateAppEventListenerProvider = ScopedProviders.cached(StateSignalFactories.createAppEventListener(adStateProvider));
        dispatcherClickFactory = new DispatcherClickFactory(eventDispatcher, eventReporterProvider);
        rendererClickFactory = AdClickFactories.createRendererClick(rendererModule);
        listenerClickFactory = ListenerClickFactory.create(listenerHolder, requestSessionProvider);
        stateImpressionListenerProvider = ScopedProviders.cached(new StateImpressionListenerFactory(adStateProvider));
        dispatcherImpressionFactory = RequestFactories.createImpressionListener(eventDispatcher, eventReporterProvider);
        rendererImpressionFactory = ComponentFactories.forRenderers(rendererModule);
        rendererStateListenerFactory = RendererStateListenerFactory.create(rendererModule);
        rendererStartListenerFactory = RendererStartListenerFactory.create(rendererModule);
        // This visibility provider, along with the state, click and pipeline variants below, is
        // cached separately, and each draws on a different source.
        listenerVisibilityProvider = ScopedProviders.cached(new PackageInfoFactory(listenerHolder, requestSessionProvider));
        stateVisibilityProvider = ScopedProviders.cached(StateVisibilityListenerFactory.create(adStateProvider));
        clickVisibilityProvider = ScopedProviders.cached(ClickVisibilityListenerFactory.create(clickTrackerProvider));
        pipelineVisibilityProvider = ScopedProviders.cached(PipelineVisibilityListenerFactory.create(adPipelineProvider));
        rendererVisibilityFactory = new RendererVisibilityFactory(rendererModule, 1);
        dispatcherEventFactory = new EventSignalFactory(eventDispatcher, eventReporterProvider);
        rendererExposureFactory = RendererExposureFactory.create(rendererModule);
        // Opposite of the earlier sets: no single providers and two collection contributions, one
        // from the dispatcher and one from the renderer module.
        List exposureProviders = Collections.emptyList();
        List exposureCollections = new ArrayList<>(2);
        exposureCollections.add(dispatcherEventFactory);
        exposureCollections.add(rendererExposureFactory);
        exposureListenerSet = new ProviderSet<>(exposureProviders, exposureCollections, null);
        exposureListenersProvider = ScopedProviders.cached(new ExposureListenersFactory(exposureListenerSet));
        rendererTimeoutFactory = TimeoutFactories.createRendererListener(rendererModule);
        noOpListenerFactory = new NoOpListenerFactory();
        rendererMetricsFactory = RendererMetricsFactory.create(rendererModule);
        // The trailing integer arguments are passed as they stand and are not read anywhere else
        // in this file.
        timeoutEventFactory = new RendererEventFactory(timeoutModule, 1);
        dispatcherMetricsFactory = new DispatcherMetricsFactory(eventDispatcher, eventReporterProvider);
        rendererAttachFactory = new RendererAttachFactory(rendererModule);
        rendererParamsListenerFactory = RequestParamsFactory.createRendererListener(rendererModule);
        rendererDetachFactory = new RendererDetachFactory(rendererModule, 1);
        timeoutClickFactory = new AdClickFactories(timeoutModule, 1);
        rendererWatchFactory = RendererWatchFactory.create(rendererModule);
        // The watch listener set has one collection contribution, from the renderer module, and no
        // single providers.
        List watchProviders = Collections.emptyList();
        List watchCollections = new ArrayList<>(1);
        watchCollections.add(rendererWatchFactory);
        watchListenersProvider = ScopedProviders.cached(LifecycleMonitorFactory.createWatchListeners(
                watchListenerSet = new ProviderSet<>(watchProviders, watchCollections, null)));
        rendererDisposeFactory = RendererDisposeFactory.create(rendererModule);
        rendererStatusFactory = RendererStatusFactory.create(rendererModule);
    }

    @Override
    public final AdLoader<BannerAd> bannerLoader() {
        // adEventObservers creates a new observer list here; a second list is made for the
        // deferred size adapter at the end of the method.
        AdEventObservers observers = adEventObservers();
        RequestParams sizeParams = RequestParamsFactory.requestParams(this.requestConfig);
        TaskExecutor mainExecutor = MainExecutorFactory.provide();
        TaskExecutor sizeExecutor = BackgroundExecutorFactory.provide();
        Context activityContext = contextProvider.get();
        // The screen size source takes contextProvider's context, whereas the context size adapter
        // below uses context(), which comes from the ad request.
        ScreenSizeSource screenSizeSource = new ScreenSizeSource(activityContext);
        LazyValue environment = ScopedProviders.lazyOf(environmentFactory);
        // The size source chain is handed both a main executor and a size executor plus the screen
        // source and a lazy environment.
        SizeAdapter sizeAdapter = AdapterFactories.createSizeAdapter(observers, sizeParams,
                new SizeSourceChain(mainExecutor, sizeExecutor, screenSizeSource, environment),
                BackgroundExecutorFactory.provide(), root.scheduledExecutorProvider.get(), adStateStoreProvider.get());
        Context appContext = context();
        SdkVersion sdkVersion = VersionFactory.sdkVersion(root.appModule);
        RequestParams contextParams = RequestParamsFactory.requestParams(this.requestConfig);
        TaskExecutor contextExecutor = BackgroundExecutorFactory.provide();
        ContextSizeAdapter contextSizeAdapter = new ContextSizeAdapter(appContext, sdkVersion, contextParams,
                contextExecutor);
        // The four policies are listed in order: context, platform, request size, then request
        // settings; the composite policy receives them in that order.
        RequestParams loaderParams = RequestParamsFactory.requestParams(this.requestConfig);
        LifecycleMonitor lifecycleMonitor = lifecycleMonitorProvider.get();
        Context policyContext = contextProvider.get();
        ContextSizePolicy contextSizePolicy = new ContextSizePolicy(policyContext);
        PlatformInfo platformInfo = root.platformInfoProvider.get();
        PlatformSizePolicy platformSizePolicy = new PlatformSizePolicy(platformInfo);
        SizePolicy requestSizePolicy = requestSizePolicyProvider.get();
        RequestSettings policySettings = requestSettings();
        CompactList policies = CompactList.ofItems(contextSizePolicy, platformSizePolicy, requestSizePolicy,
                new SettingsSizePolicy(policySettings));
        CompositeSizePolicy sizePolicy = new CompositeSizePolicy(policies, 0);
        // The coordinator pulls the lifecycle monitor, mediation loader, load listeners, ad cache,
        // the root load cache, renderer selector, executors and ad registry from their providers.
        AdLoadCoordinator coordinator = CoordinatorFactories.createLoadCoordinator(lifecycleMonitorProvider.get(),
                mediationLoaderProvider.get(), loadListenersProvider.get(), adCacheProvider.get(),
                root.loadCacheProvider.get(), rendererSelectorProvider.get(), BackgroundExecutorFactory.provide(),
                root.scheduledExecutorProvider.get(), adRegistryProvider.get());
        RenderListeners renderListeners = renderListenersProvider.get();
        AdEventListener eventListener = this.adEventListener;
        TaskExecutor lazySizeExecutor = BackgroundExecutorFactory.provide();
        // Unlike the earlier size adapters, the lazy one reads the application context that comes
        // from the root app module.
        Context applicationContext = RendererContextFactories.applicationContext(root.appModule);
        AppContextSizeSource appContextSizeSource = new AppContextSizeSource(applicationContext);
        LazyValue lazyEnvironment = ScopedProviders.lazyOf(environmentFactory);
        LazySizeAdapter lazySizeAdapter = new LazySizeAdapter(lazySizeExecutor, appContextSizeSource, lazyEnvironment);
        LifecycleMonitor requestMonitor = lifecycleMonitorProvider.get();
        SdkVersion requestSdkVersion = VersionFactory.sdkVersion(root.appModule);
        ApplicationInfo appInfo = applicationInfo();
        // If getPackageName returns null, requireNonNull throws NullPointerException with this
        // message, so the request builder never receives a null package name.
        String packageName = context().getPackageName();
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        List<String> featureNames = KnownFeatures.names();
        PackageInfo packageInfo = packageInfoProvider.get();
        // The device id is wrapped in a LazyValue, so the request builder gets a wrapper and not a
        // result fetched here.
        LazyValue deviceId = ScopedProviders.lazyOf(deviceIdProvider);
        RequestSettings settings = requestSettings();
        String label = labelProvider.get();
        TaskExecutor signalExecutor = BackgroundExecutorFactory.provide();
        TaskExecutor viewExecutor = root.taskExecutorProvider.get();
        Context viewContext = context();
        RequestParams viewParams = RequestParamsFactory.requestParams(this.requestConfig);
        // The view and layout signal sources both read the container from viewModule, and the
        // layout source is also tagged "banner".
        ViewGroup container = viewModule.container;
        ViewSignalSource viewSignalSource = new ViewSignalSource(viewExecutor, viewContext, viewParams, container);
        TaskExecutor layoutExecutor = root.taskExecutorProvider.get();
        ViewGroup layoutContainer = viewModule.container;
        Context layoutContext = contextProvider.get();
        FormatTag layoutTag = new FormatTag<>("banner");
        LayoutSignalSource layoutSignalSource = new LayoutSignalSource(layoutExecutor, layoutContainer, layoutContext,
                layoutTag);
        // requestSessionProvider.get() is called twice, once to derive the session id and once to
        // pass the session itself.
        String sessionId = SessionInfoFactory.sessionId(requestSessionProvider.get());
        String requestId = root.requestIdProvider.get();
        RequestSession requestSession = requestSessionProvider.get();
        RequestInfo requestInfo = this.requestInfoProvider.get();
        RequestParams requestParams = RequestParamsFactory.requestParams(this.requestConfig);
        RequestSignalSource requestSignalSource = new RequestSignalSource(sessionId, requestId, requestSession,
                requestInfo, requestParams);
        CachedSignalSource<SignalData> cachedSignals = root.signalSourceProvider.get();
        RequestParams persistedParams = RequestParamsFactory.requestParams(this.requestConfig);
        Context persistedContext = context();
        AppSettings appSettings = root.appSettingsProvider.get();
        PersistedSignalSource persistedSignalSource = new PersistedSignalSource(cachedSignals, persistedParams,
                persistedContext, appSettings);
        RequestParams signalParams = RequestParamsFactory.requestParams(this.requestConfig);
        ParamsSignalSource paramsSignalSource = new ParamsSignalSource(signalParams);
        TaskExecutor formatExecutor = root.taskExecutorProvider.get();
        Context formatContext = context();
        FormatTag formatTag = new FormatTag<>("banner");
        FormatSignalSource formatSignalSource = new FormatSignalSource(formatExecutor, formatContext, formatTag);
        // Together with the six named sources passed first, the 27 slots (0 to 26) make 33
        // sources, matching the 33 signal factories. Slot 12 becomes the 19th entry (6 + 12 + 1)
        // and slot 14 the 21st, the same positions where the constructor added
        // root.signalSourceProvider and root.extraSignalSourceProvider.
        SignalSource[] signalSources = new SignalSource[27];
        signalSources[0] = new SessionTrackerSignalSource(SessionInfoFactory.sessionId(requestSessionProvider.get()),
                root.taskExecutorProvider.get(), root.requestTrackerProvider.get());
        Context connectivityContext = contextProvider.get();
        signalSources[1] = new ConnectivitySignalSource(BackgroundExecutorFactory.provide());
        signalSources[2] = new FormatNameSignalSource(new FormatTag<>("banner"));
        TaskExecutor extrasExecutor = BackgroundExecutorFactory.provide();
        Bundle extras = this.requestConfig.extras;
        // The same source type is built again at slot 9 with a Context in place of the extras
        // bundle and a different trailing integer.
        signalSources[3] = new ExtrasSignalSource(extrasExecutor, extras, 1);
        signalSources[4] = new DeviceSignalSource(context(), BackgroundExecutorFactory.provide());
        signalSources[5] = new PackageSignalSource(applicationInfo(), packageInfoProvider.get());
        signalSources[6] = new AppContextSignalSource(RendererContextFactories.applicationContext(root.appModule),
                this.requestConfig.requestTag);
        signalSources[7] = new ExtraConfigSignalSource(this.extraConfig);
        signalSources[8] = new VersionParamsSignalSource(BackgroundExecutorFactory.provide(),
                RequestParamsFactory.requestParams(this.requestConfig), VersionFactory.sdkVersion(root.appModule));
        signalSources[9] = new ExtrasSignalSource(BackgroundExecutorFactory.provide(), context(), 0);
        signalSources[10] = new SessionLabelSignalSource(sessionLabelProvider.get(), BackgroundExecutorFactory.provide());
        signalSources[11] = new ContextVersionSignalSource(BackgroundExecutorFactory.provide(), context(),
                VersionFactory.sdkVersion(root.appModule));
        signalSources[12] = root.signalSourceProvider.get();
        signalSources[13] = new ScreenSignalSource(BackgroundExecutorFactory.provide(), context());
        signalSources[14] = root.extraSignalSourceProvider.get();
        signalSources[15] = new ExecutorSignalSource(BackgroundExecutorFactory.provide());
        signalSources[16] = new DeviceStateSignalSource(root.deviceStateProvider.get(),
                BackgroundExecutorFactory.provide(), context());
        signalSources[17] = new SystemSignalSource(BackgroundExecutorFactory.provide());
        signalSources[18] = new PlatformSignalSource(BackgroundExecutorFactory.provide(), root.platformInfoProvider.get());
        signalSources[19] = new AppSettingsSignalSource(BackgroundExecutorFactory.provide(), root.appSettingsProvider.get());
        // Client info comes from the root core module; the source also takes a scheduled executor,
        // settings, application info and request params.
        signalSources[20] = new ClientInfoSignalSource(ConfigFactory.clientInfo(root.coreModule),
                root.scheduledExecutorProvider.get(), requestSettings(), applicationInfo(),
                RequestParamsFactory.requestParams(this.requestConfig));
        // The "banner" string identifies the ad format here and at slot 26.
        signalSources[21] = new SignalCacheSignalSource(BackgroundExecutorFactory.provide(),
                root.scheduledExecutorProvider.get(), "banner", root.signalCacheProvider.get(), contextProvider.get(),
                RequestParamsFactory.requestParams(this.requestConfig), signalStoreProvider.get());
        context();
        signalSources[22] = new ScheduledSignalSource(root.scheduledExecutorProvider.get(),
                BackgroundExecutorFactory.provide());
        signalSources[23] = new DisplaySignalSource(BackgroundExecutorFactory.provide(), context());
        signalSources[24] = new ExtraSettingsSignalSource(this.extraSettings);
        signalSources[25] = new LabelSignalSource(labelProvider.get());
        signalSources[26] = new StorageSignalSource(BackgroundExecutorFactory.provide(), root.storageLimitsProvider.get(),
                RequestParamsFactory.requestParams(this.requestConfig), "banner");
        // ofAll places the six named sources before the array contents, so list order begins with
        // view, layout, request, persisted, params, format and then continues with slots 0 to 26.
        FixedList allSignalSources = FixedList.ofAll(viewSignalSource, layoutSignalSource, requestSignalSource,
                persistedSignalSource, paramsSignalSource, formatSignalSource, signalSources);
        // Signals are collected on signalExecutor, which comes from
        // BackgroundExecutorFactory.provide().
        SignalCollector signalCollector = new SignalCollector<>(signalExecutor, allSignalSources);
        // The argument order matches the locals prepared above, from requestMonitor through label,
        // and ends with the signal collector.
        AdRequestBuilder requestBuilder = new AdRequestBuilder(requestMonitor, requestSdkVersion, appInfo, packageName,
                featureNames, packageInfo, deviceId, settings, label, signalCollector);
        TaskExecutor loaderExecutor = BackgroundExecutorFactory.provide();
        // The deferred size adapter gets a single resolver along with its own executor and a
        // second observers list.
        CompactList sizeResolvers = CompactList.single(sizeResolverFactory);
        TaskExecutor deferredExecutor = BackgroundExecutorFactory.provide();
        AdEventObservers deferredObservers = adEventObservers();
        // The ad registry passed last comes from the same provider that the coordinator uses.
        return BannerLoaderFactory.create(sizeAdapter, contextSizeAdapter, loaderParams, lifecycleMonitor, sizePolicy,
                coordinator, renderListeners, eventListener, lazySizeAdapter, requestBuilder, loaderExecutor,
                new DeferredSizeAdapter(sizeResolvers, deferredExecutor, deferredObservers), adRegistryProvider.get());
    }

    /**
     * Builds a new observer list on each call, in this order: session, state, profile, click,
     * reporter observers, size. Five entries are added singly, and addAll adds however many
     * reporterObservers returns, so the list can be longer than the capacity hint of 6.
     */
    public final AdEventObservers adEventObservers() {
        FixedListBuilder observers = FixedList.builderWithCapacity(6);
        observers.add(AdapterFactories.sessionObserver(requestSessionProvider.get()));
        observers.add(stateObserverProvider.get());
        observers.add(profileObserverProvider.get());
        observers.add(clickObserverProvider.get());
        // The reporter observers are built from the shared reporter and a background executor.
        observers.addAll(CoordinatorFactories.reporterObservers(eventReporterProvider.get(),
                BackgroundExecutorFactory.provide()));
        observers.add(sizeObserverProvider.get());
        FixedList list = observers.build();
        return new AdEventObservers(list);
    }

    @Override
    public final AdViewComponent adViewComponent(AdViewModule adViewModule, ViewOptions viewOptions) {
        // The child component receives this component, so it can reach any field that the
        // constructor has set.
        return new AdViewComponent(this, adViewModule, viewOptions);
    }

    @Override
    public final RendererComponent rendererComponent(AdViewModule adViewModule, RenderTarget renderTarget) {
        return new RendererComponentImpl(this, adViewModule, renderTarget);
    }

    @Override
    public final AdLoadListeners loadListeners() {
        // Returns what the shared load listeners provider yields, the same provider that is passed
        // to the delay banner renderer and the coordinator.
        return loadListenersProvider.get();
    }

    public final Context context() {
        // Derives the context from the ad request on each call, not from contextProvider;
        // bannerLoader relies on both sources.
        return ContextFactory.provideContext(adRequestProvider.get());
    }

    public final RequestSettings requestSettings() {
        // Reads the settings from the ad request provider each time it is called, and bannerLoader
        // calls it several times.
        return RequestSettingsFactory.requestSettings(adRequestProvider.get());
    }

    public final ApplicationInfo applicationInfo() {
        // Uses the activity-side context from contextProvider, unlike context(), which reads the
        // ad request.
        return AppInfoFactory.applicationInfo(contextProvider.get());
    }
}
