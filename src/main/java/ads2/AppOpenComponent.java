/*
 * Builds, in one constructor, the object graph used to load an app open ad. Each field is a
 * provider or a cached value source made from the constructor arguments, from the parent
 * component's shared sources, or from fields assigned earlier in the same constructor, so the
 * statement order is a dependency order. adLoader later reads these sources with get() and passes
 * the results to AdLoaders.create. It calls clickListeners, context, runtimeInfo and
 * applicationInfo repeatedly along the way. Request signals are assembled in two places: a
 * 31-entry provider set handed to the request builder, and a 25-slot array of signal objects
 * rebuilt on every adLoader call.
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

import com.welvolin.profile.FieldMath;
import defaults.DefaultValues;
import events.EventDefaults;
import app.util4.ErrorLogger;
import requests.RequestDefaults;
import runtime.RuntimeInfo;
import sdk.SdkConfig;
import signals.RendererCollectorFactory;
import signals.SignalsCollectorFactory;
import app.support.AppHelpers;
import timing.TimeSource;
import tracking.QueueDefaults;
import kotlin.collections.MapsKt;

/**
 * Overrides adLoader, lifecycle, eventEmitter, requestConfig and newAdComponent from
 * ComponentBase. Every field is public. Only the nine constructor-argument fields are final; each
 * of the others is assigned once inside the constructor.
 */
public final class AppOpenComponent extends ComponentBase {
  /**
   * Supplies the app-wide sources (scheduler, timeSource, appInfoModule, deviceInfo,
   * sessionSource, storageInfo and more). The constructor reads them to wire factories, and
   * adLoader reads them again on every call.
   */
  public final AppComponent3 parentComponent;

  /**
   * Per-request arguments. RequestConfigFactory.requestConfig(adArgs) is recomputed from them
   * wherever a request config is needed, and adLoader also reads their extras and adUnitId fields
   * directly.
   */
  public final ValueHolder adArgs;

  /**
   * Read by configState, configTracker and configPlaybackListener, each paired with adUnitState.
   */
  public final SdkConfig config;

  /**
   * Paired with eventRecorder in every scoped factory: recorderListener, scopedListener,
   * scopedReporter, scopedRecorder, scopedRequestModule, scopedPlayback and scopedAppInfo.
   */
  public final ServiceScope serviceScope;

  /**
   * Passed to the request-context chain: requestContext, contextFactory, requestSignals and
   * runtimeFactory.
   */
  public final ErrorLogger errorLogger;

  /**
   * Not used in wiring; adLoader hands it unchanged to AdLoaders.create.
   */
  public final ParentComponent appContext;

  /**
   * Wrapped by InstanceFactory.createNullable for eventHub and flagsSignal. adLoader also places
   * the raw value into FlagSignal at slot 5.
   */
  public final FeatureFlags featureFlags;

  /**
   * Wrapped the same way as featureFlags for scopeSignal. adLoader passes the raw value to
   * ScopeSignal at slot 22.
   */
  public final AppScope appScope;

  /**
   * lifecycle() returns its state field. Most lifecycle-related factories, the load monitor and
   * the event emitter are built from this same object.
   */
  public final LifecycleSource lifecycleSource;

  public AdArgsModule argsModule;

  /**
   * Root of context() and runtimeInfo(). It is assigned inside the expression that builds
   * contextFactory, and that assignment must happen before anything reads this field.
   */
  public ValueSource<RequestContext> requestContext;

  public ContextFactory contextFactory;

  public SignalFactory requestSignals;

  public ValueSource<ClientInfo> clientInfo;

  public HelperListenerFactory helperListener;

  public ListenerFactories contextListeners;

  /**
   * Read by requestIdSignal and the request builder. adLoader reads it twice, once for
   * RequestParams and once for RequestIdSignal.
   */
  public ValueSource<String> requestId;

  public ValueSource<RequestTracker> requestTracker;

  public InstanceFactory featureFlagsFactory;

  public ValueSource<AdEventHub> eventHub;

  public ValueSource<ListenerEntry<AdEventListener>> eventHubListener;

  public ValueSource<SessionStore> sessionStore;

  public ValueSource<SessionMonitor> sessionMonitor;

  public ValueSource<ListenerEntry<AdEventListener>> sessionListener;

  /**
   * Built from the parent's eventRelay and appInstance. Shared by all the scoped factories and by
   * clickListeners, which reads it on each call.
   */
  public ValueSource<EventRecorder> eventRecorder;

  public RecorderListenerFactory recorderListener;

  public LifecycleListenerFactory lifecycleListener;

  public ValueSource<SignalCollector> signalsCollector;

  public ValueSource<SignalCollector> rendererCollector;

  /**
   * Maps SignalKind.SIGNALS and SignalKind.RENDERER to their collector sources. It is consumed
   * only by signalGatherer.
   */
  public ProviderMap collectorMap;

  public SignalGatherer signalGatherer;

  public ValueSource<Set<ListenerEntry<RequestListener>>> gathererListeners;

  public ProviderSet defaultListenerSet;

  public ValueSource<SessionDispatcher> sessionDispatcher;

  public ValueSource<ListenerEntry<RequestListener>> dispatcherListener;

  public ScopedListenerFactory scopedListener;

  public ValueSource<ActivityTracker> activityTracker;

  public ListenerFactories trackerListeners;

  public ValueSource<ListenerEntry<RequestListener>> trackerListener;

  /**
   * Request listeners merged from dispatcherListener, trackerListener, gathererListeners and
   * scopedListener. They are dispatched through requestListenerDispatcher into requestEvents.
   */
  public ProviderSet requestListenerSet;

  public ListenerDispatcherFactory requestListenerDispatcher;

  public ValueSource<RequestEvents> requestEvents;

  public ValueSource<Context> contextSource;

  public AppInfoFactory appInfoFactory;

  public ValueSource<PackageInfo> packageInfo;

  public ValueSource<Pending<String>> pendingAdId;

  public RuntimeFactory runtimeFactory;

  public RequestConfigFactory requestConfigFactory;

  public ValueSource<NetworkState> networkState;

  /**
   * Built from the parent's timeSource and networkState. It feeds adUnitModule, configState,
   * configTracker, adUnitTracker and the playback listener, and adLoader reads it for the ad unit
   * id and details.
   */
  public ValueSource<AdUnitState> adUnitState;

  public AdUnitModule adUnitModule;

  public AdUnitSignalFactory adUnitSignal;

  public AppSignalFactory appSignal;

  public ConfigSignalFactory configSignal;

  public ProviderSet eventSinkSet;

  public EventSignalFactory eventSignal;

  public StorageSignalFactory storageSignal;

  public ContextSignalFactory contextSignal;

  public EventSetSignalFactory eventSetSignal;

  public AppIdFactory appIdFactory;

  public AdUnitFactories appIdSignal;

  public RuntimeFactory contextRuntimeFactory;

  public PackageInfoFactory packageSignal;

