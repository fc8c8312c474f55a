/*
 * Builds the object graph behind one interstitial ad request and turns it into a runnable
 * AdWorker. The constructor stores its inputs and links dozens of providers in dependency order,
 * so each factory receives sources that were assigned above it. createAdWorker then reads concrete
 * values from those providers and assembles the request, validation, check, render, app-state,
 * request-builder and ping steps into one worker. buildSignalRegistry gathers the listeners used
 * by the request and ping steps, and createSession hands this component to a per-session child
 * component. All shared state lives in fields that are set once in the constructor and only read
 * afterwards.
 */
package ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.welvolin.profile.FieldMath;
import device.DeviceInfo;
import identity.RequestIdFactory;
import loaders.AdLoaderModule;
import logging.ErrorLogger;
import requests.DefaultRequestConfig;
import stages.RendererStageFactory;
import stages.SignalsStageFactory;
import tracking.AdTrackerFactory;
import app.support.AppHelpers;
import views.LayoutFactory;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.collections.MapsKt;

/**
 * Subclass of AdComponentBase that overrides createAdWorker, createSession and getAdEventEmitter.
 * Every field is public and assigned exactly once, in the constructor. The nine constructor inputs
 * are final; the rest are not final, but nothing in this class reassigns them after construction.
 */
public final class InterstitialComponent extends AdComponentBase {
    /**
     * Kept to reach app-wide sources such as clockSource, scheduledExecutorSource,
     * connectivitySource and appContextModule, which both the constructor and createAdWorker read.
     */
    public final AppComponent appComponent;
    public final AdLoaderModule adLoaderModule;
    public final ListenerModule listenerModule;
    /**
     * The AdRequestParams passed in as context. createAdWorker reads its extras and slotName
     * directly and passes it to RequestConfigFactory.provide at every point that needs a
     * RequestConfig.
     */
    public final AdRequestParams request;
    public final ErrorLogger errorLogger;
    public final AdEventSink eventSink;
    public final ServerConfig serverConfig;
    public final ClientConfig clientConfig;
    /**
     * The ListenerRegistry passed in as ctx. Many listener factories in the second half of the
     * constructor, and the ad event emitter, are built from it.
     */
    public final ListenerRegistry listenerRegistry;
    public RequestInfoFactory requestInfoFactory;
    /**
     * Session context shared by contextFactory, stateFactory and deviceInfoFactory. getContext and
     * getDeviceInfo also derive their results from it.
     */
    public ValueSource<SessionContext> sessionContextSource;
    public ContextFactory contextFactory;
    public StateFactory stateFactory;
    public ValueSource<JsState> jsProvider;
    public ViewBindingFactory viewBindingFactory;
    public ProviderAdapter contextAdapter;
    public ValueSource<String> stringProvider;
    public ValueSource<AdConfigStore> adConfigStoreSource;
    /**
     * Holds the same object as the local serverConfigFactory. The local, typed as SourceFactory,
     * feeds the impression tracker; this field, typed as FixedSource, feeds
     * serverConfigSignalFactory.
     */
    public FixedSource serverConfigInstance;
    public ValueSource<ImpressionTracker> impressionTrackerSource;
    public ValueSource<ExecutorBound<AdLoadListener>> impressionListenerSource;
    public ValueSource<ClickTracker> clickTrackerSource;
    public ValueSource<ClickHandler> clickHandlerSource;
    public ValueSource<ExecutorBound<AdLoadListener>> clickListenerSource;
    public ValueSource<OverlayController> overlayControllerSource;
    public ListenerAdapter listenerAdapter;
    public AdLoadListenerFactory adLoadListenerFactory;
    public ValueSource<StageTimer> signalsStageSource;
    public ValueSource<StageTimer> rendererStageSource;
    /**
     * Stage timers keyed by SignalGroup (SIGNALS, then RENDERER), consumed by stageTimingFactory.
     */
    public KeyedSourceMap stageTimerMap;
    public StageTimingFactory stageTimingFactory;
    public ValueSource<Set<ExecutorBound<AdFailureListener>>> timingListenersSource;
    public SourceSet executorFactorySet;
    public ValueSource<ClickMonitor> clickMonitorSource;
    public ValueSource<ExecutorBound<AdFailureListener>> clickMonitorListenerSource;
    public OverlayListenerBinding overlayListenerBinding;
    public ValueSource<ImpressionReporter> impressionReporterSource;
    public ProviderAdapter reporterAdapter;
    public ValueSource<ExecutorBound<AdFailureListener>> reporterListenerSource;
    public SourceSet failureListenerSet;
    public ListenerSetFactory failureListenerFactory;
    public ValueSource<FailureNotifier> failureNotifierSource;
    /**
     * Context source built from the request params. getAppInfo, ContextChecker, DisplayInfoReader
     * and StoredSignal read it, while most other signal contexts come from getContext instead.
     */
    public ValueSource<Context> contextProvider;
    public AppInfoFactory appInfoFactory;
    public ValueSource<PackageInfo> packageInfoProvider;
    public ValueSource<PendingResult<String>> stringHolderProvider;
    public DeviceInfoFactory deviceInfoFactory;
    public RequestConfigFactory requestConfigFactory;
    public ValueSource<Ticker> tickerSource;
    public ValueSource<AdSpec> adSpecSource;
    public AdSpecFactory adSpecFactory;
    public AdSpecSignalFactory adSpecSignalFactory;
    public NetworkSignalFactory networkSignalFactory;
    public RequestSignalFactory requestSignalFactory;
    public SourceSet backgroundExecutorSet;
    public ExecutorSignalFactory executorSignalFactory;
    public FormatSignalFactory formatSignalFactory;
    public ContextSignalFactory contextSignalFactory;
    public ExecutorSetSignalFactory executorSetSignalFactory;
    public ParamsSignalFactory paramsSignalFactory;
    public AdSizeFactory paramsSpecSignalFactory;
    public DeviceInfoFactory deviceSignalFactory;
    public PackageInfoFactory packageSignalFactory;
    public AdIdSignalFactory adIdSignalFactory;
    public ServerConfigSignalFactory serverConfigSignalFactory;
    public LocaleSignalFactory localeSignalFactory;
    public AdSizeFactory contextSpecSignalFactory;
    public ValueSource<PendingResult<String>> networkStateStringSource;
    public StateFactory networkStateSignalFactory;
    public ListenerBridgeFactory listenerBridgeSignalFactory;
    public TrackerSignalFactory trackerSignalFactory;
    public StaticSignalFactory staticSignalFactory;
    public ListenerAdapter sdkStateSignalFactory;
    public DefaultSignalFactory defaultSignalFactory;
    public ContextSourceFactory connectivitySignalFactory;
    public PendingStringFactory consentSignalFactory;
    public CompositeSignalFactory compositeSignalFactory;
    public ValueSource<SignalCache> signalCacheSource;
    public CachedSignalFactory cachedSignalFactory;
    public ScheduledSignalFactory scheduledSignalFactory;
    public SessionSignalFactory sessionSignalFactory;
    public FixedSource clientConfigInstance;
    public ClientConfigSignalFactory clientConfigSignalFactory;
    public RequestIdSignalFactory requestIdSignalFactory;
    public StorageSignalFactory storageSignalFactory;
    /**
     * Holds the 31 signal factories added in the constructor, in the order they were added.
     */
    public SourceSet signalFactorySet;
    public SignalCollectorFactory signalCollectorFactory;
    public RequestBuilderFactory requestBuilderFactory;
    public RendererContextFactory rendererContextFactory;
    public RendererSelectorFactory rendererSelectorFactory;
    public AdLoaderFactory adLoaderFactory;
    public ValueSource<AdLoader> adLoaderSource;
    public ValueSource<ExecutorBound<AdLoadListener>> adLoaderListenerSource;
    public SourceSet loadListenerSet;
    public ValueSource<AdEventEmitter> adEventEmitterSource;
    public ValueSource<ExecutorBound<AdEventListener>> impressionAdListenerSource;
    public ValueSource<ProfileListener> profileListenerSource;
    public ValueSource<ExecutorBound<AdEventListener>> profileAdListenerSource;
    public ValueSource<ExecutorBound<AdEventListener>> clickAdListenerSource;
    public SdkListenerFactory sdkListenerFactory;
    public ValueSource<ExecutorBound<AdEventListener>> sdkAdListenerSource;
    public NetworkClientFactory networkClientFactory;
    public ValueSource<ResponseParser> responseParserSource;
    public TrackingUrlFactory trackingUrlFactory;
    public ValueSource<ActivityTracker> activityTrackerSource;
    public ValueSource<AdResponseCache> responseCacheSource;
    public RequestCopyFactory requestCopyFactory;
    public ValueSource<ImpressionSink> impressionSinkSource;
    /**
     * Wraps this component so the renderer factories built after it can receive the component as a
     * dependency.
     */
    public FixedSource componentInstance;
    public TrackerFactory rendererTrackerFactory;
    public ProviderAdapter signalCacheAdapter;
    public RendererFactory rtbRendererFactory;
    public AdapterContextFactory adapterContextFactory;
    public AdapterRendererFactory thirdPartyRendererFactory;
    public ValueSource<WebViewHolder> webViewHolderSource;
    public CacheKeyFactory cacheKeyFactory;
    public ValueSource<FirstPartyLoader> firstPartyLoaderSource;
    public FirstPartyRendererFactory firstPartyRendererFactory;
    public CustomRendererModuleFactory customRendererModuleFactory;
    public ViewBindingFactory customViewBindingFactory;
    public CustomRendererFactory customRendererFactory;
    public CustomTabsRendererFactory customTabsRendererFactory;
    public ParamsCopyFactory paramsCopyFactory;
    public RendererModuleSourceFactory rendererModuleSourceFactory;
    public AppContextFactory appContextFactory;
    public RecursiveRendererFactory recursiveRendererFactory;
    /**
     * Renderer factories under six string keys, wrapped by rendererRegistrySource.
     */
    public KeyedSourceMap rendererMap;
    public ValueSource<RendererRegistry<InterstitialAd>> rendererRegistrySource;
    public ValueSource<ExecutorBound<AdMetadataListener>> metadataListenerSource;
    public SourceSet metadataListenerSet;
    public ValueSource<MetadataEmitter> metadataEmitterSource;
    public HttpClientFactory httpClientFactory;
    public CustomTabsRendererFactory pingerFactory;
    public PingRequestFactory pingRequestFactory;
    public TrackingUrlFactory trackingUrlListenerFactory;
    public AdOpenListenerFactory adOpenListenerFactory;
    public LoaderListenerFactory loaderListenerFactory;
    public OverlayListenerFactory overlayListenerFactory;
    public AdCloseListenerFactory adCloseListenerFactory;
    public ValueSource<RewardState> rewardStateSource;
    public RewardListenerFactory rewardListenerFactory;
    public LoaderSpecListenerFactory loaderSpecListenerFactory;
    public ValueSource<ExecutorBound<ImpressionEventListener>> impressionEventListenerSource;
    public SessionFactory listenerBindingFactory;
    public ProviderAdapter registryAdapter;
    public AdClickListenerFactory adClickListenerFactory;
    public AdSpecListenerFactory adSpecListenerFactory;
    public ValueSource<ExecutorBound<AdRevenueListener>> revenueListenerSource;
    public OverlayCloseListenerFactory overlayCloseListenerFactory;
    public AdImpressionListenerFactory adImpressionListenerFactory;
    public AdLeaveListenerFactory adLeaveListenerFactory;
    public ValueSource<ExecutorBound<VideoEventListener>> specVideoListenerSource;
    public ValueSource<ExecutorBound<VideoEventListener>> impressionVideoListenerSource;
    public ValueSource<ExecutorBound<VideoEventListener>> clickVideoListenerSource;
    public OverlayVideoListenerFactory overlayVideoListenerFactory;
    public AdShowListenerFactory adShowListenerFactory;
    public RequestConfigFactory registryRequestConfigFactory;
    public ValueSource<ExecutorBound<VideoEventListener>> loaderVideoListenerSource;
    public ListenerBridgeFactory listenerBridgeFactory;
    public AppEventListenerFactory appEventListenerFactory;
    public SourceSet videoListenerSet;
    public ValueSource<VideoEmitter> videoEmitterSource;
    public AdPaidListenerFactory adPaidListenerFactory;
    public NoopListenerFactory noopListenerFactory;
    public AdDismissListenerFactory adDismissListenerFactory;
    public AppEventRelayFactory appEventRelayFactory;
    public SourceSet appEventListenerSet;
    public ValueSource<AppEventEmitter> appEventEmitterSource;
    public AdStateListenerFactory adStateListenerFactory;
    public AdCompleteListenerFactory adCompleteListenerFactory;

