/*
 * Wires the per-ad object graph. The constructor turns the app-level component, the ad input
 * module and the token task holder into a chain of providers, building each one only after the
 * providers it takes as arguments, and keeps them in public fields. Listener providers of one kind
 * are gathered into SetFactory instances. These feed emitter providers for clicks, impressions,
 * events, loads, failures, unloads and more. The overridden accessors hand out emitters, event
 * bundles, a presenter and a view binder by calling get() on those fields. lifecycleEmitter() and
 * viewBinder() instead assemble their objects directly from the inputs on every call.
 */
package ads2;

import android.content.Context;
import android.view.View;

import app.parcel2.AdCallbacks;
import app.signals.UrlNavigator;
import clickmodule.ClickModule;
import concurrency.SharedExecutors;
import forwarding.ForwarderFactory;
import runtime.Services;
import settingsmodule.SettingsModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * All state lives in the public fields below, and every one of them is assigned in the constructor
 * and nowhere else in this class.
 */
public final class AdComponent2 extends ServiceRegistry {

    /**
     * App-wide component: source of the context, of the core services held in its core field, and
     * of the shared and global listener providers that join each listener set below.
     */
    public final AppComponent2 appComponent;
    /**
     * Holds the per-ad web view, view, overlay and controller read by viewBinder(), and creates
     * the emitter in lifecycleEmitter(); many input factories and bindings below are also
     * constructed with it.
     */
    public final TokenTaskHolder adComponentInput;
    /**
     * Format, unit, size and config are derived from this input, by the module factories in the
     * constructor and by the static provide methods in lifecycleEmitter() and viewBinder().
     */
    public final AdInputModule adInput;
    /**
     * The constructor reads this field back many times, so it must be set before any of those
     * reads, as the config line does first.
     */
    public AdConfigModule configModule;
    public LazyProvider3 trackingListenerProvider;
    public LazyProvider3<ExecutorBound<ClickListener>> trackingClickListenerProvider;
    public LazyProvider3<AdSignals> adSignalsProvider;
    public LazyProvider3<JSONObject> configJsonProvider;
    public LazyProvider3<AdRequestInfo2> requestInfoProvider;
    public LazyProvider3<RequestTracker> requestTrackerProvider;
    public LazyProvider3<ActiveViewRegistrar> activeViewRegistrarProvider;
    public LazyProvider3<ActiveViewTracker> activeViewTrackerProvider;
    public LazyProvider3<Set<ExecutorBound<ClickListener>>> activeViewClickListenersProvider;
    public OverlayInputFactory overlayFactory;
    public WrappedFactory wrappedOverlayFactory;
    public ListenerBindings clickBindingFactory;
    /**
     * Click set: tracking and click-binding providers as single entries, plus shared, global and
     * active-view providers as set-valued entries.
     */
    public SetFactory clickListenerSet;
    public LazyProvider3<ClickEmitter> clickEmitterProvider;
    public LazyProvider3<AdEventForwarder2> forwarderProvider;
    public LazyProvider3<ExecutorBound<ImpressionListener>> forwardedImpressionListenerProvider;
    public AdFormatModule formatFactory;
    public AdUnitModule adUnitFactory;
    public LazyProvider3<AdSession> sessionProvider;
    public ViewInputFactory viewFactory;
    public LazyProvider3<AdState> adStateProvider;
    public StateImpressionBinding stateImpressionListenerFactory;
    public SetFactory impressionListenerSet;
    public LazyProvider3<ImpressionEmitter> impressionEmitterProvider;
    public LazyProvider3<EventTracker> eventTrackerProvider;
    public LazyProvider3<ExecutorBound<AdEventListener>> trackerEventListenerProvider;
    public LazyProvider3<ExecutorBound<AdEventListener>> forwardedEventListenerProvider;
    public ComponentBinding stateEventListenerFactory;
    public SetFactory eventListenerSet;
    public LazyProvider3<AdEventEmitter> eventEmitterProvider;
    public LazyProvider3<LoadTracker> loadTrackerProvider;
    public TrackerBinding loadTrackerListenerFactory;
    public LazyProvider3<ExecutorBound<LoadListener>> trackerLoadListenerProvider;
    public LazyProvider3<ExecutorBound<LoadListener>> forwardedLoadListenerProvider;
    public LazyProvider3<ExecutorBound<ExposureListener>> forwardedExposureListenerProvider;
    public SetFactory exposureListenerSet;
    public LazyProvider3<ExposureEmitter> exposureEmitterProvider;
    public ExposureLoadBinding exposureLoadListenerFactory;
    public StateLoadBinding stateLoadListenerFactory;
    public LazyProvider3<Set<ExecutorBound<LoadListener>>> activeViewLoadListenersProvider;
    public SetFactory loadListenerSet;
    public LazyProvider3<LoadEmitter> loadEmitterProvider;
    public LazyProvider3<MetadataSource> metadataSourceProvider;
    public TrackerBinding metadataListenerFactory;
    public SetFactory metadataListenerSet;
    public LazyProvider3<MetadataEmitter> metadataEmitterProvider;
    public LazyProvider3<ExecutorBound<FailureListener>> forwardedFailureListenerProvider;
    public ExposureFailureBinding exposureFailureListenerFactory;
    public SetFactory failureListenerSet;
    public LazyProvider3<FailureEmitter> failureEmitterProvider;
    public LazyProvider3<OutcomeTracker> outcomeTrackerProvider;
    public LazyProvider3<ExecutorBound<LifecycleListener>> trackingLifecycleListenerProvider;
    public LazyProvider3<ImpressionRelay> impressionRelayProvider;
    public RelayAppEventBinding relayAppEventListenerFactory;
    public LazyProvider3<ExecutorBound<AdCallbacks>> forwardedAppEventListenerProvider;
    public SetFactory appEventListenerSet;
    public LazyProvider3<AppEventEmitter> appEventEmitterProvider;
    public SetFactory videoListenerSet;
    public LazyProvider3<VideoEmitter> videoEmitterProvider;
    public LazyProvider3<ExecutorBound<RewardListener>> trackerRewardListenerProvider;
    public SetFactory rewardListenerSet;
    public LazyProvider3<RewardEmitter> rewardEmitterProvider;
    public LazyProvider3<ExecutorBound<ShowListener>> forwardedShowListenerProvider;
    public ShowBinding stateShowListenerFactory;
    public SetFactory showListenerSet;
    /**
     * Kept as a plain factory, not passed through ScopedProviders.cached, and handed straight to
     * the show/dismiss emitter provider.
     */
    public ShowEmitterFactory showEmitterFactory;
    public LazyProvider3<ExecutorBound<DismissListener>> trackerDismissListenerProvider;
    public SetFactory dismissListenerSet;
    public LazyProvider3<ShowDismissEmitter> showDismissEmitterProvider;
    public ShowBinding outcomeLifecycleListenersFactory;
    public LoadTrackerLifecycleBinding loadTrackerLifecycleListenerFactory;
    public EnvironmentLifecycleBinding environmentLifecycleListenerFactory;
    public StateLifecycleBinding stateLifecycleListenerFactory;
    public SetFactory lifecycleListenerSet;
    public LifecycleEmitterBinding lifecycleEmitterFactory;
    public AdSizeModule adSizeFactory;
    public RenderConfigFactory renderConfigFactory;
    public AdRendererFactory rendererFactory;
    public WebViewInputFactory webViewFactory;
    public ControllerInputFactory controllerFactory;
    /**
     * Gets its target only after the bound view binder exists; see the setDelegate call in the
     * constructor.
     */
    public DelegateFactory interactionHandlerDelegate;
    public AdViewBinderFactory viewBinderFactory;
    public ComponentBinding boundViewBinderFactory;
    public OutcomeUnloadBinding outcomeUnloadListenerFactory;
    public UnloadHandlerFactory unloadHandlerFactory;
    public LazyProvider3<UnloadHandler> unloadHandlerProvider;
    public UnloadHandlerBinding unloadHandlerListenerFactory;
    public LazyProvider3<Set<ExecutorBound<UnloadListener>>> activeViewUnloadListenersProvider;
    public SetFactory unloadListenerSet;
    public LazyProvider3<UnloadEmitter> unloadEmitterProvider;
    public LazyProvider3<AdSettings> settingsProvider;
    public LazyProvider3<UrlNavigator> urlNavigatorProvider;
    public PaidEventBinding paidEventListenerFactory;
    public SetFactory paidEventListenerSet;
    public LazyProvider3<PaidEventEmitter> paidEventEmitterProvider;
    public LazyProvider3<AdPresenter> presenterProvider;