  public ArgsSignalFactory argsSignal;

  public FlagsSignalFactory flagsSignal;

  public VersionSignalFactory versionSignal;

  public AdUnitFactories requestContextSignal;

  public ValueSource<Pending<String>> pendingLinkInfo;

  public SignalFactory linkSignal;

  public AppInfoSignalFactory appInfoSignal;

  public ContextEventFactory contextEventSignal;

  public StaticSignalFactory staticSignal;

  public RecorderListenerFactory settingsSignal;

  public PlainSignalFactory plainSignal;

  public ContextProviders sdkSignal;

  public PendingFactory deviceSignal;

  public SessionSignalFactory sessionSignal;

  public ValueSource<StorageStats> storageStats;

  public IdentifierSignalFactory identifierSignal;

  public ScheduledSignalFactory scheduledSignal;

  public ContextOnlySignalFactory contextOnlySignal;

  public InstanceFactory appScopeFactory;

  public ScopeSignalFactory scopeSignal;

  public RequestIdSignalFactory requestIdSignal;

  public ConsentSignalFactory consentSignal;

  /**
   * The 31 signal providers collected by ProviderSetBuilder. It is wrapped by signalSetCollector
   * and passed to the request builder.
   */
  public ProviderSet signalSet;

  public SignalSetCollector signalSetCollector;

  public RequestBuilderFactory requestBuilder;

  public ContextHandlerFactory contextHandler;

  public HandlerRunnerFactory handlerRunner;

  public OpenEventsFactory openEventsFactory;

  public ValueSource<OpenEvents> openEvents;

  public ValueSource<ListenerEntry<AdEventListener>> openEventsListener;

  public ProviderSet eventListenerSet;

  /**
   * Built from lifecycleSource and eventListenerSet. It is returned by eventEmitter() and handed
   * to the load coordinator.
   */
  public ValueSource<AdEventEmitter> eventEmitter;

  public ValueSource<ListenerEntry<ClickListener>> hubClickListener;

  public ValueSource<ClickReporter> clickReporter;

  public ValueSource<ListenerEntry<ClickListener>> reporterClickListener;

  public ValueSource<ListenerEntry<ClickListener>> sessionClickListener;

  public SettingsClickFactory settingsClickFactory;

  public ValueSource<ListenerEntry<ClickListener>> settingsClickListener;

  /**
   * Built from the parent's config, executor, cache, logger and metrics sources. configReader uses
   * it directly, and adLoader wraps it in Memoizers.lazy twice.
   */
  public ConfigLoaderFactory configLoader;

  public ValueSource<RuntimeCheckImpl> runtimeCheck;

  public ReporterFactory reporterFactory;

  public ValueSource<TaskQueue> taskQueue;

  public ValueSource<LoadMonitor> loadMonitor;

  public ArgsOptionsFactory argsOptions;

  public ValueSource<AdLoadManager> loadManager;

  /**
   * Wraps this component itself so firstPartyRenderer can reach it.
   */
  public InstanceFactory selfFactory;

  public ValueSource<RendererConfig> rendererConfig;

  public RendererOptionsFactory rendererOptions;

  public ValueSource<RendererBuilder> rendererBuilder;

  public FirstPartyRendererFactory firstPartyRenderer;

  /**
   * Contains one renderer under the key "FirstPartyRendererAppOpen"; rendererRegistry is built
   * over it.
   */
  public ProviderMap rendererMap;

  public ValueSource<RendererRegistry<AppOpenAd>> rendererRegistry;

  public ValueSource<ListenerEntry<ImpressionListener>> impressionListener;

  public ProviderSet impressionListenerSet;

  public ValueSource<ImpressionEmitter> impressionEmitter;

  public ContextReaderFactory contextReader;

  public ConfigReaderFactory configReader;

  public ConfigTaskFactory configTask;

  public ReporterFactory scopedReporter;

  public LifecycleHandlerFactory lifecycleHandler;

  public ConfigStateFactory configState;

  public RecorderFactory recorder;

  public LifecycleTrackerFactory lifecycleTracker;

  public AdUnitTrackerFactory adUnitTracker;

  public ValueSource<ListenerEntry<ExternalListener>> externalListener;

  public ScopedRecorderFactory scopedRecorder;

  public LifecycleMonitorFactory lifecycleMonitor;

  public ConfigTrackerFactory configTracker;

  public ValueSource<ListenerEntry<ClosureListener>> closureListener;

  public RequestModule scopedRequestModule;

  public ListenerFactories lifecycleListeners;

  public LifecycleHookFactory lifecycleHook;

  public LifecycleObserverFactory lifecycleObserver;

  public ValueSource<ListenerEntry<PlaybackListener>> configPlaybackListener;

  public ValueSource<ListenerEntry<PlaybackListener>> hubPlaybackListener;

  public ValueSource<ListenerEntry<PlaybackListener>> sessionPlaybackListener;

  public ScopedPlaybackFactory scopedPlayback;

  public LifecyclePlaybackFactory lifecyclePlayback;

  public RequestConfigFactory lifecycleConfig;

  public ValueSource<ListenerEntry<PlaybackListener>> openEventsPlayback;

  public LifecycleEventFactory lifecycleEvent;

  public AppInfoSignalFactory scopedAppInfo;

  public LifecycleStateFactory lifecycleState;

  public ProviderSet stateSet;

  public ValueSource<StateEmitter> stateEmitter;

  public LifecycleCallbackFactory lifecycleCallback;

  public EmptyCallbackFactory emptyCallback;

  public LifecycleReceiverFactory lifecycleReceiver;

  public LifecycleClosureFactory lifecycleClosure;

  public ProviderSet closureSet;

  public ValueSource<ClosureEmitter> closureEmitter;

  public LifecycleBinderFactory lifecycleBinder;

  public LifecycleRouterFactory lifecycleRouter;