    /**
     * Parameter names do not match the fields they fill: coroutineScope is stored as
     * listenerModule, ctx as listenerRegistry and context as request. helperParams, fieldMath2 and
     * rendererModule are never stored; they are only handed to factories built here.
     */
    public InterstitialComponent(AppComponent appComponent, AdLoaderModule adLoaderModule, AppHelpers helperParams,
            FieldMath fieldMath2, ListenerModule coroutineScope, ListenerRegistry ctx, AdRequestParams context,
            ErrorLogger errorLogger, RendererModule rendererModule, AdEventSink eventSink, ServerConfig serverConfig,
            ClientConfig clientConfig) {
        super();
        this.appComponent = appComponent;
        this.adLoaderModule = adLoaderModule;
        this.listenerModule = coroutineScope;
        this.request = context;
        this.errorLogger = errorLogger;
        this.eventSink = eventSink;
        this.serverConfig = serverConfig;
        this.clientConfig = clientConfig;
        this.listenerRegistry = ctx;
        // Request info derived from the request params. It is used for the session context and
        // again for adIdSignalFactory.
        requestInfoFactory = RequestInfoFactory.create(context);
        // Combines the error logger, the app-level ad session source and the request info. The
        // result is wrapped with Memoize.cached, like most ValueSource fields here.
        sessionContextSource = Memoize.cached(
                SessionFactory.createSessionSource(errorLogger, appComponent.adSessionSource, requestInfoFactory));
        contextFactory = ContextFactory.create(errorLogger, sessionContextSource);
        stateFactory = new StateFactory(errorLogger, sessionContextSource);
        // JS state is built from both contextFactory and stateFactory, so those two must be
        // assigned first. viewBindingFactory and adSpecSignalFactory take it, and createAdWorker
        // reads it for AdSpecSignal.
        jsProvider = Memoize.cached(JsStateFactory.create(contextFactory, stateFactory));
        viewBindingFactory = new ViewBindingFactory(helperParams, jsProvider);
        contextAdapter = ProviderAdapter.fromContextFactory(contextFactory);
        // Single request-id source. The ad config store, requestBuilderFactory and
        // requestIdSignalFactory all read it, as do the request builder and RequestIdSignal in
        // createAdWorker.
        stringProvider = Memoize.cached(RequestIdFactory.INSTANCE);
        // The config store draws on app id, context, version info, a layout singleton and the
        // request-id source. Both the impression tracker and the stage timing factory depend on
        // it, so it must precede them.
        adConfigStoreSource = Memoize.cached(AdConfigStoreFactory.create(appComponent.appIdSource, contextAdapter,
                appComponent.versionInfoFactory, LayoutFactory.INSTANCE, stringProvider));
        // The typed local is used for the tracker call below, and the cast on the next line stores
        // the same instance as a FixedSource field.
        SourceFactory serverConfigFactory = FixedSource.ofNullable(serverConfig);
        serverConfigInstance = (FixedSource) serverConfigFactory;
        // Root of the impression branch. The impression, ad-event, metadata, impression-event,
        // revenue and video listeners further down are each built from this one tracker source.
        impressionTrackerSource = Memoize.cached(ImpressionTrackerFactory.create(adConfigStoreSource, serverConfigFactory));
        impressionListenerSource = Memoize.cached(ImpressionListenerFactory.create(impressionTrackerSource));
        // Click branch: tracker, then handler, then listener. The tracker also feeds the click
        // monitor. The handler also feeds clickAdListenerSource and clickVideoListenerSource.
        clickTrackerSource = Memoize.cached(
                TrackerFactory.createClickTracker(appComponent.clickConfigSource, stateFactory));
        clickHandlerSource = Memoize.cached(
                ClickHandlerFactory.create(clickTrackerSource, appComponent.clickConfigSource));
        clickListenerSource = Memoize.cached(ClickListenerFactory.create(clickHandlerSource));
        // Overlay controller built from the app's overlay state and app instance. Most listener
        // factories paired with coroutineScope take it, and buildSignalRegistry reads it for the
        // overlay listeners.
        overlayControllerSource = Memoize.cached(
                new ContextFactory(appComponent.overlayStateSource, appComponent.appInstance));
        listenerAdapter = new ListenerAdapter(coroutineScope, overlayControllerSource);
        adLoadListenerFactory = AdLoadListenerFactory.create(ctx);
        signalsStageSource = Memoize.cached(SignalsStageFactory.INSTANCE);
        rendererStageSource = Memoize.cached(RendererStageFactory.INSTANCE);
        int mapSizeHint = KeyedSourceMap.SIZE_HINT;
        // LinkedHashMap keeps insertion order, so the map iterates SIGNALS before RENDERER.
        AbstractMap stageSources = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        SignalGroup signalsKey = SignalGroup.SIGNALS;
        ValueSource<StageTimer> signalsStage = signalsStageSource;
        // Throws NullPointerException with the message "key" or "provider" before the entry is
        // put, so a null never reaches the map. The same pair of checks guards the RENDERER entry.
        Objects.requireNonNull(signalsKey, "key");
        Objects.requireNonNull(signalsStage, "provider");
        stageSources.put(signalsKey, signalsStage);
        SignalGroup rendererKey = SignalGroup.RENDERER;
        ValueSource<StageTimer> rendererStage = rendererStageSource;
        Objects.requireNonNull(rendererKey, "key");
        Objects.requireNonNull(rendererStage, "provider");
        stageSources.put(rendererKey, rendererStage);
        // The map wrapped here is the one filled just above; the second argument is null.
        stageTimerMap = new KeyedSourceMap<>(stageSources, null);
        // Ties the stage timers to the config store. The timing listener source built from it
        // becomes the first collection in the failure listener set.
        stageTimingFactory = new StageTimingFactory(adConfigStoreSource, stageTimerMap);
        timingListenersSource = Memoize.cached(TimingListenerFactory.create(stageTimingFactory));
        int setSizeHint = SourceSet.SIZE_HINT;
        // Set with one individual entry, DefaultRequestConfig.INSTANCE, and an empty list of
        // collections. It is passed to the click monitor along with the click tracker and clock.
        List executorFactories = new ArrayList<>(1);
        List noExecutorFactoryCollections = Collections.emptyList();
        executorFactories.add(DefaultRequestConfig.INSTANCE);
        executorFactorySet = new SourceSet<>(executorFactories, noExecutorFactoryCollections, null);
        clickMonitorSource = Memoize.cached(
                ClickMonitorFactory.create(clickTrackerSource, executorFactorySet, appComponent.clockSource));
        clickMonitorListenerSource = Memoize.cached(ClickMonitorListenerFactory.create(clickMonitorSource));
        overlayListenerBinding = new OverlayListenerBinding(coroutineScope, overlayControllerSource);
        impressionReporterSource = Memoize.cached(ImpressionReporterFactory.INSTANCE);
        reporterAdapter = ProviderAdapter.fromReporter(impressionReporterSource);
        reporterListenerSource = Memoize.cached(TimingListenerFactory.createForReporter(reporterAdapter));
        // Failure listeners: clickMonitorListenerSource is the only individual entry.
        // timingListenersSource and overlayListenerBinding are the collections, in that order.
        // reporterListenerSource goes to the assembler as a separate argument.
        ArrayList failureListeners = new ArrayList<>(2);
        ArrayList failureListenerCollections = new ArrayList<>(2);
        failureListenerCollections.add(timingListenersSource);
        failureListeners.add(clickMonitorListenerSource);
        failureListenerCollections.add(overlayListenerBinding);
        failureListenerSet = SourceSetAssembler.assemble(failureListeners, reporterListenerSource, failureListeners,
                failureListenerCollections, null);
        failureListenerFactory = ListenerSetFactory.createFailureListeners(failureListenerSet);
        // The failure notifier runs on the scheduled executor and notifies through the set above.
        // The pending-string provider, requestBuilderFactory, three renderer factories and
        // createAdWorker all take it.
        failureNotifierSource = Memoize.cached(
                FailureNotifierFactory.create(appComponent.scheduledExecutorSource, failureListenerFactory));
        // Built from the raw request params and contextFactory. This context path is separate from
        // getContext, which goes through sessionContextSource.
        contextProvider = Memoize.cached(new ContextSourceFactory(context, contextFactory));
        appInfoFactory = AppInfoFactory.create(contextProvider);
        // Package info needs both contextProvider and appInfoFactory, which is why those two are
        // assigned on the preceding lines.
        packageInfoProvider = Memoize.cached(PackageInfoFactory.createSource(contextProvider, appInfoFactory));
        stringHolderProvider = Memoize.cached(PendingStringFactory.create(failureNotifierSource, contextProvider));
        deviceInfoFactory = DeviceInfoFactory.create(errorLogger, sessionContextSource);
        // Request-config factory built from the request params. The ticker, signal factories,
        // profile listener and ping requests below all take it.
        requestConfigFactory = RequestConfigFactory.create(context);
        // Ticker draws on the clock, state factory and request config. adSpecSource is built from
        // the clock and this ticker, and adSpecFactory from the request and adSpecSource, so these
        // three lines must stay in this order.
        tickerSource = Memoize.cached(new TickerFactory(appComponent.clockSource, stateFactory, requestConfigFactory));
        adSpecSource = Memoize.cached(AdSizeFactory.createSource(appComponent.clockSource, tickerSource));
        adSpecFactory = AdSpecFactory.create(context, adSpecSource);
        adSpecSignalFactory = AdSpecSignalFactory.create(adSpecFactory, appComponent.sdkVersionSource, adSpecSource,
                jsProvider, requestConfigFactory);
        networkSignalFactory = new NetworkSignalFactory(appComponent.networkSignalSource, requestConfigFactory,
                contextFactory, appComponent.consentStateSource);
        requestSignalFactory = RequestSignalFactory.create(requestConfigFactory);
        // One-element set holding BackgroundExecutorFactories.INSTANCE. The same local factory is
        // also handed to cachedSignalFactory and storageSignalFactory.
        List backgroundExecutors = new ArrayList<>(1);
        List noBackgroundExecutorCollections = Collections.emptyList();
        BackgroundExecutorFactory backgroundExecutorFactory = BackgroundExecutorFactories.INSTANCE;
        backgroundExecutors.add(backgroundExecutorFactory);
        backgroundExecutorSet = new SourceSet<>(backgroundExecutors, noBackgroundExecutorCollections, null);
        executorSignalFactory = ExecutorSignalFactory.create(appComponent.backgroundExecutorSource, contextFactory,
                backgroundExecutorSet);
        formatSignalFactory = FormatSignalFactory.create(adSpecFactory, appComponent.backgroundExecutorSource,
                appComponent.formatStoreSource);
        contextSignalFactory = new ContextSignalFactory(contextProvider);
        executorSetSignalFactory = ExecutorSetSignalFactory.create(backgroundExecutorSet);
        paramsSignalFactory = ParamsSignalFactory.create(context);
        // Params-based size signal. contextSpecSignalFactory later reuses the AdSizeFactory type,
        // built from contextFactory instead.
        paramsSpecSignalFactory = AdSizeFactory.createSignal(paramsSignalFactory);
        // A second DeviceInfoFactory, built from contextFactory alone. It is distinct from
        // deviceInfoFactory above, which uses the error logger and session source.
        deviceSignalFactory = new DeviceInfoFactory(contextFactory);
        packageSignalFactory = PackageInfoFactory.createSignal(appInfoFactory, packageInfoProvider);
        adIdSignalFactory = AdIdSignalFactory.create(appComponent.appIdSource, requestInfoFactory);
        serverConfigSignalFactory = ServerConfigSignalFactory.create(serverConfigInstance);
        localeSignalFactory = new LocaleSignalFactory(requestConfigFactory, appComponent.versionInfoFactory);
        contextSpecSignalFactory = AdSizeFactory.createContextSignal(contextFactory);
        // Network state is cached as a PendingResult of String, then adapted into a signal factory
        // on the next line. createAdWorker reads the same cached source for PendingStringSignal.
        networkStateStringSource = Memoize.cached(new NetworkStateFactory(appComponent.networkStateSource, contextFactory));
        networkStateSignalFactory = StateFactory.fromPending(networkStateStringSource);
        listenerBridgeSignalFactory = ListenerBridgeFactory.createSignal(contextFactory, appComponent.versionInfoFactory);
        trackerSignalFactory = TrackerSignalFactory.createSignal(contextFactory);
        staticSignalFactory = StaticSignalFactory.create();
        // Shares the ListenerAdapter type with listenerAdapter, but is built from the SDK state
        // source and contextFactory and used only as a signal factory.
        sdkStateSignalFactory = new ListenerAdapter(appComponent.sdkStateSource, contextFactory);
        defaultSignalFactory = DefaultSignalFactory.create();
        connectivitySignalFactory = ContextSourceFactory.createSignal(appComponent.connectivitySource);
        consentSignalFactory = PendingStringFactory.createSignal(appComponent.consentStateSource);
        // Composite signal built from the app's composite config and scheduled executor, plus
        // device info, app info and request config.
        compositeSignalFactory = CompositeSignalFactory.create(appComponent.compositeConfigSource,
                appComponent.scheduledExecutorSource, deviceInfoFactory, appInfoFactory, requestConfigFactory);
        signalCacheSource = Memoize.cached(SignalCacheFactory.create(appComponent.formatStoreSource));
        // Cached signals read from the app signal store and this component's signal cache on the
        // shared background executor factory.
        cachedSignalFactory = CachedSignalFactory.create(appComponent.scheduledExecutorSource, backgroundExecutorFactory,
                appComponent.signalStoreSource, contextProvider, requestConfigFactory, signalCacheSource);
        scheduledSignalFactory = new ScheduledSignalFactory(contextFactory, appComponent.scheduledExecutorSource);
        sessionSignalFactory = new SessionSignalFactory(contextFactory);
        // Same pattern as the server config: the typed local feeds clientConfigSignalFactory, and
        // the cast stores the same object in clientConfigInstance.
        SourceFactory clientConfigFactory = FixedSource.ofNullable(clientConfig);
        clientConfigInstance = (FixedSource) clientConfigFactory;
        clientConfigSignalFactory = ClientConfigSignalFactory.create(clientConfigFactory);
        requestIdSignalFactory = RequestIdSignalFactory.create(stringProvider);
        storageSignalFactory = StorageSignalFactory.create(appComponent.storageClientSource, requestConfigFactory,
                backgroundExecutorFactory);
        // Capacity 31 with no collections, matching the 31 addSource calls below. Keep the number
        // in step when a signal factory is added or removed.
        SourceSetBuilder signalFactories = new SourceSetBuilder(31, 0);
        signalFactories.addSource(adSpecSignalFactory);
        signalFactories.addSource(networkSignalFactory);
        signalFactories.addSource(requestSignalFactory);
        signalFactories.addSource(executorSignalFactory);
        signalFactories.addSource(formatSignalFactory);
        signalFactories.addSource(contextSignalFactory);
        signalFactories.addSource(executorSetSignalFactory);
        signalFactories.addSource(paramsSpecSignalFactory);
        signalFactories.addSource(deviceSignalFactory);
        signalFactories.addSource(packageSignalFactory);
        signalFactories.addSource(adIdSignalFactory);
        signalFactories.addSource(serverConfigSignalFactory);
        signalFactories.addSource(localeSignalFactory);
        signalFactories.addSource(contextSpecSignalFactory);
        signalFactories.addSource(networkStateSignalFactory);
        signalFactories.addSource(listenerBridgeSignalFactory);
        // Taken straight from the app component rather than built here. The same applies to
        // extraSignalSource a few lines down.
        signalFactories.addSource(appComponent.networkSignalSource);
        signalFactories.addSource(trackerSignalFactory);
        signalFactories.addSource(appComponent.extraSignalSource);
        signalFactories.addSource(staticSignalFactory);
        signalFactories.addSource(sdkStateSignalFactory);
        signalFactories.addSource(defaultSignalFactory);
        signalFactories.addSource(connectivitySignalFactory);
        signalFactories.addSource(consentSignalFactory);
        signalFactories.addSource(compositeSignalFactory);
        signalFactories.addSource(cachedSignalFactory);
        signalFactories.addSource(scheduledSignalFactory);
        signalFactories.addSource(sessionSignalFactory);
        signalFactories.addSource(clientConfigSignalFactory);
        signalFactories.addSource(requestIdSignalFactory);
        signalFactories.addSource(storageSignalFactory);
        // The built set is the only input to signalCollectorFactory, which requestBuilderFactory
        // then takes as its last dependency.
        signalFactorySet = signalFactories.build();
        signalCollectorFactory = new SignalCollectorFactory(signalFactorySet);
        // The request builder factory gathers failure notification, version, app and package info,
        // pending string, device info, request id and the signal collector. createAdWorker repeats
        // this same list by hand when it constructs RequestBuilder.
        requestBuilderFactory = RequestBuilderFactory.create(failureNotifierSource, appComponent.versionInfoFactory,
                appInfoFactory, contextAdapter, packageInfoProvider, stringHolderProvider, deviceInfoFactory,
                stringProvider, signalCollectorFactory);
        rendererContextFactory = new RendererContextFactory(contextFactory);
        // Renderer selection pairs the renderer context with the app's light executor.
        // adLoaderFactory combines it with the request builder and impression reporter.
        rendererSelectorFactory = new RendererSelectorFactory(rendererContextFactory, appComponent.lightExecutorSource);
        adLoaderFactory = new AdLoaderFactory(contextFactory, requestBuilderFactory, impressionReporterSource,
                rendererSelectorFactory);
        adLoaderSource = Memoize.cached(AppInfoFactory.createLoader(adLoaderFactory));
        adLoaderListenerSource = Memoize.cached(ContextSourceFactory.createListener(adLoaderSource));
        // Load listeners: viewBindingFactory, impressionListenerSource and clickListenerSource are
        // individual entries; listenerAdapter and adLoadListenerFactory are collections.
        // adLoaderListenerSource is passed separately to the assembler.
        ArrayList loadListeners = new ArrayList<>(4);
        ArrayList loadListenerCollections = new ArrayList<>(2);
        loadListeners.add(viewBindingFactory);
        loadListeners.add(impressionListenerSource);
        loadListeners.add(clickListenerSource);
        loadListenerCollections.add(listenerAdapter);
        loadListenerCollections.add(adLoadListenerFactory);
        loadListenerSet = SourceSetAssembler.assemble(loadListeners, adLoaderListenerSource, loadListeners,
                loadListenerCollections, null);
        // The emitter combines the listener registry with the load listener set. getAdEventEmitter
        // returns it, and createAdWorker passes it to the render step.
        adEventEmitterSource = Memoize.cached(AdSpecFactory.createEmitter(ctx, loadListenerSet));
        impressionAdListenerSource = Memoize.cached(ImpressionAdListenerFactory.create(impressionTrackerSource));
        profileListenerSource = Memoize.cached(ProfileListenerFactory.create(contextFactory, requestConfigFactory,
                appComponent.versionInfoFactory, deviceInfoFactory, appComponent.profileSource));
        // Pairs fieldMath2 with the profile listener, which itself draws on context, request
        // config, version info, device info and the app profile source.
        profileAdListenerSource = Memoize.cached(ContextFactory.createForProfile(fieldMath2, profileListenerSource));
        clickAdListenerSource = Memoize.cached(ClickEventListenerFactory.create(clickHandlerSource));
        sdkListenerFactory = SdkListenerFactory.create(contextFactory, appComponent.sdkStateSource);
        sdkAdListenerSource = Memoize.cached(ImpressionTrackerFactory.createSdkListener(sdkListenerFactory));
        networkClientFactory = NetworkClientFactory.create(appComponent.appIdSource, appComponent.executorSource,
                appComponent.networkConfigSource, appComponent.headerSource, appComponent.timeoutSource);
        // Response parser built from device info. createAdWorker places it among the four checks
        // run by CheckRunner.
        responseParserSource = Memoize.cached(ResponseParserFactory.create(deviceInfoFactory));
        trackingUrlFactory = TrackingUrlFactory.create(appComponent.trackingConfigSource, appComponent.httpClientSource,
                appComponent.urlSignerSource);
        activityTrackerSource = Memoize.cached(AdTrackerFactory.INSTANCE);
        // Response cache combines the listener registry, clock, tracking-URL factory and activity
        // tracker. The impression sink and the render step consume it.
        responseCacheSource = Memoize.cached(
                new ResponseCacheFactory(ctx, appComponent.clockSource, trackingUrlFactory, activityTrackerSource));
        requestCopyFactory = RequestCopyFactory.create(context);
        // The impression sink pulls together the response cache, version info, ad spec factory,
        // SDK version, context, a request copy, clock and network state. It depends on the
        // response cache, so it must come after it.
        impressionSinkSource = Memoize.cached(ImpressionSinkFactory.create(responseCacheSource,
                appComponent.versionInfoFactory, adSpecFactory, appComponent.sdkVersionSource, contextProvider,
                requestCopyFactory, appComponent.clockSource, appComponent.networkStateSource));
        // The component hands itself to the renderers it builds.
        SourceFactory componentFactory = FixedSource.of(this);
        // Typed field for the same object as componentFactory. The first-party, custom-view,
        // custom-tabs and adapter-context factories take this field, and the tracker factory on
        // the next line takes the local.
        componentInstance = (FixedSource) componentFactory;
        rendererTrackerFactory = new TrackerFactory(contextProvider, componentFactory, 2);
        signalCacheAdapter = ProviderAdapter.fromSignalCache(signalCacheSource);
        // RTB renderer: runs on the background executor and reports through the failure notifier,
        // with the component-aware tracker and the signal cache adapter.
        rtbRendererFactory = new RendererFactory(failureNotifierSource, appComponent.backgroundExecutorSource,
                rendererTrackerFactory, signalCacheAdapter, 0);
        adapterContextFactory = new AdapterContextFactory(contextProvider, appComponent.versionInfoFactory,
                componentInstance);
        // Third-party renderer resolves adapters from the app's adapter registry, using an adapter
        // context that carries this component.
        thirdPartyRendererFactory = new AdapterRendererFactory<>(failureNotifierSource,
                appComponent.backgroundExecutorSource, appComponent.adapterRegistrySource, adapterContextFactory);
        webViewHolderSource = Memoize.cached(WebViewHolderFactory.INSTANCE);
        cacheKeyFactory = CacheKeyFactory.create(appComponent.cacheSettingsSource);
        // The first-party loader needs the web view holder, web view pool, config store and cache
        // key factory. All four are assigned before this call.
        firstPartyLoaderSource = Memoize.cached(FirstPartyLoaderFactory.create(contextProvider,
                appComponent.networkStateSource, webViewHolderSource, appComponent.versionInfoFactory,
                appComponent.webViewPoolSource, adConfigStoreSource, cacheKeyFactory));
        firstPartyRendererFactory = new FirstPartyRendererFactory(contextProvider, appComponent.versionInfoFactory,
                requestConfigFactory, appComponent.executorSource, componentInstance, firstPartyLoaderSource, 1);
        // rendererModule is used twice: here for the custom renderer, and below through
        // rendererModuleSourceFactory for the recursive renderer.
        customRendererModuleFactory = new CustomRendererModuleFactory(rendererModule, 1);
        // A second ViewBindingFactory, built from context and this component. It is unrelated to
        // viewBindingFactory, which was built from helperParams and the JS state.
        customViewBindingFactory = new ViewBindingFactory(contextProvider, componentInstance, 1);
        customRendererFactory = new CustomRendererFactory(failureNotifierSource, appComponent.backgroundExecutorSource,
                customRendererModuleFactory, customViewBindingFactory, 1);
        customTabsRendererFactory = new CustomTabsRendererFactory(contextProvider, appComponent.executorSource,
                componentInstance, appComponent.connectivitySource, 1);
        paramsCopyFactory = new ParamsCopyFactory(context);
        rendererModuleSourceFactory = new RendererModuleSourceFactory(rendererModule);
        appContextFactory = AppContextFactory.createListener(ctx);
        // Recursive renderer built from the app instance, a copy of the request params, the
        // renderer module source and a listener from the registry.
        recursiveRendererFactory = new RecursiveRendererFactory(appComponent.appInstance, paramsCopyFactory,
                rendererModuleSourceFactory, appContextFactory);
        // Renderers are looked up by these keys.
        KeyedSourceMapBuilder renderers = new KeyedSourceMapBuilder<>(6);
        // Builder capacity 6 matches the six puts. The string keys are the lookup names, so
        // renaming one changes which renderer that name selects.
        renderers.put("RtbRendererInterstitial", rtbRendererFactory);
        renderers.put("ThirdPartyRenderer", thirdPartyRendererFactory);
        renderers.put("FirstPartyRenderer", firstPartyRendererFactory);
        renderers.put("CustomRenderer", customRendererFactory);
        renderers.put("CustomTabsRenderer", customTabsRendererFactory);
        renderers.put("RecursiveRenderer", recursiveRendererFactory);
        rendererMap = renderers.build();
        // The registry over rendererMap is what createAdWorker passes to the render step.
        rendererRegistrySource = Memoize.cached(new RendererRegistryFactory<>(rendererMap));
        metadataListenerSource = Memoize.cached(MetadataListenerFactory.create(impressionTrackerSource));
        // One-element metadata listener set with no collections. It feeds the metadata emitter,
        // which createAdWorker passes to the worker.
        List metadataListeners = new ArrayList<>(1);
        List noMetadataListenerCollections = Collections.emptyList();
        metadataListeners.add(metadataListenerSource);
        metadataListenerSet = new SourceSet<>(metadataListeners, noMetadataListenerCollections, null);
        metadataEmitterSource = Memoize.cached(MetadataEmitterFactory.create(metadataListenerSet));
        httpClientFactory = HttpClientFactory.create(contextProvider);
        // Ping chain: HTTP client and network client feed the pinger. The pinger, request config,
        // scheduled executor and impression reporter then feed pingRequestFactory, the only member
        // of createAdWorker's ping set.
        pingerFactory = CustomTabsRendererFactory.createPinger(httpClientFactory, networkClientFactory);
        pingRequestFactory = new PingRequestFactory(requestConfigFactory, pingerFactory,
                appComponent.scheduledExecutorSource, impressionReporterSource);
        trackingUrlListenerFactory = new TrackingUrlFactory(coroutineScope, overlayControllerSource);
        // From here on, most listener factories are built either from ctx, the listener registry,
        // or from coroutineScope paired with overlayControllerSource.
        adOpenListenerFactory = AdOpenListenerFactory.create(ctx);
        loaderListenerFactory = new LoaderListenerFactory(adLoaderModule, adSpecSource);
        overlayListenerFactory = new OverlayListenerFactory(overlayControllerSource);
        adCloseListenerFactory = AdCloseListenerFactory.create(ctx);
        rewardStateSource = Memoize.cached(RewardStateFactory.INSTANCE);
        // Reward listener over a cached RewardState taken from RewardStateFactory.INSTANCE.
        rewardListenerFactory = new RewardListenerFactory(rewardStateSource, 1);
        loaderSpecListenerFactory = LoaderSpecListenerFactory.create(adLoaderModule, adSpecSource);
        impressionEventListenerSource = Memoize.cached(new ImpressionEventListenerFactory(impressionTrackerSource));
        listenerBindingFactory = SessionFactory.createListenerBinding(coroutineScope, overlayControllerSource);
        registryAdapter = ProviderAdapter.fromRegistry(ctx);
        adClickListenerFactory = AdClickListenerFactory.create(ctx);
        adSpecListenerFactory = new AdSpecListenerFactory(adSpecSource);
        revenueListenerSource = Memoize.cached(TrackerSignalFactory.createRevenueListener(impressionTrackerSource));
        overlayCloseListenerFactory = new OverlayCloseListenerFactory(coroutineScope, overlayControllerSource);
        adImpressionListenerFactory = AdImpressionListenerFactory.create(ctx);
        adLeaveListenerFactory = AdLeaveListenerFactory.create(ctx);
        // Video listener source built as a PackageInfoFactory from the loader module and ad spec
        // source.
        specVideoListenerSource = Memoize.cached(new PackageInfoFactory(adLoaderModule, adSpecSource));
        impressionVideoListenerSource = Memoize.cached(ImpressionVideoListenerFactory.create(impressionTrackerSource));
        clickVideoListenerSource = Memoize.cached(ClickVideoListenerFactory.create(clickHandlerSource));
        overlayVideoListenerFactory = new OverlayVideoListenerFactory(coroutineScope, overlayControllerSource);
        adShowListenerFactory = new AdShowListenerFactory(ctx);
        registryRequestConfigFactory = RequestConfigFactory.fromRegistry(ctx);
        loaderVideoListenerSource = Memoize.cached(LoaderVideoListenerFactory.create(adLoaderSource));
        listenerBridgeFactory = new ListenerBridgeFactory(coroutineScope, overlayControllerSource);
        appEventListenerFactory = AppEventListenerFactory.create(ctx);
        // Video listeners have no individual entries, only two collections: listenerBridgeFactory,
        // then appEventListenerFactory.
        List noVideoListeners = Collections.emptyList();
        List videoListenerCollections = new ArrayList<>(2);
        videoListenerCollections.add(listenerBridgeFactory);
        videoListenerCollections.add(appEventListenerFactory);
        videoListenerSet = new SourceSet<>(noVideoListeners, videoListenerCollections, null);
        videoEmitterSource = Memoize.cached(new VideoEmitterFactory(videoListenerSet));
        adPaidListenerFactory = AdPaidListenerFactory.create(ctx);
        noopListenerFactory = new NoopListenerFactory();
        adDismissListenerFactory = AdDismissListenerFactory.create(ctx);
        appEventRelayFactory = AppEventRelayFactory.create(ctx);
        // The app-event set holds a single collection, appEventRelayFactory, and no individual
        // entries.
        List noAppEventListeners = Collections.emptyList();
        List appEventListenerCollections = new ArrayList<>(1);
        appEventListenerCollections.add(appEventRelayFactory);
        appEventListenerSet = new SourceSet<>(noAppEventListeners, appEventListenerCollections, null);
        appEventEmitterSource = Memoize.cached(ListenerSetFactory.createAppEventListeners(appEventListenerSet));
        adStateListenerFactory = AdStateListenerFactory.create(ctx);
        adCompleteListenerFactory = AdCompleteListenerFactory.create(ctx);
    }

