/*
 * Builds the object graph for loading rewarded ads from a parent component and a set of modules.
 * The constructor creates every factory and provider field in dependency order, and many are
 * wrapped with ScopedProviders.scoped. Lists, sets and maps gather the signal sources, stage and
 * click listeners, and the renderers keyed by name. rewardedAdLoader then assembles a complete
 * loader by hand on each call: preloader, request builder, version checks, render pipeline,
 * response cache, a signal aggregator over 31 signal objects, and a cache loader. The accessor
 * methods read fields the constructor assigns, so they only work on a fully constructed instance.
 */
package ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import adapters.AdapterModule;
import com.welvolin.profile.ImpressionModule;
import events.AdEventModule;
import listeners.StageListeners;
import requests.RequestIdFactory;
import rewards.RewardModule;
import shared.SharedFactories;
import stages.RendererStage;
import stages.SignalsStage;
import versions.AdapterVersion;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.collections.MapsKt;

public final class RewardedAdComponent extends RewardedAdComponentBase {
    /**
     * Source of app-wide providers such as clocks, executors, consent, network info, preferences
     * and the ad manager; read both while wiring the constructor and on every rewardedAdLoader
     * call.
     */
    public final ParentComponent parent;
    public final RewardModule rewardModule;
    public final AdListenerModule adListenerModule;
    public final RequestModule requestModule;
    public final AdapterModule adapterModule;
    /**
     * Kept as given and passed straight through as the loadConfiguration argument of the loader
     * that rewardedAdLoader builds.
     */
    public final LoadConfiguration loadConfiguration;
    public final SignalConfiguration signalConfiguration;
    public final ExtraSignalConfiguration extraSignalConfiguration;
    public final RewardedEventModule eventModule;
    /**
     * Built from requestModule and shared by adapterInfoProvider and settingsSignalFactory, so it
     * must exist before either of them is created.
     */
    public RequestSettingsFactory requestSettingsFactory;
    /**
     * Root of the adapter-derived values: adapterContextFactory, adapterFactory,
     * adapterVersionFactory and the adapterContext and adapterVersion accessors all read through
     * this provider.
     */
    public ValueProvider<AdapterInfo> adapterInfoProvider;
    public AdapterContextFactory adapterContextFactory;
    public AdapterFactory adapterFactory;
    public ValueProvider<AdapterState> adapterStateProvider;
    public AdEventListenerFactory adEventListenerFactory;
    public ListenerFactory adapterContextListenerFactory;
    /**
     * The one request-id provider; the ad tracker, request params and the request-id signal all
     * draw from it, and rewardedAdLoader calls get() on it twice.
     */
    public ValueProvider<String> requestIdProvider;
    public ValueProvider<AdTracker> adTrackerProvider;
    public InstanceProvider signalConfigurationFactory;
    public ValueProvider<ImpressionTracker> impressionTrackerProvider;
    public ValueProvider<ListenerEntry<ClickListener>> impressionClickListenerProvider;
    public ValueProvider<ClickTracker> clickTrackerProvider;
    public ValueProvider<ClickReporter> clickReporterProvider;
    public ValueProvider<ListenerEntry<ClickListener>> clickListenerProvider;
    public ValueProvider<AdStateTracker> adStateTrackerProvider;
    public StateListenerFactory stateListenerFactory;
    public EventListenerFactory eventListenerFactory;
    public ValueProvider<StageHandler> signalsProvider;
    public ValueProvider<StageHandler> rendererProvider;
    /**
     * Maps AdStage.SIGNALS and AdStage.RENDERER to their stage handler providers, in that
     * insertion order.
     */
    public ProviderMap stageProviderMap;
    public StageListenerFactory stageListenerFactory;
    public ValueProvider<Set<ListenerEntry<StageListener>>> stageListenerSetProvider;
    public ProviderSet stageListenerSetFactory;
    public ValueProvider<StageMonitor> stageMonitorProvider;
    public ValueProvider<ListenerEntry<StageListener>> stageMonitorListenerProvider;
    public StageStateListenerFactory stageStateListenerFactory;
    public ValueProvider<AdTimer> adTimerProvider;
    public ListenerFactory timerListenerFactory;
    public ValueProvider<ListenerEntry<StageListener>> timerListenerProvider;
    public ProviderSet stageListenersFactory;
    public StageListenerHubFactory stageListenerHubFactory;
    /**
     * Hub that dispatches stage events on the parent's scheduled executor; the request params, the
     * third-party, RTB and RTB renderer stage factories, and the loader pieces all share it.
     */
    public ValueProvider<StageListenerHub> stageListenerHubProvider;
    /**
     * Context provider built from requestModule plus the adapter context; distinct from
     * adapterContext(), which reads adapter info directly.
     */
    public ValueProvider<Context> contextProvider;
    public ApplicationInfoFactory applicationInfoFactory;
    public ValueProvider<PackageInfo> packageInfoProvider;
    public ValueProvider<PendingValue<String>> pendingIdProvider;
    public AdapterVersionFactory adapterVersionFactory;
    public RequestConfigFactory requestConfigFactory;
    public ValueProvider<NetworkState> networkStateProvider;
    public ValueProvider<AdUnitInfo> adUnitInfoProvider;
    public AdUnitFactory adUnitFactory;
    public AdUnitSignalFactory adUnitSignalFactory;
    public CachedSignalFactory cachedSignalFactory;
    public RequestSignalFactory requestSignalFactory;
    public ProviderSet signalSpecSet;
    public SignalLoaderFactory signalLoaderFactory;
    public ConfigSignalFactory configSignalFactory;
    public ContextSignalFactory contextSignalFactory;
    public SpecSignalFactory specSignalFactory;
    public RequestExtrasFactory requestExtrasFactory;
    public AdUnitInfoFactory extrasAdUnitInfoFactory;
    public AdapterVersionFactory contextVersionFactory;
    public PackageInfoFactory packageSignalFactory;
    public SettingsSignalFactory settingsSignalFactory;
    public PrivacySignalFactory privacySignalFactory;
    public VersionSignalFactory versionSignalFactory;
    public AdUnitInfoFactory adapterAdUnitInfoFactory;
    public ValueProvider<PendingValue<String>> managerStringProvider;
    public AdapterFactory managerAdapterFactory;
    public VersionListenerFactory versionListenerFactory;
    public AdapterSignalFactory adapterSignalFactory;
    public EmptySignalFactory emptySignalFactory;
    public StateListenerFactory consentStateListenerFactory;
    public DefaultSignalFactory defaultSignalFactory;
    public ContextFactory networkContextFactory;
    public PendingStringFactory preferencesStringFactory;
    public CacheSignalFactory cacheSignalFactory;
    public ValueProvider<SignalRegistry> signalRegistryProvider;
    public DeviceSignalFactory deviceSignalFactory;
    public TimedSignalFactory timedSignalFactory;
    public AdapterSignalSourceFactory adapterSignalSourceFactory;
    public InstanceProvider extraSignalConfigurationFactory;
    public ExtraSignalFactory extraSignalFactory;
    public RequestIdSignalFactory requestIdSignalFactory;
    public FlagSignalFactory flagSignalFactory;
    /**
     * The built set of 31 signal source factories that signalCollectorFactory reads.
     */
    public ProviderSet signalSourceSet;
    public SignalCollectorFactory signalCollectorFactory;
    public RequestParamsFactory requestParamsFactory;
    public AdapterWrapperFactory adapterWrapperFactory;
    public AdapterRunnerFactory adapterRunnerFactory;
    public AdRequestFactory adRequestFactory;
    public ValueProvider<AdRequestTask> adRequestProvider;
    public ValueProvider<ListenerEntry<ClickListener>> requestClickListenerProvider;
    public ProviderSet clickListenerSet;
    public ValueProvider<AdEventEmitter> adEventEmitterProvider;
    public ValueProvider<ListenerEntry<ImpressionListener>> impressionStageListenerProvider;
    public ValueProvider<ActivityState> activityStateProvider;
    public ValueProvider<ListenerEntry<ImpressionListener>> activityImpressionListenerProvider;
    public ValueProvider<ListenerEntry<ImpressionListener>> clickImpressionListenerProvider;
    public ConsentListenerFactory consentListenerFactory;
    public ValueProvider<ListenerEntry<ImpressionListener>> consentImpressionListenerProvider;
    public OfflineCacheFactory offlineCacheFactory;
    public ValueProvider<VersionChecker> versionCheckerProvider;
    public PingerFactory pingerFactory;
    public ValueProvider<AdStats> adStatsProvider;
    public ValueProvider<AdLoaderState> adLoaderStateProvider;
    public RequestTimeoutFactory requestTimeoutFactory;
    public ValueProvider<AdLoadMonitor> adLoadMonitorProvider;
    /**
     * This component offered as a provider, so the renderer factories can reach back into it.
     */
    public InstanceProvider componentInstance;
    public SignalLoaderFactory thirdPartyAdapterFactory;
    public AdapterRendererFactory thirdPartyRendererStageFactory;
    public RtbAdapterFactory rtbAdapterFactory;
    public AdapterRendererFactory rtbRendererStageFactory;
    public ThirdPartyRendererFactory thirdPartyRendererFactory;
    public RtbRendererAdapterFactory rtbRendererAdapterFactory;
    public ListenerFactory signalListenerFactory;
    public RtbRendererFactory rtbRendererFactory;
    public ValueProvider<WebViewConfig> webViewConfigProvider;
    public WebViewLoaderFactory webViewLoaderFactory;
    public ValueProvider<FirstPartyLoader> firstPartyLoaderProvider;
    public FirstPartyRendererFactory firstPartyRendererFactory;
    public RequestCopyFactory requestCopyFactory;
    public AppContextFactory appContextFactory;
    public RecursiveRendererFactory recursiveRendererFactory;
    public ProviderMap rendererMap;
    /**
     * Chooses among the four renderer factories in rendererMap; the render pipeline in
     * rewardedAdLoader receives its instance.
     */
    public ValueProvider<RendererSelector<RewardedAd>> rendererSelectorProvider;
    public ValueProvider<ListenerEntry<ImpressionRecorder>> impressionRecorderProvider;
    public ProviderSet impressionRecorderSet;
    public ValueProvider<AdLoadListeners> adLoadListenersProvider;
    public ScreenInfoFactory screenInfoFactory;
    public AdPreloaderFactory adPreloaderFactory;
    public AdCacheLoaderFactory adCacheLoaderFactory;
    public PingerFactory pingListenerFactory;
    public ClickEventFactory clickEventFactory;
    public RewardListenerFactory rewardListenerFactory;
    public StateChangeListenerFactory stateChangeListenerFactory;
    public ShowEventFactory showEventFactory;
    public ValueProvider<Overlay> overlayProvider;
    public OverlayListenerFactory overlayListenerFactory;
    public RewardEventFactory rewardEventFactory;
    public ValueProvider<ListenerEntry<AdOpenListener>> impressionReporterProvider;
    public AdapterInfoFactory adapterInfoListenerFactory;
    public ListenerFactory eventListenerSourceFactory;
    public ResumeEventFactory resumeEventFactory;
    public AdUnitListenerFactory adUnitListenerFactory;
    public ValueProvider<ListenerEntry<AdImpressionListener>> adImpressionListenerProvider;
    public LoadListenerFactory loadListenerFactory;
    public CloseEventFactory closeEventFactory;
    public OverlayListenerFactory overlayEventFactory;
    public ValueProvider<ListenerEntry<AdLifecycleListener>> rewardLifecycleListenerProvider;
    public ValueProvider<ListenerEntry<AdLifecycleListener>> impressionLifecycleListenerProvider;
    public ValueProvider<ListenerEntry<AdLifecycleListener>> clickLifecycleListenerProvider;
    public FailureListenerFactory failureListenerFactory;
    public DismissEventFactory dismissEventFactory;
    public RequestConfigFactory eventRequestConfigFactory;
    public ValueProvider<ListenerEntry<AdLifecycleListener>> requestLifecycleListenerProvider;
    public VersionListenerFactory metadataListenerFactory;
    public AdMetadataEventFactory adMetadataEventFactory;
    public ProviderSet metadataListenerSet;
    public ValueProvider<MetadataListeners> metadataListenersProvider;
    public AppEventFactory appEventFactory;
    public AppEventListenerFactory appEventListenerFactory;
    public VideoEventFactory videoEventFactory;
    public PaidEventFactory paidEventFactory;
    public ProviderSet paidEventListenerSet;
    public ValueProvider<PaidEventListeners> paidEventListenersProvider;
    public AdapterEventFactory adapterEventFactory;
    public PublisherEventFactory publisherEventFactory;