  /**
   * Stores the nine final arguments, then builds every other field. appHelpers and fieldMath are
   * not kept: they are used only for helperListener and reporterClickListener. Many statements
   * assign a field inside a nested expression and pass it straight on. Moving a statement above
   * the one that assigns a field it reads would pass null, the default for an unassigned field,
   * into that factory.
   */
  public AppOpenComponent(AppComponent3 parentComponent, SdkConfig config, AppHelpers appHelpers, FieldMath fieldMath, ServiceScope serviceScope, LifecycleSource lifecycleSource, ValueHolder adArgs, ErrorLogger errorLogger, ParentComponent appContext, FeatureFlags featureFlags, AppScope appScope) {
    super();
    this.parentComponent = parentComponent;
    this.adArgs = adArgs;
    this.config = config;
    this.serviceScope = serviceScope;
    this.errorLogger = errorLogger;
    this.appContext = appContext;
    this.featureFlags = featureFlags;
    this.appScope = appScope;
    this.lifecycleSource = lifecycleSource;
    // argsModule is derived from adArgs here and is needed by requestContext on the next line and
    // by argsSignal later.
    AdArgsModule args = argsModule = AdArgsModule.fromArgs(adArgs);
    // requestContext is built from the parent's rootContext and argsModule, then wrapped by
    // contextFactory. Every later context-based factory derives from this one contextFactory.
    ContextFactory ctxFactory = contextFactory = ContextFactory.forRequest(errorLogger, this.requestContext = Memoizers.cached(RequestModule.requestContext(errorLogger, parentComponent.rootContext, args)));
    ValueSource<RequestContext> reqContext = this.requestContext;
    // requestSignals is created inline here. The same instance is later shared by sessionStore and
    // networkState.
    ValueSource clientSource = clientInfo = Memoizers.cached(ClientInfoFactory.create(ctxFactory, this.requestSignals = new SignalFactory(errorLogger, reqContext)));
    helperListener = new HelperListenerFactory(appHelpers, clientSource);
    this.contextListeners = ListenerFactories.forContext(contextFactory);
    ValueSource idSource = requestId = Memoizers.cached(DefaultValues.requestIdFactory);
    // Reads contextListeners assigned on the previous line, so the two statements cannot be
    // swapped.
    this.requestTracker = Memoizers.cached(RequestTrackerFactory.create(parentComponent.configSource, this.contextListeners, parentComponent.appInfoModule, TimeDefaults.instance, idSource));
    InstanceHandle flagsHandle;
    // flagsHandle and flagsInstance are the same object. It is stored as featureFlagsFactory
    // through a cast and passed as the flags handle to the event hub.
    InstanceHandle flagsInstance = flagsHandle = InstanceFactory.createNullable(featureFlags);
    featureFlagsFactory = (InstanceFactory) flagsHandle;
    // eventHub must exist before its listener. It is later reused for the hub click, impression,
    // external, closure and playback listeners.
    eventHubListener = Memoizers.cached(EventHubListeners.create(this.eventHub = Memoizers.cached(EventHubFactory.create(this.requestTracker, flagsInstance))));
    // Builds sessionStore, then sessionMonitor over it, then sessionListener. Both store and
    // monitor read the parent's sessionSource.
    sessionListener = Memoizers.cached(SessionListenerFactory.create(this.sessionMonitor = Memoizers.cached(SessionMonitorFactory.create(sessionStore = Memoizers.cached(SessionStoreFactory.create(parentComponent.sessionSource, this.requestSignals)), parentComponent.sessionSource))));
    ValueSource<EventRelay> relay = parentComponent.eventRelay;
    InstanceFactory appInstance = parentComponent.appInstance;
    ValueSource recorderSource = this.eventRecorder = Memoizers.cached(new ContextFactory(relay, appInstance));
    this.recorderListener = new RecorderListenerFactory(serviceScope, recorderSource);
    this.lifecycleListener = LifecycleListenerFactory.create(lifecycleSource);
    signalsCollector = Memoizers.cached(SignalsCollectorFactory.INSTANCE);
    rendererCollector = Memoizers.cached(RendererCollectorFactory.INSTANCE);
    int mapInit = ProviderMap.initToken;
    // mapCapacity(2) sizes the map for exactly the two entries added below. LinkedHashMap keeps
    // SIGNALS before RENDERER in insertion order.
    AbstractMap map = new LinkedHashMap<>(MapsKt.mapCapacity(2));
    SignalKind signalsKind = SignalKind.SIGNALS;
    ValueSource<SignalCollector> signalsSource = signalsCollector;
    // Each entry is null-checked before insertion, so a missing collector fails here with the
    // "key" or "provider" message instead of at lookup time.
    Objects.requireNonNull(signalsKind, "key");
    Objects.requireNonNull(signalsSource, "provider");
    map.put(signalsKind, signalsSource);
    SignalKind rendererKind = SignalKind.RENDERER;
    ValueSource<SignalCollector> rendererSource = rendererCollector;
    Objects.requireNonNull(rendererKind, "key");
    Objects.requireNonNull(rendererSource, "provider");
    map.put(rendererKind, rendererSource);
    ProviderMap collectors = collectorMap = new ProviderMap<>(map, null);
    ValueSource<RequestTracker> tracker = this.requestTracker;
    // signalGatherer combines requestTracker with the collector map. Its listener source becomes
    // one of the request listener set providers.
    gathererListeners = Memoizers.cached(RequestListenerFactory.forGatherer(signalGatherer = new SignalGatherer(tracker, collectors)));
    int setInit = ProviderSet.initToken;
    List defaultList = new ArrayList<>(1);
    List emptyList = Collections.emptyList();
    // The default set holds only RequestDefaults.defaultListener, with no set providers. It is
    // passed to sessionDispatcher together with sessionStore and timeSource.
    defaultList.add(RequestDefaults.defaultListener);
    ProviderSet defaultSet = defaultListenerSet = new ProviderSet<>(defaultList, emptyList, null);
    dispatcherListener = Memoizers.cached(DispatcherListenerFactory.create(sessionDispatcher = Memoizers.cached(SessionDispatcherFactory.create(sessionStore, defaultSet, parentComponent.timeSource))));
    ValueSource<EventRecorder> scopeRecorder = this.eventRecorder;
    scopedListener = new ScopedListenerFactory(serviceScope, scopeRecorder);
    // activityTracker is assigned here from ActivityTrackerFactory.INSTANCE. It is reused by
    // openEventsFactory, configTask and adLoader's click handler.
    trackerListener = Memoizers.cached(RequestListenerFactory.forTracker(trackerListeners = ListenerFactories.forTracker(activityTracker = Memoizers.cached(ActivityTrackerFactory.INSTANCE))));
    ArrayList requestList = new ArrayList<>(2);
    ArrayList requestSetList = new ArrayList<>(2);
    // gathererListeners and scopedListener go into requestSetList, while dispatcherListener goes
    // into requestList. combine receives requestList twice, with trackerListener between them.
    requestSetList.add(gathererListeners);
    requestList.add(dispatcherListener);
    requestSetList.add(scopedListener);
    ListenerDispatcherFactory dispatcher = requestListenerDispatcher = ListenerDispatcherFactory.forRequests(requestListenerSet = ProviderSets.combine(requestList, trackerListener, requestList, requestSetList, null));
    // requestEvents runs on the parent's scheduler and dispatches through the combined request
    // listeners. pendingAdId, the request builder and adLoader all read it later.
    requestEvents = Memoizers.cached(RequestEventsFactory.create(parentComponent.scheduler, dispatcher));
    ContextFactory ctxForContext = contextFactory;
    // contextSource is built from adArgs and contextFactory. appInfoFactory, packageInfo and
    // pendingAdId derive from it, and so does applicationInfo().
    AppInfoFactory infoFactory = appInfoFactory = AppInfoFactory.forContext(contextSource = Memoizers.cached(new ContextProviders(adArgs, ctxForContext)));
    packageInfo = Memoizers.cached(PackageInfoFactory.create(contextSource, infoFactory));
    pendingAdId = Memoizers.cached(PendingFactory.create(requestEvents, contextSource));
    runtimeFactory = RuntimeFactory.forRequest(errorLogger, this.requestContext);
    RequestConfigFactory configFactory = requestConfigFactory = RequestConfigFactory.fromArgs(adArgs);
    ValueSource<TimeSource> timeSource = parentComponent.timeSource;
    SignalFactory signalsFactory = this.requestSignals;
    // networkState needs timeSource, requestSignals and the request config factory. It must exist
    // before adUnitState on the next line.
    ValueSource networkSource = networkState = Memoizers.cached(new NetworkStateFactory(timeSource, signalsFactory, configFactory));
    // One statement assigns adUnitState, then adUnitModule, then adUnitSignal. storageSignal and
    // loadManager read adUnitModule, so they must come after this line.
    adUnitSignal = AdUnitSignalFactory.create(adUnitModule = AdUnitModule.create(adArgs, adUnitState = Memoizers.cached(AdUnitFactories.adUnitState(parentComponent.timeSource, networkSource))), parentComponent.versionName, adUnitState, clientInfo, requestConfigFactory);
    ValueSource<SignalTask<SignalData>> appSignals = parentComponent.appSignals;
    RequestConfigFactory appConfigFactory = requestConfigFactory;
    ContextFactory appContextFactory = contextFactory;
    ValueSource<DeviceInfo> deviceInfo = parentComponent.deviceInfo;
    appSignal = new AppSignalFactory(appSignals, appConfigFactory, appContextFactory, deviceInfo);
    configSignal = ConfigSignalFactory.create(appConfigFactory);
    List sinkList = new ArrayList<>(1);
    List sinkEmpty = Collections.emptyList();
    // The same EventDefaults.sink object is reused for eventSinkSet, identifierSignal and
    // consentSignal.
    EventSink eventSink = EventDefaults.sink;
    sinkList.add(eventSink);
    ProviderSet sinks = eventSinkSet = new ProviderSet<>(sinkList, sinkEmpty, null);
    eventSignal = EventSignalFactory.create(parentComponent.backgroundRunner, contextFactory, sinks);
    storageSignal = StorageSignalFactory.create(adUnitModule, parentComponent.backgroundRunner, parentComponent.storageInfo);
    ValueSource<Context> signalContext = contextSource;
    contextSignal = new ContextSignalFactory(signalContext);
    eventSetSignal = EventSetSignalFactory.create(eventSinkSet);
    // appIdFactory comes from adArgs and is then wrapped as a signal factory.
    appIdSignal = AdUnitFactories.forAppId(appIdFactory = AppIdFactory.create(adArgs));
    ContextFactory runtimeContext = contextFactory;
    contextRuntimeFactory = new RuntimeFactory(runtimeContext);
    packageSignal = PackageInfoFactory.forSignals(appInfoFactory, packageInfo);
    argsSignal = ArgsSignalFactory.create(parentComponent.configSource, argsModule);
    flagsSignal = FlagsSignalFactory.create(featureFlagsFactory);
    RequestConfigFactory versionConfig = requestConfigFactory;
    AppInfoModule appInfoModule = parentComponent.appInfoModule;
    versionSignal = new VersionSignalFactory(versionConfig, appInfoModule);
    requestContextSignal = AdUnitFactories.forContext(contextFactory);
    ValueSource<LinkInfo> linkInfo = parentComponent.linkInfo;
    ContextFactory linkContext = contextFactory;
    // pendingLinkInfo combines the parent's linkInfo with contextFactory. adLoader later reads it
    // into PendingSignal at slot 8.
    linkSignal = SignalFactory.fromPending(pendingLinkInfo = Memoizers.cached(new LinkInfoFactory(linkInfo, linkContext)));
    appInfoSignal = AppInfoSignalFactory.create(contextFactory, parentComponent.appInfoModule);
    contextEventSignal = ContextEventFactory.forContext(contextFactory);
    staticSignal = StaticSignalFactory.create();
    ValueSource<AppSettings> appSettings = parentComponent.appSettings;
    ContextFactory settingsContext = contextFactory;
    settingsSignal = new RecorderListenerFactory(appSettings, settingsContext);
    plainSignal = PlainSignalFactory.create();
    sdkSignal = ContextProviders.forSdkInfo(parentComponent.sdkInfo);
    deviceSignal = PendingFactory.forDevice(parentComponent.deviceInfo);
    sessionSignal = SessionSignalFactory.create(parentComponent.sessionTracker, parentComponent.scheduler, runtimeFactory, appInfoFactory, requestConfigFactory);
    ValueSource statsSource = storageStats = Memoizers.cached(StorageStatsFactory.create(parentComponent.storageInfo));
    identifierSignal = IdentifierSignalFactory.create(parentComponent.scheduler, eventSink, parentComponent.identifierStore, contextSource, requestConfigFactory, statsSource);
    ContextFactory scheduledContext = contextFactory;
    ValueSource<ScheduledExecutorService> scheduler = parentComponent.scheduler;
    scheduledSignal = new ScheduledSignalFactory(scheduledContext, scheduler);
    contextOnlySignal = new ContextOnlySignalFactory(scheduledContext);
    InstanceHandle scopeHandle;
    // Same pattern as the flags handle: one object is stored as appScopeFactory and passed to
    // ScopeSignalFactory.
    InstanceHandle scopeInstance = scopeHandle = InstanceFactory.createNullable(appScope);
    appScopeFactory = (InstanceFactory) scopeHandle;
    scopeSignal = ScopeSignalFactory.create(scopeInstance);
    requestIdSignal = RequestIdSignalFactory.create(requestId);
    consentSignal = ConsentSignalFactory.create(parentComponent.consentState, requestConfigFactory, eventSink);
    // All signal factories gathered for the request, 31 entries.
    ProviderSetBuilder builder = new ProviderSetBuilder(31, 0);
    // The order of add calls is the order the providers sit in the set.
    builder.add(adUnitSignal);
    builder.add(appSignal);
    builder.add(configSignal);
    builder.add(eventSignal);
    builder.add(storageSignal);
    builder.add(contextSignal);
    builder.add(eventSetSignal);
    builder.add(appIdSignal);
    builder.add(contextRuntimeFactory);
    builder.add(packageSignal);
    builder.add(argsSignal);
    builder.add(flagsSignal);
    builder.add(versionSignal);
    builder.add(requestContextSignal);
    builder.add(linkSignal);
    builder.add(appInfoSignal);
    // appSignals and extraSignals are added straight from the parent component rather than from
    // fields of this class.
    builder.add(parentComponent.appSignals);
    builder.add(contextEventSignal);
    builder.add(parentComponent.extraSignals);
    builder.add(staticSignal);
    builder.add(settingsSignal);
    builder.add(plainSignal);
    builder.add(sdkSignal);
    builder.add(deviceSignal);
    builder.add(sessionSignal);
    builder.add(identifierSignal);
    builder.add(scheduledSignal);
    builder.add(contextOnlySignal);
    builder.add(scopeSignal);
    builder.add(requestIdSignal);
    builder.add(consentSignal);
    // The built set is stored and immediately wrapped by signalSetCollector for the request
    // builder.
    ProviderSet signalProviders = signalSet = builder.build();
    SignalSetCollector collector = signalSetCollector = new SignalSetCollector(signalProviders);
    // The request builder is the meeting point of the earlier chains: request events, app info,
    // context listeners, package info, pending ad id, runtime, request id and the signal
    // collector.
    RequestBuilderFactory builderFactory = requestBuilder = RequestBuilderFactory.create(requestEvents, parentComponent.appInfoModule, appInfoFactory, this.contextListeners, packageInfo, pendingAdId, runtimeFactory, requestId, collector);
    ContextFactory handlerContext = contextFactory;
    ContextHandlerFactory handler = contextHandler = new ContextHandlerFactory(handlerContext);
    ValueSource<TaskRunner> mainRunnerSource = parentComponent.mainRunner;
    // Combines contextHandler with the parent's mainRunner. openEventsFactory consumes the result.
    HandlerRunnerFactory runnerFactory = handlerRunner = new HandlerRunnerFactory(handler, mainRunnerSource);
    ValueSource<ActivityTracker> trackerSource = activityTracker;
    // openEvents is built from the context handler, request builder, activity tracker and handler
    // runner. Its listener joins eventListenerSet, and openEventsPlayback later reads openEvents
    // as well.
    openEventsListener = Memoizers.cached(ContextProviders.forOpenEvents(openEvents = Memoizers.cached(AppInfoFactory.forEvents(openEventsFactory = new OpenEventsFactory(handlerContext, builderFactory, trackerSource, runnerFactory)))));
    ArrayList eventList = new ArrayList<>(4);
    ArrayList eventSetList = new ArrayList<>(2);
    // helperListener, eventHubListener and sessionListener are individual entries.
    // recorderListener and lifecycleListener go in as set providers, and openEventsListener is
    // passed to combine separately.
    eventList.add(helperListener);
    eventList.add(eventHubListener);
    eventList.add(sessionListener);
    eventSetList.add(this.recorderListener);
    eventSetList.add(this.lifecycleListener);
    eventEmitter = Memoizers.cached(AdUnitModule.eventEmitter(lifecycleSource, eventListenerSet = ProviderSets.combine(eventList, openEventsListener, eventList, eventSetList, null)));
    // These four click listener sources are combined in a fixed order by clickListeners(), not
    // here.
    hubClickListener = Memoizers.cached(HubClickListenerFactory.create(this.eventHub));
    // fieldMath is used only here, to wrap the click reporter built from context, request config,
    // app info, runtime and the parent's userAgent.
    reporterClickListener = Memoizers.cached(ContextFactory.clickListenerFor(fieldMath, clickReporter = Memoizers.cached(ClickReporterFactory.create(contextFactory, requestConfigFactory, parentComponent.appInfoModule, runtimeFactory, parentComponent.userAgent))));
    sessionClickListener = Memoizers.cached(SessionClickListenerFactory.create(this.sessionMonitor));
    settingsClickListener = Memoizers.cached(EventHubFactory.clickListener(settingsClickFactory = SettingsClickFactory.create(contextFactory, parentComponent.appSettings)));
    configLoader = ConfigLoaderFactory.create(parentComponent.configSource, parentComponent.executor, parentComponent.cacheSource, parentComponent.loggerSource, parentComponent.metricsSource);
    runtimeCheck = Memoizers.cached(RuntimeCheckFactory.create(runtimeFactory));
    reporterFactory = ReporterFactory.create(parentComponent.retrySource, parentComponent.errorSource, parentComponent.dataSource);
    // taskQueue comes from QueueDefaults.queue. Both loadMonitor and adLoader's coordinator read
    // it.
    ValueSource queueSource = taskQueue = Memoizers.cached(QueueDefaults.queue);
    ValueSource<TimeSource> monitorTime = parentComponent.timeSource;
    ReporterFactory reporters = reporterFactory;
    loadMonitor = Memoizers.cached(new LoadMonitorFactory(lifecycleSource, monitorTime, reporters, queueSource));
    ArgsOptionsFactory options = this.argsOptions = ArgsOptionsFactory.create(adArgs);
    // loadManager depends on loadMonitor, adUnitModule, contextSource and argsOptions, so all of
    // them must already be assigned.
    this.loadManager = Memoizers.cached(AdLoadManagerFactory.create(loadMonitor, parentComponent.appInfoModule, adUnitModule, parentComponent.versionName, contextSource, options, parentComponent.timeSource, parentComponent.linkInfo));
    // this is wrapped before the constructor has finished. Fields assigned after this line are
    // still null at this point, though firstPartyRenderer only stores the wrapper.
    this.selfFactory = (InstanceFactory) InstanceFactory.create(this);
    rendererConfig = Memoizers.cached(RendererConfigFactory.INSTANCE);
    RendererOptionsFactory renderOptions = this.rendererOptions = RendererOptionsFactory.create(parentComponent.rendererSource);
    ValueSource builderSource = this.rendererBuilder = Memoizers.cached(RendererBuilderFactory.create(contextSource, parentComponent.linkInfo, rendererConfig, parentComponent.appInfoModule, parentComponent.adInfo, this.requestTracker, renderOptions));
    InstanceFactory self = this.selfFactory;
    ValueSource<Context> rendererContext = contextSource;
    ValueSource<Executor> executor = parentComponent.executor;
    this.firstPartyRenderer = new FirstPartyRendererFactory(self, rendererContext, executor, builderSource);
    AbstractMap rendererEntries = new LinkedHashMap<>(MapsKt.mapCapacity(1));
    FirstPartyRendererFactory renderer = this.firstPartyRenderer;
    // The renderer map holds a single entry sized with mapCapacity(1), under the literal key
    // "FirstPartyRendererAppOpen".
    Objects.requireNonNull("FirstPartyRendererAppOpen", "key");
    Objects.requireNonNull(renderer, "provider");
    rendererEntries.put("FirstPartyRendererAppOpen", renderer);
    ProviderMap renderers = rendererMap = new ProviderMap<>(rendererEntries, null);
    rendererRegistry = Memoizers.cached(new RendererRegistryFactory<>(renderers));
    this.impressionListener = Memoizers.cached(HubImpressionListenerFactory.create(this.eventHub));
    List impressionList = new ArrayList<>(1);
    List impressionEmpty = Collections.emptyList();
    impressionList.add(this.impressionListener);
    // The impression set holds only the hub impression listener, which is derived from eventHub.
    impressionEmitter = Memoizers.cached(ImpressionEmitterFactory.create(this.impressionListenerSet = new ProviderSet<>(impressionList, impressionEmpty, null)));
    // contextReader and configLoader form configReader. configTask then adds the request config,
    // scheduler and activity tracker, and adLoader runs configTask as its only config task.
    ConfigReaderFactory reader = this.configReader = ConfigReaderFactory.create(contextReader = ContextReaderFactory.create(contextSource), configLoader);
    RequestConfigFactory taskConfig = requestConfigFactory;
    ValueSource<ScheduledExecutorService> taskScheduler = parentComponent.scheduler;
    ValueSource<ActivityTracker> taskTracker = activityTracker;
    configTask = new ConfigTaskFactory(taskConfig, reader, taskScheduler, taskTracker);
    ValueSource<EventRecorder> reporterRecorder = this.eventRecorder;
    scopedReporter = new ReporterFactory(serviceScope, reporterRecorder);
    lifecycleHandler = LifecycleHandlerFactory.create(lifecycleSource);
    ValueSource<AdUnitState> stateForConfig = adUnitState;
    configState = new ConfigStateFactory(config, stateForConfig);
    ValueSource<EventRecorder> recorderForFactory = this.eventRecorder;
    recorder = new RecorderFactory(recorderForFactory);
    lifecycleTracker = LifecycleTrackerFactory.create(lifecycleSource);
    ValueSource<AdUnitState> stateForTracker = adUnitState;
    adUnitTracker = new AdUnitTrackerFactory(stateForTracker);
    externalListener = Memoizers.cached(ContextEventFactory.forEvents(this.eventHub));
    ValueSource<EventRecorder> recorderForScope = this.eventRecorder;
    this.scopedRecorder = new ScopedRecorderFactory(serviceScope, recorderForScope);
    lifecycleMonitor = LifecycleMonitorFactory.create(lifecycleSource);
    configTracker = ConfigTrackerFactory.create(config, adUnitState);
    ValueSource<AdEventHub> hub = this.eventHub;
    closureListener = Memoizers.cached(new HubClosureListenerFactory(hub));
    scopedRequestModule = RequestModule.withScope(serviceScope, this.eventRecorder);
    lifecycleListeners = ListenerFactories.forLifecycle(lifecycleSource);
    lifecycleHook = LifecycleHookFactory.create(lifecycleSource);
    lifecycleObserver = LifecycleObserverFactory.create(lifecycleSource);
    ValueSource<AdUnitState> stateForPlayback = adUnitState;
    // configPlaybackListener is a cached PackageInfoFactory built from config and adUnitState, the
    // same class that builds packageInfo from other arguments.
    configPlaybackListener = Memoizers.cached(new PackageInfoFactory(config, stateForPlayback));
    hubPlaybackListener = Memoizers.cached(HubPlaybackListenerFactory.create(this.eventHub));
    sessionPlaybackListener = Memoizers.cached(SessionPlaybackListenerFactory.create(this.sessionMonitor));
    ValueSource<EventRecorder> recorderForPlayback = this.eventRecorder;
    scopedPlayback = new ScopedPlaybackFactory(serviceScope, recorderForPlayback);
    lifecyclePlayback = new LifecyclePlaybackFactory(lifecycleSource);
    lifecycleConfig = RequestConfigFactory.fromLifecycle(lifecycleSource);
    openEventsPlayback = Memoizers.cached(OpenEventsPlaybackFactory.create(openEvents));
    // LifecycleEventFactory receives lifecycleSource and the literal 1.
    lifecycleEvent = new LifecycleEventFactory(lifecycleSource, 1);
    ValueSource<EventRecorder> recorderForAppInfo = this.eventRecorder;
    scopedAppInfo = new AppInfoSignalFactory(serviceScope, recorderForAppInfo);
    lifecycleState = LifecycleStateFactory.create(lifecycleSource);
    List stateEmpty = Collections.emptyList();
    List stateList = new ArrayList<>(2);
    stateList.add(scopedAppInfo);
    stateList.add(lifecycleState);
    // Here the first list is empty and scopedAppInfo and lifecycleState go in the second list.
    // This is the reverse of defaultListenerSet, which puts its single entry in the first list.
    ProviderSet states = stateSet = new ProviderSet<>(stateEmpty, stateList, null);
    stateEmitter = Memoizers.cached(new StateEmitterFactory(states));
    lifecycleCallback = LifecycleCallbackFactory.create(lifecycleSource);
    emptyCallback = new EmptyCallbackFactory();
    lifecycleReceiver = LifecycleReceiverFactory.create(lifecycleSource);
    lifecycleClosure = LifecycleClosureFactory.create(lifecycleSource);
    List closureEmpty = Collections.emptyList();
    List closureList = new ArrayList<>(1);
    closureList.add(lifecycleClosure);
    // The closure set holds only lifecycleClosure, placed in the second list. It is dispatched
    // through ListenerDispatcherFactory.forClosures.
    closureEmitter = Memoizers.cached(ListenerDispatcherFactory.forClosures(closureSet = new ProviderSet<>(closureEmpty, closureList, null)));
    lifecycleBinder = LifecycleBinderFactory.create(lifecycleSource);
    lifecycleRouter = LifecycleRouterFactory.create(lifecycleSource);
  }