    /**
     * Every statement relies on fields and locals assigned earlier in this body, so moving a line
     * above the provider it reads would pass a null field into a factory.
     */
    public AdComponent2(AppComponent2 appComponent, AdInputModule adInput, TokenTaskHolder adComponentInput) {
        super();
        this.appComponent = appComponent;
        // These four modules are built locally, passed only into factories here, and never stored
        // in a field.
        ListenerModule listenerModule = new ListenerModule();
        ClickModule clickModule = new ClickModule();
        this.adComponentInput = adComponentInput;
        this.adInput = adInput;
        NavigationModule navigationModule = new NavigationModule();
        SettingsModule settingsModule = new SettingsModule();
        AdConfigModule config = this.configModule = AdConfigModule.create(adInput);
        LazyProvider3<Context> contextProvider = appComponent.context;
        InteractionTracker interactionTracker = appComponent.core.interactionTracker;
        // The inner assignment runs first: the tracking listener provider is stored in its field
        // and then wrapped by TrackingClickBinding. The lifecycle binding further down reuses that
        // same field.
        trackingClickListenerProvider = ScopedProviders.cached(TrackingClickBinding.create(listenerModule, this.trackingListenerProvider = ScopedProviders.cached(new TrackingListenerFactory(contextProvider, config, interactionTracker))));
        this.adSignalsProvider = ScopedProviders.cached(AdSignalsFactory.create(appComponent.core.signalsProvider));
        AdConfigModule config1 = this.configModule;
        // Raw-typed alias of the config JSON field, fed with config, version info and the clock
        // from Services into the request-info factory.
        LazyProvider3 configJson = this.configJsonProvider = ScopedProviders.cached(new ConfigJsonFactory(config1));
        AdConfigModule config2 = this.configModule;
        VersionInfoModule versionInfoModule = appComponent.core.versionInfoModule;
        Clock clock = Services.clock;
        // Request info is the base for both the request tracker and the active-view registrar
        // built next.
        LazyProvider3 requestInfo = this.requestInfoProvider = ScopedProviders.cached(new AdRequestInfoFactory(config2, versionInfoModule, configJson, clock));
        this.requestTrackerProvider = ScopedProviders.cached(TrackerFactories.requestTracker(appComponent.managerModule, requestInfo));
        LazyProvider3 activeViewRegistrar = activeViewRegistrarProvider = ScopedProviders.cached(ActiveViewRegistrarFactory.create(this.requestInfoProvider, this.adSignalsProvider));
        LazyProvider3<AdSignals> adSignals = this.adSignalsProvider;
        LazyProvider3<RequestTracker> requestTracker = this.requestTrackerProvider;
        CoreComponent core = appComponent.core;
        // The active-view tracker combines signals, the request tracker, the core executor, the
        // registrar and the core timer. Its provider later feeds the click, load and unload
        // active-view listener factories and the presenter.
        LazyProvider3 activeViewTracker = this.activeViewTrackerProvider = ScopedProviders.cached(ActiveViewTrackerFactory.create(adSignals, requestTracker, core.executor, activeViewRegistrar, core.timer));
        // Background executor, used further down by the exposure failure binding.
        AdExecutor background = SharedExecutors.background;
        LazyProvider3<JSONObject> configJson1 = this.configJsonProvider;
        // This provider is typed as a Set, so it goes into the collection list of the click set,
        // not the single-entry list.
        this.activeViewClickListenersProvider = ScopedProviders.cached(new ActiveViewClickListenersFactory(activeViewTracker, configJson1));
        // Read inside out: an OverlayInputFactory over the token holder is stored in
        // overlayFactory, wrapped and stored in wrappedOverlayFactory, then bound with the click
        // module.
        clickBindingFactory = ListenerBindings.clickBinding(clickModule, this.wrappedOverlayFactory = WrappedFactory.wrap(this.overlayFactory = new OverlayInputFactory(adComponentInput, 0)));
        int defaultCapacity = SetFactory.defaultCapacity;
        // Each set takes two lists: the first holds providers of one listener each, the second
        // providers of whole listener sets. The adds interleave, but each list keeps its own
        // order: single = tracking, click binding; sets = shared, global, active view.
        List list = new ArrayList<>(2);
        List list1 = new ArrayList<>(3);
        list1.add(appComponent.sharedClickListeners);
        list1.add(appComponent.globalClickListeners);
        list.add(trackingClickListenerProvider);
        list1.add(this.activeViewClickListenersProvider);
        list.add(clickBindingFactory);
        // The third SetFactory argument is null for every set built in this constructor.
        clickEmitterProvider = ScopedProviders.cached(ClickEmitterFactory.create(clickListenerSet = new SetFactory<>(list, list1, null)));
        // One forwarder provider is shared by every forwarded-listener binding below and by the
        // renderer factory.
        LazyProvider3 forwarder = this.forwarderProvider = ScopedProviders.cached(ForwarderFactory.instance);
        LazyProvider3<Executor> executor = appComponent.core.executor;
        // Forwarded impression listener: ProviderFactory4 over the forwarder provider and the core
        // executor provider.
        forwardedImpressionListenerProvider = ScopedProviders.cached(new ProviderFactory4(forwarder, executor));
        formatFactory = AdFormatModule.create(adInput);
        AdUnitModule adUnitModule = adUnitFactory = AdUnitModule.create(adInput);
        CoreComponent core1 = appComponent.core;
        LazyProvider3<AdLoaderService> adLoaderService = core1.adLoaderService;
        LazyProvider3<Reporter> reporter = core1.reporter;
        AdConfigModule config3 = this.configModule;
        // The session depends on the loader service, reporter, config and ad unit module, and here
        // only the ad state consumes it.
        LazyProvider3 session = sessionProvider = ScopedProviders.cached(new AdSessionFactory(adLoaderService, reporter, config3, adUnitModule));
        ViewInputFactory viewInputFactory = this.viewFactory = new ViewInputFactory(adComponentInput, 0);
        AdManagerModule managerModule = appComponent.managerModule;
        CoreComponent core2 = appComponent.core;
        // The ad state provider is assigned inside this call and then reused for the state-bound
        // event, load, show and lifecycle bindings.
        stateImpressionListenerFactory = StateImpressionBinding.create(adStateProvider = ScopedProviders.cached(AdStateFactory.create(managerModule, core2.appInfo, formatFactory, this.configModule, appComponent.sdkSettings, session, viewInputFactory, core2.uiExecutor, appComponent.adsConfig, core2.eventLogger)));
        // Impression set: single = shared listener, forwarded listener, state binding; sets =
        // shared and global listeners.
        List list2 = new ArrayList<>(3);
        List list3 = new ArrayList<>(2);
        list2.add(appComponent.sharedImpressionListener);
        list3.add(appComponent.sharedImpressionListeners);
        list3.add(appComponent.globalImpressionListeners);
        list2.add(forwardedImpressionListenerProvider);
        list2.add(stateImpressionListenerFactory);
        impressionEmitterProvider = ScopedProviders.cached(OverlayInputFactory.impressionEmitter(impressionListenerSet = new SetFactory<>(list2, list3, null)));
        AdManagerModule managerModule1 = appComponent.managerModule;
        CoreComponent core3 = appComponent.core;
        LazyProvider3 eventTracker = eventTrackerProvider = ScopedProviders.cached(EventTrackerFactory.create(managerModule1, core3.requestQueue, core3.networkClient, formatFactory, this.configModule, core3.adLoaderService));
        trackerEventListenerProvider = ScopedProviders.cached(new TrackerEventBinding(eventTracker));
        LazyProvider3<AdEventForwarder2> forwarder1 = this.forwarderProvider;
        LazyProvider3<Executor> executor1 = appComponent.core.executor;
        forwardedEventListenerProvider = ScopedProviders.cached(new ForwardedEventBinding(forwarder1, executor1));
        stateEventListenerFactory = ComponentBinding.forState(adStateProvider);
        // Event set: five single entries (shared, global, tracker, forwarded, state) and two
        // set-valued ones, matching the capacities 5 and 2.
        List list4 = new ArrayList<>(5);
        List list5 = new ArrayList<>(2);
        list4.add(appComponent.sharedEventListener);
        list4.add(appComponent.globalEventListener);
        list5.add(appComponent.sharedEventListeners);
        list5.add(appComponent.globalEventListeners);
        list4.add(trackerEventListenerProvider);
        list4.add(forwardedEventListenerProvider);
        list4.add(stateEventListenerFactory);
        eventEmitterProvider = ScopedProviders.cached(AdEventEmitterFactory.create(eventListenerSet = new SetFactory<>(list4, list5, null)));
        AdManagerModule managerModule2 = appComponent.managerModule;
        OverlayInputFactory overlayInputFactory = this.overlayFactory;
        AdConfigModule config4 = this.configModule;
        VersionInfoModule versionInfoModule1 = appComponent.core.versionInfoModule;
        LazyProvider3 loadTracker = loadTrackerProvider = ScopedProviders.cached(new LoadTrackerFactory(managerModule2, overlayInputFactory, config4, versionInfoModule1));
        // The load tracker binding also takes the token holder, and enters the load set as a
        // single entry.
        loadTrackerListenerFactory = new TrackerBinding(adComponentInput, loadTracker);
        LazyProvider3<EventTracker> eventTracker1 = eventTrackerProvider;
        trackerLoadListenerProvider = ScopedProviders.cached(new TrackerLoadBinding(eventTracker1));
        forwardedLoadListenerProvider = ScopedProviders.cached(TrackerFactories.forwardedLoadListener(this.forwarderProvider, appComponent.core.executor));
        LazyProvider3<AdEventForwarder2> forwarder2 = this.forwarderProvider;
        LazyProvider3<Executor> executor2 = appComponent.core.executor;
        forwardedExposureListenerProvider = ScopedProviders.cached(new ForwardedExposureBinding(forwarder2, executor2));
        // list6 starts empty and is passed as both the first and third argument, with the
        // forwarded exposure provider beside it. list7 holds the global exposure listeners. The
        // resulting exposure emitter is then wrapped by a load binding and, further down, by a
        // failure binding.
        ArrayList list6 = new ArrayList<>(1);
        ArrayList list7 = new ArrayList<>(1);
        list7.add(appComponent.globalExposureListeners);
        exposureLoadListenerFactory = ExposureLoadBinding.create(exposureEmitterProvider = ScopedProviders.cached(EmitterFactories.exposureEmitter(exposureListenerSet = SetFactoryHelper.build(list6, forwardedExposureListenerProvider, list6, list7, null), this.configModule)));
        stateLoadListenerFactory = StateLoadBinding.create(adStateProvider);
        LazyProvider3<ActiveViewTracker> activeViewTracker1 = this.activeViewTrackerProvider;
        LazyProvider3<JSONObject> configJson2 = this.configJsonProvider;
        activeViewLoadListenersProvider = ScopedProviders.cached(new ActiveViewLoadListenersFactory(activeViewTracker1, configJson2));
        // Load set: the seven single entries added below, in that order. list9 gets the shared and
        // global set providers and is passed as both the first and fourth argument, together with
        // the set-valued active-view load provider.
        ArrayList list8 = new ArrayList<>(7);
        ArrayList list9 = new ArrayList<>(3);
        list8.add(appComponent.sharedLoadListener);
        list8.add(appComponent.globalLoadListener);
        list9.add(appComponent.sharedLoadListeners);
        list9.add(appComponent.globalLoadListeners);
        list8.add(loadTrackerListenerFactory);
        list8.add(trackerLoadListenerProvider);
        list8.add(forwardedLoadListenerProvider);
        list8.add(exposureLoadListenerFactory);
        list8.add(stateLoadListenerFactory);
        loadEmitterProvider = ScopedProviders.cached(LoadEmitterFactory.create(loadListenerSet = SetFactoryHelper.build(list9, activeViewLoadListenersProvider, list8, list9, null)));
        // The metadata source reads config and the core reporter, and its binding is the only
        // single entry of the metadata set.
        metadataListenerFactory = TrackerBinding.forMetadata(metadataSourceProvider = ScopedProviders.cached(EmitterFactories.metadataSource(this.configModule, appComponent.core.reporter)));
        List list10 = new ArrayList<>(1);
        List list11 = new ArrayList<>(1);
        list11.add(appComponent.metadataListeners);
        list10.add(metadataListenerFactory);
        metadataEmitterProvider = ScopedProviders.cached(EmitterFactory.metadataEmitter(metadataListenerSet = new SetFactory<>(list10, list11, null)));
        LazyProvider3<AdEventForwarder2> forwarder3 = this.forwarderProvider;
        LazyProvider3<Executor> executor3 = appComponent.core.executor;
        forwardedFailureListenerProvider = ScopedProviders.cached(new ForwardedFailureBinding(forwarder3, executor3));
        LazyProvider3<ExposureEmitter> exposureEmitter = exposureEmitterProvider;
        // Failure-side binding over the exposure emitter, run with the background executor taken
        // earlier.
        exposureFailureListenerFactory = new ExposureFailureBinding(exposureEmitter, background, 0);
        List list12 = new ArrayList<>(2);
        List list13 = new ArrayList<>(1);
        list13.add(appComponent.failureListeners);
        list12.add(forwardedFailureListenerProvider);
        list12.add(exposureFailureListenerFactory);
        SetFactory failureListeners = failureListenerSet = new SetFactory<>(list12, list13, null);
        // The outcome tracker next needs both the load emitter and this failure emitter, so both
        // must be built first.
        LazyProvider3 failureEmitter = failureEmitterProvider = ScopedProviders.cached(new FailureEmitterFactory(failureListeners));
        AdConfigModule config5 = this.configModule;
        LazyProvider3<LoadEmitter> loadEmitter = loadEmitterProvider;
        this.outcomeTrackerProvider = ScopedProviders.cached(new OutcomeTrackerFactory(config5, loadEmitter, failureEmitter, 0));
        trackingLifecycleListenerProvider = ScopedProviders.cached(ListenerBindings.lifecycleBinding(listenerModule, this.trackingListenerProvider));
        // The impression relay is driven by the impression emitter and in turn backs the app-event
        // binding.
        LazyProvider3 impressionRelay = impressionRelayProvider = ScopedProviders.cached(ImpressionRelayFactory.create(impressionEmitterProvider));
        relayAppEventListenerFactory = new RelayAppEventBinding(listenerModule, impressionRelay);
        forwardedAppEventListenerProvider = ScopedProviders.cached(ForwardedAppEventBinding.create(this.forwarderProvider, appComponent.core.executor));
        ArrayList list14 = new ArrayList<>(2);
        ArrayList list15 = new ArrayList<>(1);
        list15.add(appComponent.appEventListeners);
        list14.add(relayAppEventListenerFactory);
        // Same pattern as exposure: list14 already holds the relay binding and is passed with the
        // forwarded app-event provider beside it, while list15 holds the app's own listeners.
        this.appEventEmitterProvider = ScopedProviders.cached(EmitterFactory.appEventEmitter(appEventListenerSet = SetFactoryHelper.build(list14, forwardedAppEventListenerProvider, list14, list15, null)));
        // The video set has no single entries, only the app's video listener set.
        List list16 = Collections.emptyList();
        List list17 = new ArrayList<>(1);
        list17.add(appComponent.videoListeners);
        SetFactory videoListeners = videoListenerSet = new SetFactory<>(list16, list17, null);
        videoEmitterProvider = ScopedProviders.cached(new VideoEmitterFactory(videoListeners));
        trackerRewardListenerProvider = ScopedProviders.cached(TrackerRewardBinding.create(eventTrackerProvider));
        // The reward set is the reverse: one tracker-bound single entry and no set-valued
        // providers.
        List list18 = new ArrayList<>(1);
        List list19 = Collections.emptyList();
        list18.add(trackerRewardListenerProvider);
        rewardEmitterProvider = ScopedProviders.cached(RewardEmitterFactory.create(rewardListenerSet = new SetFactory<>(list18, list19, null)));
        forwardedShowListenerProvider = ScopedProviders.cached(EmitterFactories.forwardedShowListener(this.forwarderProvider, appComponent.core.executor));
        stateShowListenerFactory = ShowBinding.forState(adStateProvider);
        List list20 = new ArrayList<>(2);
        List list21 = new ArrayList<>(1);
        list21.add(appComponent.showListeners);
        list20.add(forwardedShowListenerProvider);
        list20.add(stateShowListenerFactory);
        // Show set: forwarded and state-bound single entries plus the app's show listeners. This
        // factory and the dismiss set together form the show/dismiss emitter.
        showEmitterFactory = ShowEmitterFactory.create(showListenerSet = new SetFactory<>(list20, list21, null));
        trackerDismissListenerProvider = ScopedProviders.cached(TrackerDismissBinding.create(eventTrackerProvider));
        List list22 = new ArrayList<>(1);
        List list23 = Collections.emptyList();
        list22.add(trackerDismissListenerProvider);
        SetFactory dismissListeners = dismissListenerSet = new SetFactory<>(list22, list23, null);
        showDismissEmitterProvider = ScopedProviders.cached(ShowDismissEmitterFactory.create(showEmitterFactory, dismissListeners));
        LazyProvider3<OutcomeTracker> outcomeTracker = this.outcomeTrackerProvider;
        // Outcome lifecycle listeners come through a ShowBinding and enter the lifecycle set as a
        // set-valued provider.
        outcomeLifecycleListenersFactory = new ShowBinding(adComponentInput, outcomeTracker);
        LazyProvider3<LoadTracker> loadTracker1 = loadTrackerProvider;
        loadTrackerLifecycleListenerFactory = new LoadTrackerLifecycleBinding(adComponentInput, loadTracker1, 0);
        LazyProvider3<Context> contextProvider1 = appComponent.context;
        VersionInfoModule versionInfoModule2 = appComponent.core.versionInfoModule;
        AdConfigModule config6 = this.configModule;
        EnvironmentModule environmentModule = appComponent.environmentModule;
        environmentLifecycleListenerFactory = new EnvironmentLifecycleBinding(adComponentInput, contextProvider1, versionInfoModule2, config6, environmentModule);
        stateLifecycleListenerFactory = StateLifecycleBinding.create(adStateProvider);
        // 8 and 4 equal the counts of addProvider and addCollectionProvider calls below.
        // lifecycleEmitter() builds its own listener set and does not use this one.
        SetFactoryBuilder setBuilder = new SetFactoryBuilder(8, 4);
        setBuilder.addProvider(appComponent.adLifecycleListener);
        setBuilder.addProvider(appComponent.appLifecycleListener);
        setBuilder.addProvider(appComponent.systemLifecycleListener);
        setBuilder.addCollectionProvider(appComponent.adLifecycleListeners);
        setBuilder.addCollectionProvider(appComponent.appLifecycleListeners);
        setBuilder.addCollectionProvider(appComponent.systemLifecycleListeners);
        setBuilder.addProvider(appComponent.sessionLifecycleListener);
        setBuilder.addCollectionProvider(outcomeLifecycleListenersFactory);
        setBuilder.addProvider(loadTrackerLifecycleListenerFactory);
        setBuilder.addProvider(environmentLifecycleListenerFactory);
        setBuilder.addProvider(trackingLifecycleListenerProvider);
        setBuilder.addProvider(stateLifecycleListenerFactory);
        SetFactory lifecycleListeners = lifecycleListenerSet = setBuilder.build();
        // The lifecycle emitter binding over this set is taken by the renderer factory next.
        lifecycleEmitterFactory = new LifecycleEmitterBinding(adComponentInput, lifecycleListeners, 0);
        AdSizeModule adSizeModule = adSizeFactory = AdSizeModule.create(adInput);
        AdConfigModule config7 = this.configModule;
        LazyProvider3<RequestStatus> requestStatus = appComponent.requestStatus;
        // Render config joins config, ad size and the app's request status, and here only the
        // renderer factory uses it.
        RenderConfigFactory renderConfig = renderConfigFactory = new RenderConfigFactory(config7, adSizeModule, requestStatus);
        AdRendererFactory renderer = rendererFactory = AdRendererFactory.create(formatFactory, config7, clickEmitterProvider, lifecycleEmitterFactory, appComponent.renderSettings, renderConfig, this.forwarderProvider);
        WebViewInputFactory webViewInputFactory = webViewFactory = new WebViewInputFactory(adComponentInput, 0);
        ControllerInputFactory controllerInputFactory = controllerFactory = new ControllerInputFactory(adComponentInput, 0);
        // The delegate starts with no target because of a cycle: the view binder needs the
        // interaction handler, and the interaction handler needs the bound view binder.
        DelegateFactory delegate = new DelegateFactory<>();
        interactionHandlerDelegate = delegate;
        LazyProvider3<Context> contextProvider2 = appComponent.context;
        ViewInputFactory viewInputFactory1 = this.viewFactory;
        OverlayInputFactory overlayInputFactory1 = this.overlayFactory;
        LayoutModule layoutModule = appComponent.layoutModule;
        LazyProvider3<MetadataEmitter> metadataEmitter = metadataEmitterProvider;
        LazyProvider3<Executor> executor4 = appComponent.core.executor;
        AdViewBinderFactory viewBinder = viewBinderFactory = new AdViewBinderFactory(renderer, contextProvider2, webViewInputFactory, viewInputFactory1, overlayInputFactory1, controllerInputFactory, layoutModule, metadataEmitter, delegate, executor4);
        ComponentBinding boundViewBinder = boundViewBinderFactory = new ComponentBinding(adComponentInput, viewBinder);
        ClickHandlerModule clickHandlerModule = appComponent.clickHandlerModule;
        EnvironmentModule environmentModule1 = appComponent.environmentModule;
        // Closes that cycle: once the bound view binder exists, the interaction handler factory is
        // built from it and set as the delegate's target. This must stay after the
        // ComponentBinding line above.
        DelegateFactory.setDelegate(delegate, new InteractionHandlerFactory(contextProvider2, clickHandlerModule, environmentModule1, boundViewBinder));
        LazyProvider3<OutcomeTracker> outcomeTracker1 = this.outcomeTrackerProvider;
        outcomeUnloadListenerFactory = new OutcomeUnloadBinding(adComponentInput, outcomeTracker1, 0);
        AdManagerModule managerModule3 = appComponent.managerModule;
        EnvironmentModule environmentModule2 = appComponent.environmentModule;
        UnloadHandlerFactory unloadHandler = unloadHandlerFactory = new UnloadHandlerFactory(adComponentInput, managerModule3, environmentModule2);
        // The unload handler provider wraps the plain factory, and its binding becomes the only
        // single entry of the unload set.
        LazyProvider3 unloadHandlerCache = unloadHandlerProvider = ScopedProviders.cached(new CachedUnloadHandlerFactory(unloadHandler, 0));
        unloadHandlerListenerFactory = new UnloadHandlerBinding(unloadHandlerCache);
        LazyProvider3<ActiveViewTracker> activeViewTracker2 = this.activeViewTrackerProvider;
        LazyProvider3<JSONObject> configJson3 = this.configJsonProvider;
        activeViewUnloadListenersProvider = ScopedProviders.cached(new ActiveViewUnloadListenersFactory(activeViewTracker2, configJson3));
        // Unload set: list24 = unload handler binding; list25 = app unload listeners and outcome
        // unload binding, passed with the set-valued active-view unload provider.
        ArrayList list24 = new ArrayList<>(1);
        ArrayList list25 = new ArrayList<>(3);
        list25.add(appComponent.unloadListeners);
        list25.add(outcomeUnloadListenerFactory);
        list24.add(unloadHandlerListenerFactory);
        SetFactory unloadListeners = unloadListenerSet = SetFactoryHelper.build(list25, activeViewUnloadListenersProvider, list24, list25, null);
        // Besides the listener set, the unload emitter also takes the context and config.
        unloadEmitterProvider = ScopedProviders.cached(UnloadEmitterFactory.create(appComponent.context, unloadListeners, this.configModule));
        LazyProvider3<Context> contextProvider3 = appComponent.context;
        CoreComponent core4 = appComponent.core;
        // The settings provider feeds both the URL navigator and the presenter.
        LazyProvider3 settings = settingsProvider = ScopedProviders.cached(AdSettingsFactory.create(settingsModule, contextProvider3, core4.versionInfoModule, this.configModule, core4.settingsSource));
        LazyProvider3<Context> contextProvider4 = appComponent.context;
        urlNavigatorProvider = ScopedProviders.cached(new UrlNavigatorFactory(navigationModule, contextProvider4, settings));
        WrappedFactory paidEventSourceFactory = appComponent.paidEventSourceFactory;
        // The paid-event binding over the app's paid-event source factory is the single entry of
        // the paid-event set, beside the app's paid-event listeners.
        paidEventListenerFactory = new PaidEventBinding(adComponentInput, paidEventSourceFactory, 1);
        List list26 = new ArrayList<>(1);
        List list27 = new ArrayList<>(1);
        list27.add(appComponent.paidEventListeners);
        list26.add(paidEventListenerFactory);
        LazyProvider3 paidEventEmitter = paidEventEmitterProvider = ScopedProviders.cached(PaidEventEmitterFactory.create(paidEventListenerSet = new SetFactory<>(list26, list27, null)));
        LazyProvider3<AdEventEmitter> eventEmitter = eventEmitterProvider;
        LazyProvider3<ImpressionEmitter> impressionEmitter = impressionEmitterProvider;
        LazyProvider3<OverlayEmitter> overlayEmitter = appComponent.overlayEmitter;
        LazyProvider3<AppEventEmitter> appEventEmitter = this.appEventEmitterProvider;
        LazyProvider3<MetricsEmitter> metricsEmitter = appComponent.metricsEmitter;
        CoreComponent core5 = appComponent.core;
        // The presenter is built last because it takes emitters, trackers, the navigator and
        // settings from earlier steps, plus core executors, the loader service, the reporter and
        // the network client.
        presenterProvider = ScopedProviders.cached(AdPresenterFactory.create(eventEmitter, impressionEmitter, overlayEmitter, appEventEmitter, metricsEmitter, core5.executor, unloadEmitterProvider, this.activeViewTrackerProvider, urlNavigatorProvider, clickEmitterProvider, settings, core5.uiExecutor, paidEventEmitter, core5.adLoaderService, core5.reporter, core5.networkClient));
    }