    /**
     * Each assignment uses only fields set above it, so the order is a dependency order: moving a
     * line above one of its inputs would hand a null field to the factory. Fields read from parent
     * must already be set on parent before this runs.
     */
    public RewardedAdComponent(ParentComponent parent, RewardModule rewardModule, AdEventModule adEventModule,
            ImpressionModule impressionModule, AdListenerModule adListenerModule, RewardedEventModule eventModule,
            RequestModule requestModule, AdapterModule adapterModule, LoadConfiguration loadConfiguration,
            SignalConfiguration signalConfiguration, ExtraSignalConfiguration extraSignalConfiguration) {
        this.parent = parent;
        this.rewardModule = rewardModule;
        this.adListenerModule = adListenerModule;
        this.requestModule = requestModule;
        this.adapterModule = adapterModule;
        this.loadConfiguration = loadConfiguration;
        this.signalConfiguration = signalConfiguration;
        this.extraSignalConfiguration = extraSignalConfiguration;
        this.eventModule = eventModule;
        // Built first because adapterInfoProvider takes it as an argument on the next line.
        requestSettingsFactory = RequestSettingsFactory.create(requestModule);
        // Adapter info comes from the adapter module, the parent's adapter registry and the
        // request settings; the adapter context and adapter factories below are all derived from
        // it.
        adapterInfoProvider = ScopedProviders.scoped(
                AdapterInfoFactory.create(adapterModule, parent.adapterRegistryProvider, requestSettingsFactory));
        adapterContextFactory = AdapterContextFactory.create(adapterModule, adapterInfoProvider);
        adapterFactory = new AdapterFactory(adapterModule, adapterInfoProvider);
        // Adapter state combines the adapter context and adapter factory; adEventListenerFactory,
        // adUnitSignalFactory and the ad unit signal in rewardedAdLoader read it.
        adapterStateProvider = ScopedProviders.scoped(AdapterStateFactory.create(adapterContextFactory, adapterFactory));
        adEventListenerFactory = new AdEventListenerFactory(adEventModule, adapterStateProvider);
        adapterContextListenerFactory = ListenerFactory.fromAdapterContext(adapterContextFactory);
        requestIdProvider = ScopedProviders.scoped(RequestIdFactory.INSTANCE);
        // The ad tracker ties together the app context, adapter context listener, SDK version,
        // shared tracker settings and the request id; impressions and stage listeners are built on
        // it.
        adTrackerProvider = ScopedProviders.scoped(AdTrackerFactory.create(parent.appContextProvider,
                adapterContextListenerFactory, parent.sdkVersionFactory, SharedFactories.TRACKER_SETTINGS,
                requestIdProvider));
        // The uncast ProviderFactory is what ImpressionTrackerFactory receives, while the field
        // keeps the cast form for privacySignalFactory; if create returned any other type the cast
        // would throw ClassCastException here.
        ProviderFactory signalConfigurationInstance = InstanceProvider.create(signalConfiguration);
        signalConfigurationFactory = (InstanceProvider) signalConfigurationInstance;
        impressionTrackerProvider = ScopedProviders.scoped(
                ImpressionTrackerFactory.create(adTrackerProvider, signalConfigurationInstance));
        impressionClickListenerProvider = ScopedProviders.scoped(
                ImpressionClickListenerFactory.create(impressionTrackerProvider));
        // Click tracking runs through the parent's ad event bus, and the click reporter two lines
        // down reuses both the tracker and the same bus.
        clickTrackerProvider = ScopedProviders.scoped(ClickTrackerFactory.create(parent.adEventBus, adapterFactory));
        clickReporterProvider = ScopedProviders.scoped(
                ClickReporterFactory.create(clickTrackerProvider, parent.adEventBus));
        clickListenerProvider = ScopedProviders.scoped(ClickListenerFactory.create(clickReporterProvider));
        // The ad state tracker is built from the parent's state registry and clock; the state,
        // stage-state, ping, load, failure, metadata and listener-info factories below all share
        // this one provider.
        adStateTrackerProvider = ScopedProviders.scoped(
                new AdapterContextFactory(parent.adStateRegistryProvider, parent.clockInstance));
        stateListenerFactory = new StateListenerFactory(adListenerModule, adStateTrackerProvider);
        eventListenerFactory = EventListenerFactory.create(eventModule);
        signalsProvider = ScopedProviders.scoped(SignalsStage.INSTANCE);
        rendererProvider = ScopedProviders.scoped(RendererStage.INSTANCE);
        int mapCapacityHint = ProviderMap.capacityHint;
        // Kotlin's mapCapacity(2) yields 3, which leaves room for the two stage entries under the
        // default 0.75 load factor; a LinkedHashMap keeps SIGNALS ahead of RENDERER in iteration.
        AbstractMap stageMap = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        AdStage signalsStage = AdStage.SIGNALS;
        // Each requireNonNull fails fast with NullPointerException, its message naming the key or
        // the provider that was missing, before the map is touched.
        Objects.requireNonNull(signalsStage, "key");
        Objects.requireNonNull(signalsProvider, "provider");
        stageMap.put(signalsStage, signalsProvider);
        AdStage rendererStage = AdStage.RENDERER;
        Objects.requireNonNull(rendererStage, "key");
        Objects.requireNonNull(rendererProvider, "provider");
        stageMap.put(rendererStage, rendererProvider);
        stageProviderMap = new ProviderMap<>(stageMap, null);
        // Stage listeners see the ad tracker and the stage map, so they can reach the handler for
        // either stage.
        stageListenerFactory = new StageListenerFactory(adTrackerProvider, stageProviderMap);
        stageListenerSetProvider = ScopedProviders.scoped(StageListenerProviders.createSet(stageListenerFactory));
        int setCapacityHint = ProviderSet.capacityHint;
        // A fixed set holding only StageListeners.DEFAULT with no collection contributions; the
        // stage monitor is the only consumer.
        List stageListeners = new ArrayList<>(1);
        List noStageListenerCollections = Collections.emptyList();
        stageListeners.add(StageListeners.DEFAULT);
        stageListenerSetFactory = new ProviderSet<>(stageListeners, noStageListenerCollections, null);
        // The stage monitor combines click tracking, the default stage listener set and the parent
        // clock, and is then exposed as a single stage listener entry.
        stageMonitorProvider = ScopedProviders.scoped(
                StageMonitorFactory.create(clickTrackerProvider, stageListenerSetFactory, parent.clockProvider));
        stageMonitorListenerProvider = ScopedProviders.scoped(StageMonitorListenerFactory.create(stageMonitorProvider));
        stageStateListenerFactory = new StageStateListenerFactory(adListenerModule, adStateTrackerProvider);
        adTimerProvider = ScopedProviders.scoped(AdTimerFactory.INSTANCE);
        timerListenerFactory = ListenerFactory.fromTimer(adTimerProvider);
        timerListenerProvider = ScopedProviders.scoped(StageListenerProviders.createEntry(timerListenerFactory));
        // Stage listeners are split into single entries, here only the stage monitor listener, and
        // collections, here the scoped listener set and the stage-state listener factory; the
        // timer listener entry is passed on its own.
        ArrayList singleStageListeners = new ArrayList<>(2);
        ArrayList stageListenerCollections = new ArrayList<>(2);
        stageListenerCollections.add(stageListenerSetProvider);
        singleStageListeners.add(stageMonitorListenerProvider);
        stageListenerCollections.add(stageStateListenerFactory);
        stageListenersFactory = ListenerSetFactory.create(singleStageListeners, timerListenerProvider,
                singleStageListeners, stageListenerCollections, null);
        // The hub factory is made for the stage listener set just built, and the scoped hub adds
        // the parent's scheduled executor for dispatch.
        stageListenerHubFactory = StageListenerHubFactory.forStages(stageListenersFactory);
        stageListenerHubProvider = ScopedProviders.scoped(
                ListenerHubFactory.create(parent.scheduledExecutorProvider, stageListenerHubFactory));
        contextProvider = ScopedProviders.scoped(new ContextFactory(requestModule, adapterContextFactory));
        applicationInfoFactory = ApplicationInfoFactory.create(contextProvider);
        // Package info needs both the context and the application info derived from that same
        // context.
        packageInfoProvider = ScopedProviders.scoped(PackageInfoFactory.create(contextProvider, applicationInfoFactory));
        // The pending id waits on the stage listener hub and the context; rewardedAdLoader wraps
        // the same provider lazily for the request info.
        pendingIdProvider = ScopedProviders.scoped(
                PendingStringFactory.create(stageListenerHubProvider, contextProvider));
        adapterVersionFactory = AdapterVersionFactory.create(adapterModule, adapterInfoProvider);
        requestConfigFactory = RequestConfigFactory.create(requestModule);
        // Network state combines the parent clock, the adapter factory and the request config; ad
        // unit info on the next line depends on it.
        networkStateProvider = ScopedProviders.scoped(
                new NetworkStateFactory(parent.clockProvider, adapterFactory, requestConfigFactory));
        adUnitInfoProvider = ScopedProviders.scoped(AdUnitInfoFactory.create(parent.clockProvider, networkStateProvider));
        // The ad unit factory reads the request module and the scoped ad unit info; both the ad
        // unit signal and config signal factories use it.
        adUnitFactory = AdUnitFactory.create(requestModule, adUnitInfoProvider);
        adUnitSignalFactory = AdUnitSignalFactory.create(adUnitFactory, parent.sessionIdProvider, adUnitInfoProvider,
                adapterStateProvider, requestConfigFactory);
        cachedSignalFactory = new CachedSignalFactory(parent.signalCollectorProvider, requestConfigFactory,
                adapterContextFactory, parent.adPreferencesProvider);
        requestSignalFactory = RequestSignalFactory.create(requestConfigFactory);
        // One default signal spec forms signalSpecSet, and the same defaultSpec local is passed
        // again to the device and flag signal factories below.
        List signalSpecs = new ArrayList<>(1);
        List noSignalSpecCollections = Collections.emptyList();
        SignalSpec defaultSpec = SignalSpecs.DEFAULT_SPEC;
        signalSpecs.add(defaultSpec);
        signalSpecSet = new ProviderSet<>(signalSpecs, noSignalSpecCollections, null);
        // Signal loading runs on the parent's lightweight executor with the adapter context and
        // the default spec set.
        signalLoaderFactory = SignalLoaderFactory.create(parent.lightweightExecutorProvider, adapterContextFactory,
                signalSpecSet);
        configSignalFactory = ConfigSignalFactory.create(adUnitFactory, parent.lightweightExecutorProvider,
                parent.configurationProvider);
        contextSignalFactory = new ContextSignalFactory(contextProvider);
        specSignalFactory = SpecSignalFactory.create(signalSpecSet);
        requestExtrasFactory = RequestExtrasFactory.create(requestModule);
        extrasAdUnitInfoFactory = AdUnitInfoFactory.fromExtras(requestExtrasFactory);
        contextVersionFactory = new AdapterVersionFactory(adapterContextFactory);
        packageSignalFactory = PackageInfoFactory.signal(applicationInfoFactory, packageInfoProvider);
        settingsSignalFactory = SettingsSignalFactory.create(parent.appContextProvider, requestSettingsFactory);
        privacySignalFactory = PrivacySignalFactory.create(signalConfigurationFactory);
        versionSignalFactory = new VersionSignalFactory(requestConfigFactory, parent.sdkVersionFactory);
        adapterAdUnitInfoFactory = AdUnitInfoFactory.fromAdapterContext(adapterContextFactory);
        // The manager string waits on the parent's ad manager with the adapter context;
        // managerAdapterFactory turns that pending value into a signal source.
        managerStringProvider = ScopedProviders.scoped(
                new ManagerStringFactory(parent.adManagerProvider, adapterContextFactory));
        managerAdapterFactory = AdapterFactory.fromPendingValue(managerStringProvider);
        versionListenerFactory = VersionListenerFactory.create(adapterContextFactory, parent.sdkVersionFactory);
        adapterSignalFactory = AdapterSignalFactory.create(adapterContextFactory);
        emptySignalFactory = EmptySignalFactory.create();
        consentStateListenerFactory = new StateListenerFactory(parent.consentProvider, adapterContextFactory);
        defaultSignalFactory = DefaultSignalFactory.create();
        networkContextFactory = ContextFactory.fromNetworkInfo(parent.networkInfoProvider);
        preferencesStringFactory = PendingStringFactory.fromPreferences(parent.adPreferencesProvider);
        // The cache signal needs the parent cache, the scheduled executor, adapter version,
        // application info and request config.
        cacheSignalFactory = CacheSignalFactory.create(parent.cacheProvider, parent.scheduledExecutorProvider,
                adapterVersionFactory, applicationInfoFactory, requestConfigFactory);
        signalRegistryProvider = ScopedProviders.scoped(SignalRegistryFactory.create(parent.configurationProvider));
        // Device signals draw on the scheduled executor, the default spec, the parent's device
        // signals, the context, request config and the signal registry built on the line above.
        deviceSignalFactory = DeviceSignalFactory.create(parent.scheduledExecutorProvider, defaultSpec,
                parent.deviceSignalsProvider, contextProvider, requestConfigFactory, signalRegistryProvider);
        timedSignalFactory = new TimedSignalFactory(adapterContextFactory, parent.scheduledExecutorProvider);
        adapterSignalSourceFactory = new AdapterSignalSourceFactory(adapterContextFactory);
        // Same create-then-cast pattern as the signal configuration: the uncast value feeds
        // ExtraSignalFactory and the cast one is stored.
        ProviderFactory extraSignalConfigurationInstance = InstanceProvider.create(extraSignalConfiguration);
        extraSignalConfigurationFactory = (InstanceProvider) extraSignalConfigurationInstance;
        extraSignalFactory = ExtraSignalFactory.create(extraSignalConfigurationInstance);
        requestIdSignalFactory = RequestIdSignalFactory.create(requestIdProvider);
        flagSignalFactory = FlagSignalFactory.create(parent.flagsProvider, requestConfigFactory, defaultSpec);
        // Signal sources collected for each rewarded ad request
        ProviderSetBuilder signalSources = new ProviderSetBuilder(31, 0);
        // The 31 passed to the builder equals the number of add calls from here to build(); two of
        // the entries, the signal collector and the app-set signal, come straight from parent.
        signalSources.add(adUnitSignalFactory);
        signalSources.add(cachedSignalFactory);
        signalSources.add(requestSignalFactory);
        signalSources.add(signalLoaderFactory);
        signalSources.add(configSignalFactory);
        signalSources.add(contextSignalFactory);
        signalSources.add(specSignalFactory);
        signalSources.add(extrasAdUnitInfoFactory);
        signalSources.add(contextVersionFactory);
        signalSources.add(packageSignalFactory);
        signalSources.add(settingsSignalFactory);
        signalSources.add(privacySignalFactory);
        signalSources.add(versionSignalFactory);
        signalSources.add(adapterAdUnitInfoFactory);
        signalSources.add(managerAdapterFactory);
        signalSources.add(versionListenerFactory);
        signalSources.add(parent.signalCollectorProvider);
        signalSources.add(adapterSignalFactory);
        signalSources.add(parent.appSetSignalProvider);
        signalSources.add(emptySignalFactory);
        signalSources.add(consentStateListenerFactory);
        signalSources.add(defaultSignalFactory);
        signalSources.add(networkContextFactory);
        signalSources.add(preferencesStringFactory);
        signalSources.add(cacheSignalFactory);
        signalSources.add(deviceSignalFactory);
        signalSources.add(timedSignalFactory);
        signalSources.add(adapterSignalSourceFactory);
        signalSources.add(extraSignalFactory);
        signalSources.add(requestIdSignalFactory);
        signalSources.add(flagSignalFactory);
        signalSourceSet = signalSources.build();
        // The signal collector is the only consumer of the built source set and is in turn fed to
        // requestParamsFactory.
        signalCollectorFactory = new SignalCollectorFactory(signalSourceSet);
        // Request params gather the stage hub, SDK version, application and package info, the
        // pending id, adapter version, request id and collected signals into one factory.
        requestParamsFactory = RequestParamsFactory.create(stageListenerHubProvider, parent.sdkVersionFactory,
                applicationInfoFactory, adapterContextListenerFactory, packageInfoProvider, pendingIdProvider,
                adapterVersionFactory, requestIdProvider, signalCollectorFactory);
        // Adapter calls go through a wrapper, then a runner on the parent's background executor,
        // then the ad request factory that also holds the request params and ad timer.
        adapterWrapperFactory = new AdapterWrapperFactory(adapterContextFactory);
        adapterRunnerFactory = new AdapterRunnerFactory(adapterWrapperFactory, parent.backgroundExecutorProvider);
        adRequestFactory = new AdRequestFactory(adapterContextFactory, requestParamsFactory, adTimerProvider,
                adapterRunnerFactory);
        // One scoped ad request task feeds both the request click listener just below and the
        // request lifecycle listener near the end.
        adRequestProvider = ScopedProviders.scoped(ApplicationInfoFactory.forAdRequest(adRequestFactory));
        requestClickListenerProvider = ScopedProviders.scoped(ContextFactory.clickListener(adRequestProvider));
        // Click listeners are split into three single entries and two collections, the state
        // listener and event listener factories, with the request click listener passed
        // separately.
        ArrayList clickListeners = new ArrayList<>(4);
        ArrayList clickListenerCollections = new ArrayList<>(2);
        clickListeners.add(adEventListenerFactory);
        clickListeners.add(impressionClickListenerProvider);
        clickListeners.add(clickListenerProvider);
        clickListenerCollections.add(stateListenerFactory);
        clickListenerCollections.add(eventListenerFactory);
        clickListenerSet = ListenerSetFactory.create(clickListeners, requestClickListenerProvider, clickListeners,
                clickListenerCollections, null);
        // The emitter joins the event module with the click listener set; adEventEmitter() and the
        // render pipeline receive its instance.
        adEventEmitterProvider = ScopedProviders.scoped(AdUnitFactory.eventEmitter(eventModule, clickListenerSet));
        impressionStageListenerProvider = ScopedProviders.scoped(
                ImpressionStageListenerFactory.create(impressionTrackerProvider));
        // Activity state pulls in adapter context, request config, SDK version, adapter version
        // and the parent activity tracker; the impression module then turns it into an impression
        // listener.
        activityStateProvider = ScopedProviders.scoped(ActivityStateFactory.create(adapterContextFactory,
                requestConfigFactory, parent.sdkVersionFactory, adapterVersionFactory, parent.activityTrackerProvider));
        activityImpressionListenerProvider = ScopedProviders.scoped(
                AdapterContextFactory.impressionListener(impressionModule, activityStateProvider));
        clickImpressionListenerProvider = ScopedProviders.scoped(
                ClickImpressionListenerFactory.create(clickReporterProvider));
        // Consent listening pairs the adapter context with the parent consent provider and is
        // exposed as an impression listener entry on the next line.
        consentListenerFactory = ConsentListenerFactory.create(adapterContextFactory, parent.consentProvider);
        consentImpressionListenerProvider = ScopedProviders.scoped(
                ImpressionTrackerFactory.impressionListener(consentListenerFactory));
        // Left unscoped; rewardedAdLoader wraps it lazily twice, for the cache store and the
        // response cache, and adPreloaderFactory also takes it.
        offlineCacheFactory = OfflineCacheFactory.create(parent.appContextProvider, parent.executorProvider,
                parent.offlineCacheProvider, parent.offlineStatsProvider, parent.offlineSettingsProvider);
        versionCheckerProvider = ScopedProviders.scoped(VersionCheckerFactory.create(adapterVersionFactory));
        pingerFactory = PingerFactory.create(parent.pingerProvider, parent.requestQueueProvider,
                parent.adMonitorProvider);
        // The shared stats instance is used by the loader state, the render pipeline and the final
        // argument of the loader built in rewardedAdLoader.
        adStatsProvider = ScopedProviders.scoped(SharedFactories.STATS);
        // Loader state combines the event module, clock, pinger factory and stats.
        adLoaderStateProvider = ScopedProviders.scoped(
                new AdLoaderStateFactory(eventModule, parent.clockProvider, pingerFactory, adStatsProvider));
        requestTimeoutFactory = RequestTimeoutFactory.create(requestModule);
        // The load monitor ties loader state to ad unit, session, context, timeout, clock and ad
        // manager; the render pipeline gets its instance.
        adLoadMonitorProvider = ScopedProviders.scoped(AdLoadMonitorFactory.create(adLoaderStateProvider,
                parent.sdkVersionFactory, adUnitFactory, parent.sessionIdProvider, contextProvider,
                requestTimeoutFactory, parent.clockProvider, parent.adManagerProvider));
        // this escapes before construction finishes; fields assigned after this line are still
        // null at this moment, so the receiving factories must not read them during construction.
        ProviderFactory componentFactory = InstanceProvider.of(this);
        componentInstance = (InstanceProvider) componentFactory;
        thirdPartyAdapterFactory = new SignalLoaderFactory(contextProvider, parent.executorProvider, componentFactory,
                0);
        // Third-party stage rendering uses the stage hub, the lightweight executor and the parent
        // adapter loader on top of the third-party adapter factory.
        thirdPartyRendererStageFactory = new AdapterRendererFactory<>(stageListenerHubProvider,
                parent.lightweightExecutorProvider, parent.adapterLoaderProvider, thirdPartyAdapterFactory);
        rtbAdapterFactory = new RtbAdapterFactory(contextProvider, parent.executorProvider, componentFactory);
        // The RTB stage mirrors the third-party one but with the parent's RTB adapter loader and
        // the RTB adapter factory.
        rtbRendererStageFactory = new AdapterRendererFactory<>(stageListenerHubProvider,
                parent.lightweightExecutorProvider, parent.rtbAdapterLoaderProvider, rtbAdapterFactory);
        // Both stage factories plus the request config sit behind the single ThirdPartyRenderer
        // entry in the renderer map.
        thirdPartyRendererFactory = new ThirdPartyRendererFactory(thirdPartyRendererStageFactory,
                rtbRendererStageFactory, requestConfigFactory, 1);
        rtbRendererAdapterFactory = new RtbRendererAdapterFactory(contextProvider, componentFactory);
        signalListenerFactory = ListenerFactory.fromSignalRegistry(signalRegistryProvider);
        // The RTB renderer adds a signal-registry listener to the stage hub, executor and RTB
        // renderer adapter factory.
        rtbRendererFactory = new RtbRendererFactory(stageListenerHubProvider, parent.lightweightExecutorProvider,
                rtbRendererAdapterFactory, signalListenerFactory);
        webViewConfigProvider = ScopedProviders.scoped(WebViewConfigFactory.INSTANCE);
        webViewLoaderFactory = WebViewLoaderFactory.create(parent.webViewFactoryProvider);
        // The first-party loader brings together context, ad manager, web view config, SDK
        // version, the parent OMID provider, ad tracker and web view loader.
        firstPartyLoaderProvider = ScopedProviders.scoped(FirstPartyLoaderFactory.create(contextProvider,
                parent.adManagerProvider, webViewConfigProvider, parent.sdkVersionFactory, parent.omidProvider,
                adTrackerProvider, webViewLoaderFactory));
        firstPartyRendererFactory = new FirstPartyRendererFactory(contextProvider, parent.sdkVersionFactory,
                requestConfigFactory, parent.executorProvider, componentInstance, firstPartyLoaderProvider);
        requestCopyFactory = new RequestCopyFactory(requestModule);
        appContextFactory = AppContextFactory.create(eventModule);
        // The recursive renderer gets the clock, a request copy built from requestModule and an
        // app context from the event module.
        recursiveRendererFactory = new RecursiveRendererFactory(parent.clockInstance, requestCopyFactory,
                appContextFactory);
        // Renderers keyed by the renderer name used in ad responses
        AbstractMap rendererProviders = new LinkedHashMap<>(MapsKt.mapCapacity(4));
        // The key literals can never be null, so only the provider checks here can actually throw.
        Objects.requireNonNull("ThirdPartyRenderer", "key");
        Objects.requireNonNull(thirdPartyRendererFactory, "provider");
        rendererProviders.put("ThirdPartyRenderer", thirdPartyRendererFactory);
        Objects.requireNonNull("RtbRendererRewarded", "key");
        Objects.requireNonNull(rtbRendererFactory, "provider");
        rendererProviders.put("RtbRendererRewarded", rtbRendererFactory);
        Objects.requireNonNull("FirstPartyRenderer", "key");
        Objects.requireNonNull(firstPartyRendererFactory, "provider");
        rendererProviders.put("FirstPartyRenderer", firstPartyRendererFactory);
        Objects.requireNonNull("RecursiveRenderer", "key");
        Objects.requireNonNull(recursiveRendererFactory, "provider");
        rendererProviders.put("RecursiveRenderer", recursiveRendererFactory);
        // Kotlin's mapCapacity(4) yields 6, enough for the four renderer entries, and the
        // LinkedHashMap keeps them in the order they were put.
        rendererMap = new ProviderMap<>(rendererProviders, null);
        rendererSelectorProvider = ScopedProviders.scoped(new RendererSelectorFactory<>(rendererMap));
        impressionRecorderProvider = ScopedProviders.scoped(ImpressionRecorderFactory.create(impressionTrackerProvider));
        // A single impression recorder forms the set that AdLoadListeners is built from.
        List impressionRecorders = new ArrayList<>(1);
        List noImpressionRecorderCollections = Collections.emptyList();
        impressionRecorders.add(impressionRecorderProvider);
        impressionRecorderSet = new ProviderSet<>(impressionRecorders, noImpressionRecorderCollections, null);
        adLoadListenersProvider = ScopedProviders.scoped(AdLoadListenersFactory.create(impressionRecorderSet));
        // Screen info feeds the preloader factory along with the offline cache, and the cache
        // loader adds request config, the scheduled executor and the ad timer; rewardedAdLoader
        // uses it as its single cache loader.
        screenInfoFactory = ScreenInfoFactory.create(contextProvider);
        adPreloaderFactory = AdPreloaderFactory.create(screenInfoFactory, offlineCacheFactory);
        adCacheLoaderFactory = new AdCacheLoaderFactory(requestConfigFactory, adPreloaderFactory,
                parent.scheduledExecutorProvider, adTimerProvider);
        // From here on the listener factories pair either adListenerModule with the shared ad
        // state tracker, or the event module alone, so state-driven and publisher-facing callbacks
        // come from different sources.
        pingListenerFactory = new PingerFactory(adListenerModule, adStateTrackerProvider);
        clickEventFactory = ClickEventFactory.create(eventModule);
        // Reward callbacks read ad unit info alongside the reward module, as do rewardEventFactory
        // and the reward lifecycle listener below.
        rewardListenerFactory = new RewardListenerFactory(rewardModule, adUnitInfoProvider);
        stateChangeListenerFactory = new StateChangeListenerFactory(adStateTrackerProvider);
        showEventFactory = ShowEventFactory.create(eventModule);
        // The scoped overlay is the single input of overlayListenerFactory.
        overlayProvider = ScopedProviders.scoped(OverlayFactory.INSTANCE);
        overlayListenerFactory = new OverlayListenerFactory(overlayProvider, 2);
        rewardEventFactory = RewardEventFactory.create(rewardModule, adUnitInfoProvider);
        impressionReporterProvider = ScopedProviders.scoped(new ImpressionReporterFactory(impressionTrackerProvider));
        adapterInfoListenerFactory = AdapterInfoFactory.forListeners(adListenerModule, adStateTrackerProvider);
        eventListenerSourceFactory = ListenerFactory.fromEventModule(eventModule);
        resumeEventFactory = ResumeEventFactory.create(eventModule);
        adUnitListenerFactory = new AdUnitListenerFactory(adUnitInfoProvider);
        adImpressionListenerProvider = ScopedProviders.scoped(
                AdapterSignalFactory.impressionListener(impressionTrackerProvider));
        loadListenerFactory = new LoadListenerFactory(adListenerModule, adStateTrackerProvider);
        closeEventFactory = CloseEventFactory.create(eventModule);
        overlayEventFactory = OverlayListenerFactory.create(eventModule);
        // The reward lifecycle listener uses the reward module and ad unit info, matching the
        // other two reward factories.
        rewardLifecycleListenerProvider = ScopedProviders.scoped(new PackageInfoFactory(rewardModule, adUnitInfoProvider));
        impressionLifecycleListenerProvider = ScopedProviders.scoped(
                ImpressionEventFactory.create(impressionTrackerProvider));
        clickLifecycleListenerProvider = ScopedProviders.scoped(ClickEventListenerFactory.create(clickReporterProvider));
        failureListenerFactory = new FailureListenerFactory(adListenerModule, adStateTrackerProvider);
        dismissEventFactory = new DismissEventFactory(eventModule);
        eventRequestConfigFactory = RequestConfigFactory.fromEventModule(eventModule);
        // Lifecycle events for the request reuse the same scoped ad request task as the request
        // click listener.
        requestLifecycleListenerProvider = ScopedProviders.scoped(RequestListenerFactory.create(adRequestProvider));
        metadataListenerFactory = new VersionListenerFactory(adListenerModule, adStateTrackerProvider);
        adMetadataEventFactory = AdMetadataEventFactory.create(eventModule);
        // Metadata listeners have no single entries, only two collection contributors: the
        // state-tracker factory and the event module factory.
        List noMetadataListeners = Collections.emptyList();
        List metadataListenerCollections = new ArrayList<>(2);
        metadataListenerCollections.add(metadataListenerFactory);
        metadataListenerCollections.add(adMetadataEventFactory);
        metadataListenerSet = new ProviderSet<>(noMetadataListeners, metadataListenerCollections, null);
        metadataListenersProvider = ScopedProviders.scoped(new MetadataListenersFactory(metadataListenerSet));
        appEventFactory = AppEventFactory.create(eventModule);
        appEventListenerFactory = new AppEventListenerFactory();
        videoEventFactory = VideoEventFactory.create(eventModule);
        paidEventFactory = PaidEventFactory.create(eventModule);
        // Paid events come only from the event module's collection, with no single entries.
        List noPaidEventListeners = Collections.emptyList();
        List paidEventListenerCollections = new ArrayList<>(1);
        paidEventListenerCollections.add(paidEventFactory);
        paidEventListenerSet = new ProviderSet<>(noPaidEventListeners, paidEventListenerCollections, null);
        paidEventListenersProvider = ScopedProviders.scoped(StageListenerHubFactory.forPaidEvents(paidEventListenerSet));
        adapterEventFactory = AdapterEventFactory.create(eventModule);
        publisherEventFactory = PublisherEventFactory.create(eventModule);
    }