  /**
   * Assembles a new loader on each call. It pulls shared values from the cached sources with get()
   * and creates fresh handlers, checks, parameters and signal objects, then passes thirteen
   * arguments to AdLoaders.create.
   */
  @Override
  public final AdLoaderHandle<AppOpenAd> adLoader() {
    // clickListeners() runs again at the end of this method, so the click handler and the config
    // task handler each receive their own ClickListenerSet.
    ClickListenerSet clickSet = clickListeners();
    // The request config is recomputed from adArgs at each use in this method rather than computed
    // once.
    RequestConfig requestConfig = RequestConfigFactory.requestConfig(adArgs);
    TaskRunner mainRunner = MainRunners.current();
    TaskRunner workRunner = WorkRunners.current();
    Context context = contextSource.get();
    ContextLoader contextLoader = new ContextLoader(context);
    // configLoader is wrapped lazily for the click context. A second, separate lazy wrapper is
    // made for appContextHandler further down.
    LazyRef configLazy = Memoizers.lazy(configLoader);
    // WorkRunners.current() is evaluated again here instead of reusing workRunner. The scheduler
    // and activity tracker are read from their sources at this point.
    ClickHandler clickHandler = ClickHandlers.create(clickSet, requestConfig, new ClickContext(mainRunner, workRunner, contextLoader, configLazy), WorkRunners.current(), parentComponent.scheduler.get(), activityTracker.get());
    Context viewContext = context();
    VersionInfo versionInfo = AppInfoModule.versionInfo(parentComponent.contextModule);
    RequestConfig viewConfig = RequestConfigFactory.requestConfig(adArgs);
    TaskRunner viewRunner = WorkRunners.current();
    ViewHandler viewHandler = new ViewHandler(viewContext, versionInfo, viewConfig, viewRunner);
    RequestConfig loaderConfig = RequestConfigFactory.requestConfig(adArgs);
    RequestEvents loadEvents = requestEvents.get();
    Context checkContext = contextSource.get();
    ContextCheck contextCheck = new ContextCheck(checkContext);
    SdkInfo sdkInfo = parentComponent.sdkInfo.get();
    SdkCheck sdkCheck = new SdkCheck(sdkInfo);
    RuntimeCheck runtimeChecker = runtimeCheck.get();
    RuntimeInfo checkRuntime = runtimeInfo();
    // Four checks run through CheckRunner: context, SDK info, the cached runtime check and a check
    // over runtimeInfo().
    ItemSet checks = ItemSet.of(contextCheck, sdkCheck, runtimeChecker, new RuntimeInfoCheck(checkRuntime));
    CheckRunner checkRunner = new CheckRunner(checks, 0);
    // The coordinator collects request events, load monitor, event emitter, load manager, the
    // parent's session state, the renderer registry, a work runner, the scheduler and the task
    // queue.
    LoadCoordinator coordinator = AdLoadFactories.coordinator(requestEvents.get(), loadMonitor.get(), eventEmitter.get(), loadManager.get(), parentComponent.sessionState.get(), rendererRegistry.get(), WorkRunners.current(), parentComponent.scheduler.get(), taskQueue.get());
    ImpressionEmitter impressions = impressionEmitter.get();
    ParentComponent parent = this.appContext;
    TaskRunner appRunner = WorkRunners.current();
    Context applicationContext = ContextModules.applicationContext(parentComponent.contextModule);
    AppContextLoader appContextLoader = new AppContextLoader(applicationContext);
    LazyRef appConfigLazy = Memoizers.lazy(configLoader);
    AppContextHandler appContextHandler = new AppContextHandler(appRunner, appContextLoader, appConfigLazy);
    RequestEvents paramEvents = requestEvents.get();
    VersionInfo paramVersion = AppInfoModule.versionInfo(parentComponent.contextModule);
    ApplicationInfo info = applicationInfo();
    // The package name comes from context(). requireNonNull throws a NullPointerException with
    // this message if it is null.
    String packageName = context().getPackageName();
    Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
    List<String> list = DefaultLists.values();
    PackageInfo packageInfoValue = packageInfo.get();
    LazyRef adIdLazy = Memoizers.lazy(pendingAdId);
    RuntimeInfo paramRuntime = runtimeInfo();
    String requestIdValue = requestId.get();
    TaskRunner signalRunner = WorkRunners.current();
    // adUnitState is read three times in this method: for this id, for AdUnitDetails and for
    // StorageDetails.
    String adUnitId = AdUnitModule.adUnitIdOf(adUnitState.get());
    String versionName = parentComponent.versionName.get();
    AdUnitState unitState = adUnitState.get();
    ClientInfo client = clientInfo.get();
    RequestConfig unitConfig = RequestConfigFactory.requestConfig(adArgs);
    AdUnitDetails adUnitDetails = new AdUnitDetails(adUnitId, versionName, unitState, client, unitConfig);
    SignalTask<SignalData> appSignalTask = parentComponent.appSignals.get();
    RequestConfig appConfig = RequestConfigFactory.requestConfig(adArgs);
    Context appSignalContext = context();
    DeviceInfo deviceInfo = parentComponent.deviceInfo.get();
    AppSignalDetails appSignalDetails = new AppSignalDetails(appSignalTask, appConfig, appSignalContext, deviceInfo);
    RequestConfig detailsConfig = RequestConfigFactory.requestConfig(adArgs);
    ConfigDetails configDetails = new ConfigDetails(detailsConfig);
    TaskRunner formatRunner = parentComponent.backgroundRunner.get();
    Context formatContext = context();
    // The literal "app_open_ad" is used again for FormatSignal, IdentifierSignal and
    // ConsentStateSignal below.
    Constant format = new Constant<>("app_open_ad");
    FormatDetails formatDetails = new FormatDetails(formatRunner, formatContext, format);
    String storageAdUnitId = AdUnitModule.adUnitIdOf(adUnitState.get());
    TaskRunner storageRunner = parentComponent.backgroundRunner.get();
    StorageInfo storageInfo = parentComponent.storageInfo.get();
    StorageDetails storageDetails = new StorageDetails(storageAdUnitId, storageRunner, storageInfo);
    Context providedContext = contextSource.get();
    TaskRunner detailsRunner = WorkRunners.current();
    RunnerDetails runnerDetails = new RunnerDetails(detailsRunner);
    // Slots 0 through 24 are each filled exactly once below. Adding or removing a signal requires
    // changing this size and the indices together.
    SignalProvider[] signalProviders = new SignalProvider[25];
    Constant signalFormat = new Constant<>("app_open_ad");
    signalProviders[0] = new FormatSignal(signalFormat);
    TaskRunner extrasRunner = WorkRunners.current();
    Bundle extras = adArgs.extras;
    // RunnerSignal is used twice with different second and third arguments: here with
    // adArgs.extras and 1, and at slot 7 with the context and 0.
    signalProviders[1] = new RunnerSignal(extrasRunner, extras, 1);
    Context contextForSignal = context();
    TaskRunner contextRunner = WorkRunners.current();
    signalProviders[2] = new ContextRunnerSignal(contextForSignal, contextRunner);
    ApplicationInfo packageAppInfo = applicationInfo();
    PackageInfo packageSignalInfo = packageInfo.get();
    signalProviders[3] = new PackageSignal(packageAppInfo, packageSignalInfo);
    Context adUnitContext = ContextModules.applicationContext(parentComponent.contextModule);
    String argsAdUnitId = adArgs.adUnitId;
    signalProviders[4] = new AdUnitIdSignal(adUnitContext, argsAdUnitId);
    FeatureFlags flags = this.featureFlags;
    signalProviders[5] = new FlagSignal(flags);
    TaskRunner versionRunner = WorkRunners.current();
    RequestConfig versionConfig = RequestConfigFactory.requestConfig(adArgs);
    VersionInfo signalVersion = AppInfoModule.versionInfo(parentComponent.contextModule);
    signalProviders[6] = new VersionRunnerSignal(versionRunner, versionConfig, signalVersion);
    TaskRunner plainRunner = WorkRunners.current();
    Context plainContext = context();
    signalProviders[7] = new RunnerSignal(plainRunner, plainContext, 0);
    Pending<String> pendingLink = pendingLinkInfo.get();
    TaskRunner pendingRunner = WorkRunners.current();
    signalProviders[8] = new PendingSignal(pendingLink, pendingRunner);
    TaskRunner versionContextRunner = WorkRunners.current();
    Context versionContext = context();
    VersionInfo contextVersion = AppInfoModule.versionInfo(parentComponent.contextModule);
    signalProviders[9] = new ContextVersionSignal(versionContextRunner, versionContext, contextVersion);
    // Slots 10 and 12 take the parent's appSignals and extraSignals values directly instead of
    // wrapping them.
    signalProviders[10] = parentComponent.appSignals.get();
    TaskRunner taskRunner = WorkRunners.current();
    Context taskContext = context();
    signalProviders[11] = new ContextTaskSignal(taskRunner, taskContext);
    signalProviders[12] = parentComponent.extraSignals.get();
    TaskRunner workSignalRunner = WorkRunners.current();
    signalProviders[13] = new WorkSignal(workSignalRunner);
    AppSettings settings = parentComponent.appSettings.get();
    TaskRunner settingsRunner = WorkRunners.current();
    Context settingsContext = context();
    signalProviders[14] = new SettingsSignal(settings, settingsRunner, settingsContext);
    TaskRunner basicRunner = WorkRunners.current();
    signalProviders[15] = new BasicSignal(basicRunner);
    TaskRunner sdkRunner = WorkRunners.current();
    SdkInfo signalSdkInfo = parentComponent.sdkInfo.get();
    signalProviders[16] = new SdkSignal(sdkRunner, signalSdkInfo);
    TaskRunner deviceRunner = WorkRunners.current();
    DeviceInfo signalDeviceInfo = parentComponent.deviceInfo.get();
    signalProviders[17] = new DeviceSignal(deviceRunner, signalDeviceInfo);
    // The timed signal combines a TimeKeeper from the parent's clockModule with the scheduler,
    // runtime info, application info and request config.
    TimeKeeper timeKeeper = AdArgsModule.timeKeeper(parentComponent.clockModule);
    ScheduledExecutorService service = parentComponent.scheduler.get();
    RuntimeInfo timedRuntime = runtimeInfo();
    ApplicationInfo timedAppInfo = applicationInfo();
    RequestConfig timedConfig = RequestConfigFactory.requestConfig(adArgs);
    signalProviders[18] = new TimedSignal(timeKeeper, service, timedRuntime, timedAppInfo, timedConfig);
    TaskRunner identifierRunner = WorkRunners.current();
    ScheduledExecutorService identifierService = parentComponent.scheduler.get();
    IdentifierStore identifiers = parentComponent.identifierStore.get();
    Context identifierContext = contextSource.get();
    RequestConfig identifierConfig = RequestConfigFactory.requestConfig(adArgs);
    StorageStats stats = storageStats.get();
    // The identifier signal is the only array entry that reads storageStats and the parent's
    // identifierStore.
    signalProviders[19] = new IdentifierSignal(identifierRunner, identifierService, "app_open_ad", identifiers, identifierContext, identifierConfig, stats);
    context();
    ScheduledExecutorService workService = parentComponent.scheduler.get();
    TaskRunner scheduledRunner = WorkRunners.current();
    signalProviders[20] = new ScheduledWorkSignal(workService, scheduledRunner);
    TaskRunner contextWorkRunner = WorkRunners.current();
    Context contextWorkContext = context();
    signalProviders[21] = new ContextWorkSignal(contextWorkRunner, contextWorkContext);
    AppScope scope = this.appScope;
    signalProviders[22] = new ScopeSignal(scope);
    String signalRequestId = requestId.get();
    signalProviders[23] = new RequestIdSignal(signalRequestId);
    TaskRunner consentRunner = WorkRunners.current();
    ConsentState consent = parentComponent.consentState.get();
    RequestConfig consentConfig = RequestConfigFactory.requestConfig(adArgs);
    signalProviders[24] = new ConsentStateSignal(consentRunner, consent, consentConfig, "app_open_ad");
    // The six detail objects and the 25-slot array form one ItemList. The SignalAggregator
    // processes it on signalRunner.
    ItemList signalList = ItemList.of(adUnitDetails, appSignalDetails, configDetails, formatDetails, storageDetails, runnerDetails, signalProviders);
    SignalAggregator aggregator = new SignalAggregator<>(signalRunner, signalList);
    // RequestParams bundles request events, version info, application info, package name, default
    // list, package info, lazy ad id, runtime info, request id and the signal aggregator.
    RequestParams params = new RequestParams(paramEvents, paramVersion, info, packageName, list, packageInfoValue, adIdLazy, paramRuntime, requestIdValue, aggregator);
    TaskRunner loaderRunner = WorkRunners.current();
    ItemSet configTasks = ItemSet.of(configTask);
    TaskRunner configRunner = WorkRunners.current();
    ClickListenerSet handlerClickSet = clickListeners();
    // taskQueue.get() is the last argument. The same queue is also handed to the coordinator
    // above.
    return AdLoaders.create(clickHandler, viewHandler, loaderConfig, loadEvents, checkRunner, coordinator, impressions, parent, appContextHandler, params, loaderRunner, new ConfigTaskHandler(configTasks, configRunner, handlerClickSet), taskQueue.get());
  }