    /**
     * Each call builds a new worker and new step objects. Cached providers are read through get(),
     * and a RequestConfig is provided again from this.request for every consumer that needs one.
     */
    @Override
    public final AdWorker<InterstitialAd> createAdWorker() {
        // First of two registries built per call; the ping step gets its own from a second call
        // further down.
        ClickListenerRegistry clickListeners = buildSignalRegistry();
        RequestConfig requestConfig = RequestConfigFactory.provide(this.request);
        TaskExecutor lightExecutor = LightweightExecutorFactory.provide();
        TaskExecutor backgroundExecutor = BackgroundExecutorFactory.provide();
        Context context = contextProvider.get();
        DisplayInfoReader displayInfoReader = new DisplayInfoReader(context);
        // Lazy wrapper around networkClientFactory for the network requester. The app-state step
        // creates another, separate lazy wrapper over the same factory.
        LazyValue networkClient = Memoize.lazy(networkClientFactory);
        // The request step takes the listener registry, request config, a network requester built
        // on light and background executors plus display info, another background executor, the
        // scheduled executor and the impression reporter.
        RequestStep requestStep = AdRequestStepFactory.createRequestStep(clickListeners, requestConfig,
                new NetworkRequester(lightExecutor, backgroundExecutor, displayInfoReader, networkClient),
                BackgroundExecutorFactory.provide(), appComponent.scheduledExecutorSource.get(),
                impressionReporterSource.get());
        Context appContext = getContext();
        VersionInfo versionInfo = VersionInfoFactory.provide(appComponent.appContextModule);
        RequestConfig validatorConfig = RequestConfigFactory.provide(this.request);
        TaskExecutor validatorExecutor = BackgroundExecutorFactory.provide();
        // Validator built from the session-derived context, app version info, a fresh
        // RequestConfig and a background executor.
        RequestValidator requestValidator = new RequestValidator(appContext, versionInfo, validatorConfig,
                validatorExecutor);
        RequestConfig workerConfig = RequestConfigFactory.provide(this.request);
        FailureNotifier failureNotifier = failureNotifierSource.get();
        Context checkContext = contextProvider.get();
        ContextChecker contextChecker = new ContextChecker(checkContext);
        ConnectivityMonitor connectivityMonitor = appComponent.connectivitySource.get();
        ConsentChecker consentChecker = new ConsentChecker(connectivityMonitor);
        ResponseHandler responseHandler = responseParserSource.get();
        DeviceInfo deviceInfo = getDeviceInfo();
        // Four checks: context, consent (built from the connectivity monitor), the response parser
        // and device info. CheckRunner wraps them with a second argument of 0.
        FrozenSet checks = FrozenSet.of(contextChecker, consentChecker, responseHandler, new DeviceChecker(deviceInfo));
        CheckRunner checkRunner = new CheckRunner(checks, 0);
        // The render step gathers failure notification, response cache, event emitter, impression
        // sink, app renderer config, renderer registry, two executors and the activity tracker.
        RenderStep renderStep = RendererStepFactory.createRenderStep(failureNotifierSource.get(),
                responseCacheSource.get(), adEventEmitterSource.get(), impressionSinkSource.get(),
                appComponent.rendererConfigSource.get(), rendererRegistrySource.get(),
                BackgroundExecutorFactory.provide(), appComponent.scheduledExecutorSource.get(),
                activityTrackerSource.get());
        MetadataEmitter metadataEmitter = metadataEmitterSource.get();
        AdEventSink eventSink = this.eventSink;
        TaskExecutor appStateExecutor = BackgroundExecutorFactory.provide();
        Context stateContext = AppContextFactory.provideContext(appComponent.appContextModule);
        AppStateReader appStateReader = new AppStateReader(stateContext);
        LazyValue stateNetworkClient = Memoize.lazy(networkClientFactory);
        // The app-state step reads the app-module context on a background executor and holds its
        // own lazy network client.
        AppStateStep appStateStep = new AppStateStep(appStateExecutor, appStateReader, stateNetworkClient);
        FailureNotifier builderNotifier = failureNotifierSource.get();
        VersionInfo builderVersionInfo = VersionInfoFactory.provide(appComponent.appContextModule);
        ApplicationInfo appInfo = getAppInfo();
        String packageName = getContext().getPackageName();
        // If getPackageName returns null, this throws NullPointerException with the given message,
        // and worker creation stops before any signal is built.
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        // Active experiment ids are read from ExperimentRegistry at the moment each worker is
        // created.
        List<String> experimentIds = ExperimentRegistry.activeIds();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyValue pendingString = Memoize.lazy(stringHolderProvider);
        DeviceInfo builderDeviceInfo = getDeviceInfo();
        String requestId = stringProvider.get();
        TaskExecutor signalExecutor = BackgroundExecutorFactory.provide();
        String adFormat = AdSpecFactory.provideFormat(adSpecSource.get());
        String sdkVersion = appComponent.sdkVersionSource.get();
        AdSpec adSpec = adSpecSource.get();
        JsState jsState = jsProvider.get();
        RequestConfig specConfig = RequestConfigFactory.provide(this.request);
        // Five inputs: format from the ad spec, SDK version, the ad spec itself, JS state and
        // request config.
        AdSpecSignal adSpecSignal = new AdSpecSignal(adFormat, sdkVersion, adSpec, jsState, specConfig);
        CachedSignal<SignalPayload> cachedNetworkSignal = appComponent.networkSignalSource.get();
        RequestConfig networkConfig = RequestConfigFactory.provide(this.request);
        Context networkContext = getContext();
        ConsentState consentState = appComponent.consentStateSource.get();
        // Combines the app-level cached network signal with request config, session context and
        // consent state.
        NetworkSignal networkSignal = new NetworkSignal(cachedNetworkSignal, networkConfig, networkContext,
                consentState);
        RequestConfig signalConfig = RequestConfigFactory.provide(this.request);
        RequestConfigSignal requestConfigSignal = new RequestConfigSignal(signalConfig);
        TaskExecutor formatExecutor = appComponent.backgroundExecutorSource.get();
        Context formatContext = getContext();
        // The literal "interstitial" also appears in FormatNameSignal, StoredSignal and
        // StorageSignal; changing the format means updating all four.
        PresentValue formatName = new PresentValue<>("interstitial");
        FormatSignal formatSignal = new FormatSignal(formatExecutor, formatContext, formatName);
        String storedFormat = AdSpecFactory.provideFormat(adSpecSource.get());
        TaskExecutor storedFormatExecutor = appComponent.backgroundExecutorSource.get();
        AdFormatStore formatStore = appComponent.formatStoreSource.get();
        StoredFormatSignal storedFormatSignal = new StoredFormatSignal(storedFormat, storedFormatExecutor, formatStore);
        contextProvider.get();
        TaskExecutor executorSignalExecutor = BackgroundExecutorFactory.provide();
        ExecutorSignal executorSignal = new ExecutorSignal(executorSignalExecutor);
        // Slots 0 through 24 are each filled below before the array is passed to FrozenList.of.
        Signal[] signals = new Signal[25];
        PresentValue signalFormatName = new PresentValue<>("interstitial");
        signals[0] = new FormatNameSignal(signalFormatName);
        TaskExecutor extrasExecutor = BackgroundExecutorFactory.provide();
        Bundle extras = this.request.extras;
        // ParamSignal is built twice: here from the request extras with 1, and at slot 7 from the
        // session context with 0.
        signals[1] = new ParamSignal(extrasExecutor, extras, 1);
        Context contextSignalContext = getContext();
        TaskExecutor contextSignalExecutor = BackgroundExecutorFactory.provide();
        signals[2] = new ContextSignal(contextSignalContext, contextSignalExecutor);
        ApplicationInfo signalAppInfo = getAppInfo();
        PackageInfo signalPackageInfo = packageInfoProvider.get();
        signals[3] = new AppInfoSignal(signalAppInfo, signalPackageInfo);
        Context slotContext = AppContextFactory.provideContext(appComponent.appContextModule);
        String slotName = this.request.slotName;
        signals[4] = new SlotSignal(slotContext, slotName);
        ServerConfig serverConfig = this.serverConfig;
        signals[5] = new ServerConfigSignal(serverConfig);
        TaskExecutor versionExecutor = BackgroundExecutorFactory.provide();
        RequestConfig versionConfig = RequestConfigFactory.provide(this.request);
        VersionInfo signalVersionInfo = VersionInfoFactory.provide(appComponent.appContextModule);
        signals[6] = new VersionSignal(versionExecutor, versionConfig, signalVersionInfo);
        TaskExecutor paramExecutor = BackgroundExecutorFactory.provide();
        Context paramContext = getContext();
        signals[7] = new ParamSignal(paramExecutor, paramContext, 0);
        PendingResult<String> networkState = networkStateStringSource.get();
        TaskExecutor pendingExecutor = BackgroundExecutorFactory.provide();
        signals[8] = new PendingStringSignal(networkState, pendingExecutor);
        TaskExecutor localeExecutor = BackgroundExecutorFactory.provide();
        Context localeContext = getContext();
        VersionInfo localeVersionInfo = VersionInfoFactory.provide(appComponent.appContextModule);
        signals[9] = new LocaleSignal(localeExecutor, localeContext, localeVersionInfo);
        // Slots 10 and 12 take their signals straight from app component sources instead of
        // constructing them here.
        signals[10] = appComponent.networkSignalSource.get();
        TaskExecutor displayExecutor = BackgroundExecutorFactory.provide();
        Context displayContext = getContext();
        signals[11] = new DisplaySignal(displayExecutor, displayContext);
        signals[12] = appComponent.extraSignalSource.get();
        TaskExecutor timeExecutor = BackgroundExecutorFactory.provide();
        signals[13] = new TimeSignal(timeExecutor);
        SdkState sdkState = appComponent.sdkStateSource.get();
        TaskExecutor sdkStateExecutor = BackgroundExecutorFactory.provide();
        Context sdkStateContext = getContext();
        signals[14] = new SdkStateSignal(sdkState, sdkStateExecutor, sdkStateContext);
        TaskExecutor memoryExecutor = BackgroundExecutorFactory.provide();
        signals[15] = new MemorySignal(memoryExecutor);
        TaskExecutor connectivityExecutor = BackgroundExecutorFactory.provide();
        ConnectivityMonitor signalConnectivity = appComponent.connectivitySource.get();
        signals[16] = new ConnectivitySignal(connectivityExecutor, signalConnectivity);
        TaskExecutor consentExecutor = BackgroundExecutorFactory.provide();
        ConsentState signalConsentState = appComponent.consentStateSource.get();
        signals[17] = new ConsentSignal(consentExecutor, signalConsentState);
        AdIdInfoClient adIdInfoClient = RequestInfoFactory.provideAdIdInfo(appComponent.adIdModule);
        ScheduledExecutorService adIdScheduler = appComponent.scheduledExecutorSource.get();
        DeviceInfo adIdDeviceInfo = getDeviceInfo();
        ApplicationInfo adIdAppInfo = getAppInfo();
        RequestConfig adIdConfig = RequestConfigFactory.provide(this.request);
        // The ad-id signal combines the app's ad-id client, the scheduled executor, device and
        // application info, and a fresh request config.
        signals[18] = new AdIdSignal(adIdInfoClient, adIdScheduler, adIdDeviceInfo, adIdAppInfo, adIdConfig);
        TaskExecutor storedSignalExecutor = BackgroundExecutorFactory.provide();
        ScheduledExecutorService storedSignalScheduler = appComponent.scheduledExecutorSource.get();
        SignalStore signalStore = appComponent.signalStoreSource.get();
        Context storedSignalContext = contextProvider.get();
        RequestConfig storedSignalConfig = RequestConfigFactory.provide(this.request);
        SignalCache signalCache = signalCacheSource.get();
        // Stored signal keyed by "interstitial", reading the app signal store and this component's
        // signal cache through contextProvider's context.
        signals[19] = new StoredSignal(storedSignalExecutor, storedSignalScheduler, "interstitial", signalStore,
                storedSignalContext, storedSignalConfig, signalCache);
        getContext();
        ScheduledExecutorService delayScheduler = appComponent.scheduledExecutorSource.get();
        TaskExecutor delayExecutor = BackgroundExecutorFactory.provide();
        signals[20] = new ScheduledSignal(delayScheduler, delayExecutor);
        TaskExecutor batteryExecutor = BackgroundExecutorFactory.provide();
        Context batteryContext = getContext();
        signals[21] = new BatterySignal(batteryExecutor, batteryContext);
        ClientConfig clientConfig = this.clientConfig;
        signals[22] = new ClientConfigSignal(clientConfig);
        String signalRequestId = stringProvider.get();
        signals[23] = new RequestIdSignal(signalRequestId);
        TaskExecutor storageExecutor = BackgroundExecutorFactory.provide();
        StorageClient storageClient = appComponent.storageClientSource.get();
        RequestConfig storageConfig = RequestConfigFactory.provide(this.request);
        signals[24] = new StorageSignal(storageExecutor, storageClient, storageConfig, "interstitial");
        // Six named signals plus 25 array entries make 31 in all, the same count as the signal
        // factories registered in the constructor.
        FrozenList signalList = FrozenList.of(adSpecSignal, networkSignal, requestConfigSignal, formatSignal,
                storedFormatSignal, executorSignal, signals);
        SignalCollector signalCollector = new SignalCollector<>(signalExecutor, signalList);
        // Same inputs as requestBuilderFactory in the constructor, built here directly from values
        // read during this call.
        RequestBuilder requestBuilder = new RequestBuilder(builderNotifier, builderVersionInfo, appInfo, packageName,
                experimentIds, packageInfo, pendingString, builderDeviceInfo, requestId, signalCollector);
        TaskExecutor workerExecutor = BackgroundExecutorFactory.provide();
        // pingRequestFactory is the only ping request. The ping step gets it with its own executor
        // and a second, separately built listener registry.
        FrozenSet pingRequests = FrozenSet.single(pingRequestFactory);
        TaskExecutor pingExecutor = BackgroundExecutorFactory.provide();
        ClickListenerRegistry pingListeners = buildSignalRegistry();
        // The worker receives all the steps built above, along with the failure notifier, metadata
        // emitter, event sink, a background executor and the activity tracker.
        return AdWorkerFactory.create(requestStep, requestValidator, workerConfig, failureNotifier, checkRunner,
                renderStep, metadataEmitter, eventSink, appStateStep, requestBuilder, workerExecutor,
                new PingStep(pingRequests, pingExecutor, pingListeners), activityTrackerSource.get());
    }