    @Override
    public final AdLoader<RewardedAd> rewardedAdLoader() {
        ImpressionListenerSet preloaderListeners = impressionListeners();
        RequestConfig preloaderConfig = RequestConfigFactory.config(this.requestModule);
        TaskExecutor mainExecutor = MainExecutors.main();
        TaskExecutor cacheExecutor = BackgroundExecutors.background();
        Context cacheContext = contextProvider.get();
        // Cache storage uses the scoped context provider, and the offline cache is wrapped lazily
        // rather than fetched here.
        CacheStorage cacheStorage = new CacheStorage(cacheContext);
        LazyValue cacheOfflineCache = ScopedProviders.lazy(offlineCacheFactory);
        AdPreloader preloader = PipelineFactory.preloader(preloaderListeners, preloaderConfig,
                new CacheStore(mainExecutor, cacheExecutor, cacheStorage, cacheOfflineCache),
                BackgroundExecutors.background(), parent.scheduledExecutorProvider.get(), adTimerProvider.get());
        // The request builder takes the adapter-derived context, not the scoped contextProvider
        // one.
        Context requestContext = adapterContext();
        SdkVersion requestBuilderVersion = SdkVersionFactory.sdkVersion(parent.applicationModule);
        RequestConfig requestBuilderConfig = RequestConfigFactory.config(this.requestModule);
        TaskExecutor requestBuilderExecutor = BackgroundExecutors.background();
        AdRequestBuilder requestBuilder = new AdRequestBuilder(requestContext, requestBuilderVersion,
                requestBuilderConfig, requestBuilderExecutor);
        RequestConfig loaderConfig = RequestConfigFactory.config(this.requestModule);
        StageListenerHub stageListenerHub = stageListenerHubProvider.get();
        // Four version checks are bundled: package from the context, network from parent network
        // info, the scoped version checker, and one over the adapter version.
        Context versionContext = contextProvider.get();
        PackageVersionCheck packageVersionCheck = new PackageVersionCheck(versionContext);
        NetworkInfo versionNetworkInfo = parent.networkInfoProvider.get();
        NetworkVersionCheck networkVersionCheck = new NetworkVersionCheck(versionNetworkInfo);
        VersionCheck versionCheck = versionCheckerProvider.get();
        AdapterVersion checkedAdapterVersion = adapterVersion();
        ItemSet versionChecks = ItemSet.of(packageVersionCheck, networkVersionCheck, versionCheck,
                new AdapterVersionCheck(checkedAdapterVersion));
        VersionCheckRunner versionCheckRunner = new VersionCheckRunner(versionChecks, 0);
        // The render pipeline is assembled from instances supplied by the scoped providers and the
        // parent's load policy, plus the same stats instance passed again in the last argument of
        // the final call.
        RenderPipeline renderPipeline = PipelineFactories.renderPipeline(stageListenerHubProvider.get(),
                adLoaderStateProvider.get(), adEventEmitterProvider.get(), adLoadMonitorProvider.get(),
                parent.adLoadPolicyProvider.get(), rendererSelectorProvider.get(), BackgroundExecutors.background(),
                parent.scheduledExecutorProvider.get(), adStatsProvider.get());
        AdLoadListeners adLoadListeners = adLoadListenersProvider.get();
        LoadConfiguration loadConfiguration = this.loadConfiguration;
        TaskExecutor responseExecutor = BackgroundExecutors.background();
        // The response cache stores data under the application module's context, not the adapter
        // or scoped context.
        Context responseContext = AppContextFactory.context(parent.applicationModule);
        ResponseStorage responseStorage = new ResponseStorage(responseContext);
        LazyValue responseOfflineCache = ScopedProviders.lazy(offlineCacheFactory);
        AdResponseCache responseCache = new AdResponseCache(responseExecutor, responseStorage, responseOfflineCache);
        StageListenerHub requestListenerHub = stageListenerHubProvider.get();
        SdkVersion requestSdkVersion = SdkVersionFactory.sdkVersion(parent.applicationModule);
        ApplicationInfo requestApplicationInfo = applicationInfo();
        // A null package name throws NullPointerException with this message before any request
        // info is built.
        String packageName = adapterContext().getPackageName();
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        List<String> supportedFormats = SupportedFormats.list();
        PackageInfo requestPackageInfo = packageInfoProvider.get();
        // The pending id stays lazy, so it is not resolved here.
        LazyValue pendingId = ScopedProviders.lazy(pendingIdProvider);
        AdapterVersion requestAdapterVersion = adapterVersion();
        // Read once here for the request info and again at the request-id signal; both come from
        // the same provider.
        String requestId = requestIdProvider.get();
        TaskExecutor signalExecutor = BackgroundExecutors.background();
        // The ad unit id is derived from ad unit info; the provider is called again for the
        // signal's info and for the config signal's id.
        String adUnitId = AdUnitFactory.adUnitId(adUnitInfoProvider.get());
        String sessionId = parent.sessionIdProvider.get();
        AdUnitInfo adUnitInfo = adUnitInfoProvider.get();
        AdapterState adapterState = adapterStateProvider.get();
        RequestConfig adUnitConfig = RequestConfigFactory.config(this.requestModule);
        AdUnitSignal adUnitSignal = new AdUnitSignal(adUnitId, sessionId, adUnitInfo, adapterState, adUnitConfig);
        // The same parent signal collector also goes into slot 10 of the signal array.
        CachedSignalSource<SignalData> signalCollector = parent.signalCollectorProvider.get();
        RequestConfig cachedSignalConfig = RequestConfigFactory.config(this.requestModule);
        Context cachedSignalContext = adapterContext();
        AdPreferences cachedSignalPreferences = parent.adPreferencesProvider.get();
        CachedSignal cachedSignal = new CachedSignal(signalCollector, cachedSignalConfig, cachedSignalContext,
                cachedSignalPreferences);
        RequestConfig requestSignalConfig = RequestConfigFactory.config(this.requestModule);
        RequestSignal requestSignal = new RequestSignal(requestSignalConfig);
        TaskExecutor formatExecutor = parent.lightweightExecutorProvider.get();
        Context formatContext = adapterContext();
        // The ad format label is given to the holder as the literal "rewarded", as are the
        // format-name, device-info and flag signals below.
        FormatHolder formatHolder = new FormatHolder<>("rewarded");
        FormatSignal formatSignal = new FormatSignal(formatExecutor, formatContext, formatHolder);
        String configAdUnitId = AdUnitFactory.adUnitId(adUnitInfoProvider.get());
        TaskExecutor configExecutor = parent.lightweightExecutorProvider.get();
        SdkConfiguration sdkConfiguration = parent.configurationProvider.get();
        ConfigSignal configSignal = new ConfigSignal(configAdUnitId, configExecutor, sdkConfiguration);
        Context threadContext = contextProvider.get();
        TaskExecutor threadExecutor = BackgroundExecutors.background();
        ThreadSignal threadSignal = new ThreadSignal(threadExecutor);
        // All 25 slots, indices 0 through 24, are assigned exactly once below; together with the
        // six named signals that makes 31, the same count as the sources added in the constructor.
        SignalSource[] signalSources = new SignalSource[25];
        FormatHolder formatNameHolder = new FormatHolder<>("rewarded");
        signalSources[0] = new FormatNameSignal(formatNameHolder);
        TaskExecutor extrasExecutor = BackgroundExecutors.background();
        Bundle extras = this.requestModule.extras;
        // The extras bundle from requestModule goes to this ParameterSignal; slot 7 uses the
        // Context overload instead.
        signalSources[1] = new ParameterSignal(extrasExecutor, extras, 1);
        Context contextSignalContext = adapterContext();
        TaskExecutor contextSignalExecutor = BackgroundExecutors.background();
        signalSources[2] = new ContextSignal(contextSignalContext, contextSignalExecutor);
        ApplicationInfo packageApplicationInfo = applicationInfo();
        PackageInfo packageSignalInfo = packageInfoProvider.get();
        signalSources[3] = new PackageSignal(packageApplicationInfo, packageSignalInfo);
        Context placementContext = AppContextFactory.context(parent.applicationModule);
        String placementId = this.requestModule.placementId;
        // The placement id comes straight from the request module, paired with the application
        // module context.
        signalSources[4] = new PlacementSignal(placementContext, placementId);
        SignalConfiguration signalConfiguration = this.signalConfiguration;
        signalSources[5] = new PrivacySignal(signalConfiguration);
        TaskExecutor versionExecutor = BackgroundExecutors.background();
        RequestConfig versionConfig = RequestConfigFactory.config(this.requestModule);
        SdkVersion versionSdkVersion = SdkVersionFactory.sdkVersion(parent.applicationModule);
        signalSources[6] = new VersionSignal(versionExecutor, versionConfig, versionSdkVersion);
        TaskExecutor parameterExecutor = BackgroundExecutors.background();
        Context parameterContext = adapterContext();
        signalSources[7] = new ParameterSignal(parameterExecutor, parameterContext, 0);
        PendingValue<String> managerString = managerStringProvider.get();
        TaskExecutor managerExecutor = BackgroundExecutors.background();
        signalSources[8] = new ManagerSignal(managerString, managerExecutor);
        TaskExecutor deviceExecutor = BackgroundExecutors.background();
        Context deviceContext = adapterContext();
        SdkVersion deviceSdkVersion = SdkVersionFactory.sdkVersion(parent.applicationModule);
        signalSources[9] = new DeviceSignal(deviceExecutor, deviceContext, deviceSdkVersion);
        // Slots 10 and 12 take the parent's instances directly instead of constructing new
        // signals.
        signalSources[10] = parent.signalCollectorProvider.get();
        TaskExecutor localeExecutor = BackgroundExecutors.background();
        Context localeContext = adapterContext();
        signalSources[11] = new LocaleSignal(localeExecutor, localeContext);
        signalSources[12] = parent.appSetSignalProvider.get();
        TaskExecutor buildExecutor = BackgroundExecutors.background();
        signalSources[13] = new BuildSignal(buildExecutor);
        ConsentState consentState = parent.consentProvider.get();
        TaskExecutor consentExecutor = BackgroundExecutors.background();
        Context consentContext = adapterContext();
        signalSources[14] = new ConsentSignal(consentState, consentExecutor, consentContext);
        TaskExecutor memoryExecutor = BackgroundExecutors.background();
        signalSources[15] = new MemorySignal(memoryExecutor);
        TaskExecutor networkExecutor = BackgroundExecutors.background();
        NetworkInfo networkInfo = parent.networkInfoProvider.get();
        signalSources[16] = new NetworkSignal(networkExecutor, networkInfo);
        TaskExecutor preferenceExecutor = BackgroundExecutors.background();
        AdPreferences adPreferences = parent.adPreferencesProvider.get();
        signalSources[17] = new PreferenceSignal(preferenceExecutor, adPreferences);
        // Settings come from the parent settings holder, combined with the scheduler, adapter
        // version, application info and a fresh request config.
        RequestSettings requestSettings = RequestSettingsFactory.settings(parent.settingsHolder);
        ScheduledExecutorService settingsScheduler = parent.scheduledExecutorProvider.get();
        AdapterVersion settingsAdapterVersion = adapterVersion();
        ApplicationInfo settingsApplicationInfo = applicationInfo();
        RequestConfig settingsConfig = RequestConfigFactory.config(this.requestModule);
        signalSources[18] = new SettingsSignal(requestSettings, settingsScheduler, settingsAdapterVersion,
                settingsApplicationInfo, settingsConfig);
        TaskExecutor deviceInfoExecutor = BackgroundExecutors.background();
        ScheduledExecutorService deviceInfoScheduler = parent.scheduledExecutorProvider.get();
        DeviceSignals deviceSignals = parent.deviceSignalsProvider.get();
        Context deviceInfoContext = contextProvider.get();
        RequestConfig deviceInfoConfig = RequestConfigFactory.config(this.requestModule);
        SignalRegistry signalRegistry = signalRegistryProvider.get();
        // The device info signal also carries the format label alongside the parent device signals
        // and the scoped signal registry.
        signalSources[19] = new DeviceInfoSignal(deviceInfoExecutor, deviceInfoScheduler, "rewarded", deviceSignals,
                deviceInfoContext, deviceInfoConfig, signalRegistry);
        adapterContext();
        ScheduledExecutorService scheduledSignalScheduler = parent.scheduledExecutorProvider.get();
        TaskExecutor scheduledSignalExecutor = BackgroundExecutors.background();
        signalSources[20] = new ScheduledSignal(scheduledSignalScheduler, scheduledSignalExecutor);
        TaskExecutor screenExecutor = BackgroundExecutors.background();
        Context screenContext = adapterContext();
        signalSources[21] = new ScreenSignal(screenExecutor, screenContext);
        ExtraSignalConfiguration extraSignalConfiguration = this.extraSignalConfiguration;
        signalSources[22] = new ExtraSignal(extraSignalConfiguration);
        String requestIdValue = requestIdProvider.get();
        signalSources[23] = new RequestIdSignal(requestIdValue);
        TaskExecutor flagExecutor = BackgroundExecutors.background();
        FeatureFlags featureFlags = parent.flagsProvider.get();
        RequestConfig flagConfig = RequestConfigFactory.config(this.requestModule);
        signalSources[24] = new FlagSignal(flagExecutor, featureFlags, flagConfig, "rewarded");
        // The six named signals come first, followed by the 25-element array.
        FixedList signals = FixedList.of(adUnitSignal, cachedSignal, requestSignal, formatSignal, configSignal,
                threadSignal, signalSources);
        // Aggregation runs on signalExecutor, a background executor fetched before the signals
        // were built.
        SignalAggregator signalAggregator = new SignalAggregator<>(signalExecutor, signals);
        // The request info collects the stage hub, SDK version, application info, package name,
        // supported formats, package info, the lazy pending id, adapter version, request id and
        // the aggregator.
        AdRequestInfoFactory requestInfo = new AdRequestInfoFactory(requestListenerHub, requestSdkVersion,
                requestApplicationInfo, packageName, supportedFormats, requestPackageInfo, pendingId,
                requestAdapterVersion, requestId, signalAggregator);
        TaskExecutor loaderExecutor = BackgroundExecutors.background();
        // The constructor-built cache loader factory is the only item in the set.
        ItemSet cacheLoaders = ItemSet.single(adCacheLoaderFactory);
        TaskExecutor cacheLoaderExecutor = BackgroundExecutors.background();
        ImpressionListenerSet cacheLoaderListeners = impressionListeners();
        // Final assembly in the order the loader factory expects; the stats instance is fetched
        // again from the same scoped provider used for the render pipeline.
        return RewardedAdLoaderFactory.create(preloader, requestBuilder, loaderConfig, stageListenerHub,
                versionCheckRunner, renderPipeline, adLoadListeners, loadConfiguration, responseCache, requestInfo,
                loaderExecutor, new CacheLoader(cacheLoaders, cacheLoaderExecutor, cacheLoaderListeners),
                adStatsProvider.get());
    }