  /**
   * Reads lifecycleSource.state at call time rather than a value captured during construction.
   */
  @Override
  public final AdLifecycle lifecycle() {
    return lifecycleSource.state;
  }

  /**
   * Returns the value from the cached eventEmitter source, the same source the coordinator reads
   * in adLoader.
   */
  @Override
  public final AdEventEmitter eventEmitter() {
    return eventEmitter.get();
  }

  /**
   * Recomputed from adArgs on every call.
   */
  @Override
  public final RequestConfig requestConfig() {
    return RequestConfigFactory.requestConfig(adArgs);
  }

  /**
   * Passes this component as parent, so each new ad component can read the sources built here.
   */
  @Override
  public final AdSubcomponent newAdComponent(AdModule adModule, ViewModule viewModule) {
    return new AppOpenAdComponent(this, adModule, viewModule);
  }

  /**
   * Builds a new set on each call in a fixed order: ad unit listener, hub, reporter, session, then
   * the recorder listeners added with addAll, and finally settings.
   */
  public final ClickListenerSet clickListeners() {
    ItemListBuilder builder = ItemList.builder(6);
    builder.add(ClickHandlers.adUnitClickListener(adUnitState.get()));
    builder.add(hubClickListener.get());
    builder.add(reporterClickListener.get());
    builder.add(sessionClickListener.get());
    // addAll may contribute any number of recorder listeners, all placed between the session and
    // settings listeners.
    builder.addAll(AdLoadFactories.recorderClickListeners(eventRecorder.get(), WorkRunners.current()));
    builder.add(settingsClickListener.get());
    ItemList listeners = builder.build();
    return new ClickListenerSet(listeners);
  }

  /**
   * Derived from requestContext, not from contextSource, which applicationInfo() uses.
   */
  public final Context context() {
    return ContextFactory.contextOf(requestContext.get());
  }

  /**
   * Derived from the same requestContext value as context().
   */
  public final RuntimeInfo runtimeInfo() {
    return RuntimeFactory.runtimeOf(requestContext.get());
  }

  /**
   * Reads contextSource, the source built from adArgs and contextFactory, rather than calling
   * context().
   */
  public final ApplicationInfo applicationInfo() {
    return AppInfoFactory.applicationInfo(contextSource.get());
  }
}