    /**
     * Builds a new listener set on each call, filling it straight from providers, and lets the
     * token holder turn it into an emitter. Order: ad, app and system listeners; the activity
     * monitor on AdExecutor.instance(); targeting's extra listeners; an empty set; the session
     * listener; then the outcome tracker, load tracker, environment listener, tracking listener
     * and ad state, each bound to an executor. The EnvironmentLifecycleListener and these
     * ExecutorBound wrappers are new on each call, so two calls never share them.
     */
    public final LifecycleEmitter lifecycleEmitter() {
        TokenTaskHolder input = this.adComponentInput;
        ImmutableItemSetBuilder builder = ImmutableItemSet.builderWithCapacity(12);
        // The cast checks only that each value is an ExecutorBound at run time; any other type
        // fails with ClassCastException.
        builder.add((ExecutorBound<LifecycleListener>) appComponent.adLifecycleListener.get());
        builder.add((ExecutorBound<LifecycleListener>) appComponent.appLifecycleListener.get());
        builder.add((ExecutorBound<LifecycleListener>) appComponent.systemLifecycleListener.get());
        Set set = ListenerSets.singletonWith((ActivityMonitor) appComponent.activityMonitor.get(), AdExecutor.instance());
        // requireNonNull throws NullPointerException with this message instead of adding a null
        // set.
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(set);
        HashSet extraListeners = appComponent.targeting.extraListeners;
        Objects.requireNonNull(extraListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(extraListeners);
        AdTargeting targeting = appComponent.targeting;
        // An empty set is added, so it contributes no items.
        Set set1 = Collections.emptySet();
        Objects.requireNonNull(set1, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(set1);
        builder.add((ExecutorBound<LifecycleListener>) appComponent.sessionLifecycleListener.get());
        OutcomeTracker outcomeTracker = outcomeTrackerProvider.get();
        AdTaskExecutor sequentialExecutor;
        // The outcome tracker and, further down, the environment listener run on the sequential
        // executor; the load tracker runs on the default executor and the ad state on
        // AdExecutor.instance().
        Set set2 = Collections.singleton(new ExecutorBound<>(outcomeTracker, sequentialExecutor = AdExecutors.sequentialExecutor));
        Objects.requireNonNull(set2, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(set2);
        LoadTracker loadTracker = loadTrackerProvider.get();
        builder.add(new ExecutorBound<>(loadTracker, AdExecutors.defaultExecutor));
        Context context = appComponent.context.get();
        // Version info, config and environment come from the modules' static provide methods over
        // app inputs, not from the constructor's factories.
        VersionInfo versionInfo = VersionInfoModule.provideVersionInfo(appComponent.core.versionInfoSource);
        AdConfig adConfig = AdConfigModule.provideConfig(adInput);
        AdEnvironment environment = EnvironmentModule.provideEnvironment(appComponent.environment);
        builder.add(new ExecutorBound<>(new EnvironmentLifecycleListener(context, versionInfo, adConfig, environment), sequentialExecutor));
        builder.add((ExecutorBound<LifecycleListener>) trackingLifecycleListenerProvider.get());
        AdState adState = adStateProvider.get();
        ListeningExecutor executor = AdExecutor.instance();
        builder.add(new ExecutorBound<>(adState, executor));
        // A null emitter from the token holder throws NullPointerException.
        LifecycleEmitter emitter = input.createLifecycleEmitter(builder.build());
        Objects.requireNonNull(emitter, "Cannot return null from a non-@Nullable @Provides method");
        return emitter;
    }

    /**
     * Calls lifecycleEmitter(), so each bundle gets a newly assembled lifecycle emitter, while the
     * other eight arguments come from provider get() calls.
     */
    @Override
    public final FullScreenEvents fullScreenEvents() {
        return new FullScreenEvents(eventEmitterProvider.get(), loadEmitterProvider.get(), impressionEmitterProvider.get(), lifecycleEmitter(), appComponent.metricsEmitter.get(), appEventEmitterProvider.get(), videoEmitterProvider.get(), rewardEmitterProvider.get(), showDismissEmitterProvider.get());
    }

    /**
     * Same nine arguments in the same order as fullScreenEvents(), packaged as OverlayEvents.
     */
    @Override
    public final OverlayEvents overlayEvents() {
        return new OverlayEvents(eventEmitterProvider.get(), loadEmitterProvider.get(), impressionEmitterProvider.get(), lifecycleEmitter(), appComponent.metricsEmitter.get(), appEventEmitterProvider.get(), videoEmitterProvider.get(), rewardEmitterProvider.get(), showDismissEmitterProvider.get());
    }

    /**
     * Builds a renderer and render config from adInput on every call, not through rendererFactory.
     * It then passes them, with the token holder's web view, view, overlay and controller, to
     * AdViewBinderFactory.create. A null web view, view or controller throws NullPointerException,
     * but the overlay is passed without a null check. The casts throw ClassCastException if the
     * holder keeps other types.
     */
    @Override
    public final AdViewBinder viewBinder() {
        AdRenderer renderer = new AdRenderer(AdFormatModule.provideFormat(this.adInput), AdConfigModule.provideConfig(this.adInput), clickEmitterProvider.get(), lifecycleEmitter(), appComponent.targeting.requestInfo,
                new RenderConfig(AdConfigModule.provideConfig(this.adInput), AdSizeModule.provideAdSize(this.adInput), appComponent.requestStatus.get()), forwarderProvider.get());
        Context context = appComponent.context.get();
        WebViewHost webView = (WebViewHost) this.adComponentInput.webView;
        Objects.requireNonNull(webView, "Cannot return null from a non-@Nullable @Provides method");
        View view = (View) this.adComponentInput.view;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        TokenTaskHolder input = this.adComponentInput;
        OverlayHost overlay = (OverlayHost) input.overlay;
        AdController controller = (AdController) input.controller;
        Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable @Provides method");
        return AdViewBinderFactory.create(renderer, context, webView, view, overlay, controller, LayoutModule.provideLayout(appComponent.layoutSource), metadataEmitterProvider.get(), ScopedProviders.lazy(interactionHandlerDelegate), appComponent.core.executor.get());
    }

    /**
     * The banner bundle has five parts: event, load, metadata and unload emitters plus the
     * active-view tracker. It has no lifecycle emitter.
     */
    @Override
    public final BannerEvents bannerEvents() {
        AdEventEmitter eventEmitter = eventEmitterProvider.get();
        LoadEmitter loadEmitter = loadEmitterProvider.get();
        MetadataEmitter metadataEmitter = metadataEmitterProvider.get();
        UnloadEmitter unloadEmitter = unloadEmitterProvider.get();
        ActiveViewTracker activeViewTracker = activeViewTrackerProvider.get();
        return new BannerEvents(eventEmitter, loadEmitter, metadataEmitter, unloadEmitter, activeViewTracker);
    }

    /**
     * This and the accessors below return whatever the matching provider field yields.
     */
    @Override
    public final ClickEmitter clickEmitter() {
        return clickEmitterProvider.get();
    }

    @Override
    public final ImpressionEmitter impressionEmitter() {
        return impressionEmitterProvider.get();
    }

    @Override
    public final AdEventEmitter eventEmitter() {
        return eventEmitterProvider.get();
    }

    @Override
    public final LoadEmitter loadEmitter() {
        return loadEmitterProvider.get();
    }

    @Override
    public final MetadataEmitter metadataEmitter() {
        return metadataEmitterProvider.get();
    }

    @Override
    public final AdPresenter presenter() {
        return presenterProvider.get();
    }

    @Override
    public final UnloadEmitter unloadEmitter() {
        return unloadEmitterProvider.get();
    }
}