    /**
     * Builds a new registry on each call, so the request step and the ping step never share one
     * instance. Capacity 6 is a hint: five listeners are added one at a time, and addAll adds
     * however many createOverlayListeners returns.
     */
    public final ClickListenerRegistry buildSignalRegistry() {
        FrozenListBuilder listeners = FrozenList.builderWithSize(6);
        // Ad spec listener first, then impression, profile and click listeners, the overlay
        // listeners, and the SDK listener last. The list keeps this order.
        listeners.add(AdRequestStepFactory.createSpecListener(adSpecSource.get()));
        listeners.add(impressionAdListenerSource.get());
        listeners.add(profileAdListenerSource.get());
        listeners.add(clickAdListenerSource.get());
        // The overlay listeners are bound to a background executor provided at this call.
        listeners.addAll(RendererStepFactory.createOverlayListeners(overlayControllerSource.get(),
                BackgroundExecutorFactory.provide()));
        listeners.add(sdkAdListenerSource.get());
        FrozenList all = listeners.build();
        return new ClickListenerRegistry(all);
    }

    @Override
    public final AdSession createSession(AdSessionModule adData, AdSessionParams adBridge) {
        return new InterstitialSessionComponent(this, adData, adBridge);
    }

    @Override
    public final AdEventEmitter getAdEventEmitter() {
        return adEventEmitterSource.get();
    }

    /**
     * Context derived from the session context source. createAdWorker uses it for the validator
     * and most signal contexts.
     */
    public final Context getContext() {
        return ContextFactory.provideContext(sessionContextSource.get());
    }

    /**
     * Device info is also derived from the session context. createAdWorker calls this for the
     * device check, the request builder and the ad-id signal.
     */
    public final DeviceInfo getDeviceInfo() {
        return DeviceInfoFactory.provideDeviceInfo(sessionContextSource.get());
    }

    /**
     * Application info comes from contextProvider, not the session context, so it follows the
     * request-params context path.
     */
    public final ApplicationInfo getAppInfo() {
        return AppInfoFactory.provideAppInfo(contextProvider.get());
    }
}