    @Override
    public final AdapterListener adapterListener() {
        // Returns the listener held on the event module as is, without going through any provider.
        return eventModule.adapterListener;
    }

    /**
     * Builds a new impression listener set on every call: five single listeners followed by
     * whatever the state listener call returns for the ad state tracker on a background executor.
     * The builder is given 6 as its size.
     */
    public final ImpressionListenerSet impressionListeners() {
        FixedListBuilder builder = FixedList.builder(6);
        builder.add(PipelineFactory.adUnitListener(adUnitInfoProvider.get()));
        builder.add(impressionStageListenerProvider.get());
        builder.add(activityImpressionListenerProvider.get());
        builder.add(clickImpressionListenerProvider.get());
        builder.addAll(PipelineFactories.stateListener(adStateTrackerProvider.get(), BackgroundExecutors.background()));
        builder.add(consentImpressionListenerProvider.get());
        FixedList listeners = builder.build();
        return new ImpressionListenerSet(listeners);
    }

    @Override
    public final AdEventEmitter adEventEmitter() {
        // Returns the instance from the scoped emitter provider, the same provider the render
        // pipeline is fed from.
        return adEventEmitterProvider.get();
    }

    @Override
    public final RequestConfig requestConfig() {
        // Creates a new config from requestModule on each call rather than caching one.
        return RequestConfigFactory.config(requestModule);
    }

    @Override
    public final RewardedAdSubcomponent newSubcomponent(AdConfigurationModule adConfigurationModule,
            AdLoadModule adLoadModule) {
        // Each call creates a new subcomponent that keeps this component as its parent along with
        // the two modules given.
        return new RewardedAdSubcomponentImpl(this, adConfigurationModule, adLoadModule);
    }

    /**
     * Derived from the scoped adapter info on each call; rewardedAdLoader calls it repeatedly for
     * its signals and request builder.
     */
    public final Context adapterContext() {
        return AdapterContextFactory.context(adapterInfoProvider.get());
    }

    public final AdapterVersion adapterVersion() {
        // Reads the version from the same adapter info as adapterContext, so the two stay
        // consistent.
        return AdapterVersionFactory.version(adapterInfoProvider.get());
    }

    public final ApplicationInfo applicationInfo() {
        // Uses the scoped contextProvider context, unlike adapterContext, which goes through
        // adapter info.
        return ApplicationInfoFactory.applicationInfo(contextProvider.get());
    }
}
