/*
 * Wires an ad's object graph in its constructor from the parent component, the ad module, its
 * dependencies and its config, then serves emitters, a presenter, a lifecycle and load tasks from
 * the stored providers. For every event kind it gathers single listener providers and
 * set-contributing providers into two lists, wraps them in a ProviderSet and builds that kind's
 * emitter provider over it. Per-ad objects such as the renderer, media session, impression tracker
 * and pingers appear in several of these sets beside the parent's listeners. The accessor methods
 * only call get() on these providers or pass their results into new objects.
 */
package ads2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import clicks.ClickModule;
import common.Defaults;
import app.concurrent.FieldMath;
import parcel.AdCloseListener;
import app.signals.UrlNavigator;
import tracking.TrackingInfo;

/**
 * Per-ad dependency graph built on top of the parent component. Listener
 * providers are grouped into sets that feed the individual event emitters.
 */
public final class AppComponent extends BaseComponent {
    /**
     * moduleSource, dependencySource and configSource are read again by createLoadTask;
     * parentComponent also supplies the ping emitter, environment, logger and shared ad settings
     * to the accessors.
     */
    public final ParentComponent parentComponent;
    public final AdModule moduleSource;
    public final AdDependencies dependencySource;
    public final AdConfig configSource;
    /**
     * Built with kind 1, so get() returns moduleSource.target and throws NullPointerException when
     * it is null; many per-ad factories below take it.
     */
    public ModuleProviderFactory appModule;
    public InstanceProvider contextListener;
    public InstanceProvider<ListenerPair<AdLoadListener>> contextLoadListener;
    public InstanceProvider<EngineMessenger> messengerProvider;
    public InstanceProvider<JSONObject> jsonProvider;
    public InstanceProvider<ActiveViewInfo> activeViewInfoProvider;
    public InstanceProvider<ActiveViewTracker> activeViewTrackerProvider;
    public InstanceProvider<ActiveViewRegistrar> registrarProvider;
    public InstanceProvider<ActiveViewSession> activeViewSessionProvider;
    public InstanceProvider<Set<ListenerPair<AdLoadListener>>> activeViewLoadListeners;
    public ProviderSet loadListenerSet;
    public InstanceProvider<AdLoadEmitter> loadEmitterProvider;
    public InstanceProvider<CompositeListener> compositeListenerProvider;
    public InstanceProvider<ListenerPair<AdClickListener>> compositeClickListener;
    public AdUnitBinding moduleAdUnit;
    public InstanceBinding moduleInstance;
    public InstanceProvider<RequestContext> requestContextProvider;
    public AdUnitBinding dependencyAdUnit;
    public InstanceProvider<AdRenderer> rendererProvider;
    public ClickListenerAdapter rendererClickListener;
    public InstanceProvider<MediaSession> mediaSessionProvider;
    public InstanceProvider<ListenerPair<AdImpressionListener>> mediaImpressionListener;
    public InstanceProvider<ListenerPair<AdImpressionListener>> compositeImpressionListener;
    public InstanceProvider<ListenerPair<AdRenderListener>> compositeRenderListener;
    public ProviderSet renderListenerSet;
    public InstanceProvider<AdRenderEmitter> renderEmitterProvider;
    public ExecutorBoundProvider renderImpressionListener;
    public ProviderFactory rendererImpressionListener;
    public InstanceProvider<Set<ListenerPair<AdImpressionListener>>> activeViewImpressionListeners;
    public ProviderSet impressionListenerSet;
    public InstanceProvider<AdImpressionEmitter> impressionEmitterProvider;
    public InstanceProvider<ImpressionTracker> impressionTrackerProvider;
    public ImpressionClickListener trackerClickListener;
    public ClickSignalSource clickSignalSource;
    public ClickOptionsBinding clickOptions;
    public InstanceProvider<ClickPinger> clickPingerProvider;
    public ClickPingListener clickPingListener;
    public ProviderSet clickListenerSet;
    public InstanceProvider<AdClickEmitter> clickEmitterProvider;
    public InstanceProvider<ListenerPair<AdOpenListener>> mediaOpenListener;
    public InstanceProvider<ListenerPair<AdOpenListener>> compositeOpenListener;
    public RendererOpenBinding rendererOpenListener;
    public ProviderSet openListenerSet;
    public InstanceProvider<AdOpenEmitter> openEmitterProvider;
    public InstanceProvider<RewardTracker> rewardTrackerProvider;
    public RewardListenerBinding rewardListener;
    public ProviderSet rewardListenerSet;
    public InstanceProvider<AdRewardEmitter> rewardEmitterProvider;
    public InstanceProvider<ListenerPair<AdShowListener>> contextShowListener;
    public RendererShowBinding rendererShowListener;
    public ShowOptionsBinding showOptions;
    public InstanceProvider<ShowPinger> showPingerProvider;
    public ShowPingListener showPingListener;
    public ShowSignalBinding showSignalListener;
    public ProviderSet showListenerSet;
    public InstanceProvider<AdShowEmitter> showEmitterProvider;
    public InstanceProvider<ClickForwarder> clickForwarderProvider;
    public ClickForwardingBinding forwardingCloseListener;
    public InstanceProvider<ListenerPair<AdCloseListener>> compositeCloseListener;
    public BindingProvider showPingCloseListener;
    public ProviderSet closeListenerSet;
    public InstanceProvider<AdCloseEmitter> closeEmitterProvider;
    public ProviderSet metadataListenerSet;
    public InstanceProvider<AdMetadataEmitter> metadataEmitterProvider;
    public InstanceProvider<ListenerPair<AdLeaveListener>> mediaLeaveListener;
    public SourceListenerBinding trackerLeaveListener;
    public ProviderSet leaveListenerSet;
    public InstanceProvider<AdLeaveEmitter> leaveEmitterProvider;
    public InstanceProvider<ListenerPair<AdFailureListener>> compositeFailureListener;
    public RendererFailureBinding rendererFailureListener;
    public ExecutorListenerBinding trackerFailureListener;
    public ProviderSet failureListenerSet;
    public FailureEmitterBinding failureEmitterBinding;
    public InstanceProvider<ListenerPair<AdErrorListener>> mediaErrorListener;
    public ProviderSet errorListenerSet;
    public InstanceProvider<AdFailureEmitter> failureEmitterProvider;
    public InstanceProvider<Set<ListenerPair<AppEventListener>>> activeViewAppEventListeners;
    public ProviderSet appEventListenerSet;
    public InstanceProvider<AppEventEmitter> appEventEmitterProvider;
    public InstanceProvider<ClickHandler> clickHandlerProvider;
    public InstanceProvider<UrlNavigator> urlNavigatorProvider;
    public VideoListenerBinding videoListener;
    public ProviderSet videoListenerSet;
    public InstanceProvider<VideoEventEmitter> videoEmitterProvider;
    public InstanceProvider<AdPresenter> presenterProvider;
    public InstanceProvider<LoadStateTracker> loadStateTrackerProvider;
    public InstanceBinding loadStateListener;
    public ProviderSet stateListenerSet;
    public InstanceProvider<AdStateEmitter> stateEmitterProvider;
    public InstanceProvider<AdLifecycle> lifecycleProvider;

    /**
     * Each statement reads only fields assigned above it: a provider handed to a factory before
     * its own assignment would be a null field. Keep that order when adding or moving bindings.
     */
    public AppComponent(ParentComponent parentComponent, AdModule moduleSource, AdDependencies dependencySource, AdConfig configSource) {
        this.parentComponent = parentComponent;
        // One ListenerModule instance is shared by the context load listener, the context show
        // listener and the close-forwarding binding.
        ListenerModule listenerModule = new ListenerModule();
        this.moduleSource = moduleSource;
        this.dependencySource = dependencySource;
        this.configSource = configSource;
        // navigationModule and clickModule live only in the constructor and are used once each,
        // for the URL navigator and the click handler.
        NavigationModule navigationModule = new NavigationModule();
        ClickModule clickModule = new ClickModule();
        this.appModule = ModuleProviderFactory.ofModule(moduleSource);
        // The context listener provider, built from the parent's context and listener factory,
        // feeds both contextLoadListener here and contextShowListener further down.
        this.contextListener = Memoizer.memoize(new ContextListenerFactory(parentComponent.context, this.appModule, parentComponent.shared.listenerFactory));
        this.contextLoadListener = Memoizer.memoize(AdLoadListenerModule.provideContextListener(listenerModule, this.contextListener));
        // The messenger comes from the parent's shared messenger source and is passed to both the
        // registrar and the active-view session.
        this.messengerProvider = Memoizer.memoize(MessengerFactory.create(parentComponent.shared.messengerSource));
        this.jsonProvider = Memoizer.memoize(new AdJsonFactory(this.appModule));
        // Active-view info combines the module provider, the shared clock, the ad JSON and
        // Defaults.activeViewConfig; the tracker and the registrar are both built on it.
        this.activeViewInfoProvider = Memoizer.memoize(new ActiveViewInfoFactory(this.appModule, parentComponent.shared.clock, this.jsonProvider, Defaults.activeViewConfig));
        this.activeViewTrackerProvider = Memoizer.memoize(AdFactoryProvider.createContextFactory(parentComponent.contextBinding, this.activeViewInfoProvider));
        this.registrarProvider = Memoizer.memoize(ActiveViewRegistrarFactory.create(this.activeViewInfoProvider, this.messengerProvider));
        // The active-view session needs the messenger, tracker, registrar, shared executor and
        // scheduler; it then feeds the load, impression and app-event listener sets and the
        // presenter.
        this.activeViewSessionProvider = Memoizer.memoize(ActiveViewSessionFactory.create(this.messengerProvider, this.activeViewTrackerProvider, parentComponent.shared.executor, this.registrarProvider, parentComponent.shared.scheduler));
        this.activeViewLoadListeners = Memoizer.memoize(new ActiveViewLoadListenersFactory(this.activeViewSessionProvider, this.jsonProvider));
        int setSize = ProviderSet.defaultSize;
        ArrayList loadListeners = new ArrayList<>(1);
        // Load listeners come from the parent's two set providers, the active-view set and the
        // single context load listener, all passed to ProviderSets.combine.
        ArrayList loadListenerSets = new ArrayList<>(3);
        loadListenerSets.add(parentComponent.firstLoadListeners);
        loadListenerSets.add(parentComponent.secondLoadListeners);
        loadListeners.add(this.contextLoadListener);
        this.loadListenerSet = ProviderSets.combine(loadListenerSets, this.activeViewLoadListeners, loadListeners, loadListenerSets, null);
        // The load emitter is read by createLoadTask, loadEmitter(), the presenter and the load
        // state tracker at the end of the constructor.
        this.loadEmitterProvider = Memoizer.memoize(AdLoadEmitterFactory.create(this.loadListenerSet));
        // This one provider is shared by the click, impression, render, open, close and failure
        // bindings below and is also passed into every load task.
        this.compositeListenerProvider = Memoizer.memoize(FieldMath.adder);
        // The composite click listener is bound to the parent's shared executor; the impression,
        // render, open, close and failure bindings take the same executor.
        this.compositeClickListener = Memoizer.memoize(new ClickListenerBinding(this.compositeListenerProvider, parentComponent.shared.executor));
        // Two ad-unit bindings exist: moduleAdUnit from the module, used by the renderer and the
        // media session, and dependencyAdUnit from the dependencies, used only by the renderer.
        this.moduleAdUnit = AdUnitBinding.fromModule(moduleSource);
        this.moduleInstance = InstanceBinding.ofModule(moduleSource);
        // The request context combines network state, device info, the module provider and the
        // module instance binding, and is consumed only by the renderer factory.
        this.requestContextProvider = Memoizer.memoize(new RequestContextFactory(parentComponent.shared.networkState, parentComponent.shared.deviceInfo, this.appModule, this.moduleInstance));
        this.dependencyAdUnit = AdUnitBinding.fromDependencies(dependencySource);
        // The renderer is reused as a click, impression, open, show and failure listener, so its
        // provider must exist before any of those lists is filled.
        this.rendererProvider = Memoizer.memoize(AdRendererFactory.create(parentComponent.contextBinding, parentComponent.shared.scheduledExecutor, this.moduleAdUnit, this.appModule, parentComponent.renderConfig, this.requestContextProvider, this.dependencyAdUnit, parentComponent.shared.webViewPool, parentComponent.renderSettings, parentComponent.shared.renderFlags));
        this.rendererClickListener = ClickListenerAdapter.of(this.rendererProvider);
        // The media session likewise supplies the impression, open, leave and error listeners.
        this.mediaSessionProvider = Memoizer.memoize(MediaSessionFactory.create(parentComponent.contextBinding, parentComponent.shared.mediaConfig, parentComponent.shared.adSettings, this.moduleAdUnit, this.appModule, parentComponent.shared.networkState));
        this.mediaImpressionListener = Memoizer.memoize(new MediaImpressionBinding(this.mediaSessionProvider));
        this.compositeImpressionListener = Memoizer.memoize(AdFactoryProvider.createExecutorFactory(this.compositeListenerProvider, parentComponent.shared.executor));
        // Render listeners are only the parent's render set plus this composite listener; their
        // emitter also receives the module provider.
        this.compositeRenderListener = Memoizer.memoize(new ExecutorListenerBinding(this.compositeListenerProvider, parentComponent.shared.executor));
        ArrayList renderListeners = new ArrayList<>(1);
        ArrayList renderListenerSets = new ArrayList<>(1);
        renderListenerSets.add(parentComponent.renderListeners);
        this.renderListenerSet = ProviderSets.combine(renderListeners, this.compositeRenderListener, renderListeners, renderListenerSets, null);
        this.renderEmitterProvider = Memoizer.memoize(AdModuleProvides.renderEmitter(this.renderListenerSet, this.appModule));
        // The render emitter is wrapped here so it can be added to the impression list below,
        // which means the impression set can only be assembled after the render emitter exists.
        this.renderImpressionListener = ExecutorBoundProvider.ofPrimary(this.renderEmitterProvider);
        this.rendererImpressionListener = ProviderFactory.createWithExecutor(this.rendererProvider);
        this.activeViewImpressionListeners = Memoizer.memoize(new ProviderSetFactory(this.activeViewSessionProvider, this.jsonProvider));
        // Impression inputs: six single providers (two from the parent, media, composite, wrapped
        // render emitter, renderer) and the parent's two sets, with the active-view set passed to
        // combine separately.
        ArrayList impressionListeners = new ArrayList<>(6);
        ArrayList impressionListenerSets = new ArrayList<>(3);
        impressionListeners.add(parentComponent.firstImpressionListener);
        impressionListeners.add(parentComponent.secondImpressionListener);
        impressionListenerSets.add(parentComponent.firstImpressionListeners);
        impressionListenerSets.add(parentComponent.secondImpressionListeners);
        impressionListeners.add(this.mediaImpressionListener);
        impressionListeners.add(this.compositeImpressionListener);
        impressionListeners.add(this.renderImpressionListener);
        impressionListeners.add(this.rendererImpressionListener);
        this.impressionListenerSet = ProviderSets.combine(impressionListenerSets, this.activeViewImpressionListeners, impressionListeners, impressionListenerSets, null);
        // The impression tracker is built on the impression emitter and the shared scheduled
        // executor, then used as a click, leave and failure listener, which is why those sets come
        // after it.
        this.impressionEmitterProvider = Memoizer.memoize(AdImpressionEmitterFactory.create(this.impressionListenerSet));
        this.impressionTrackerProvider = Memoizer.memoize(new ImpressionTrackerFactory(this.impressionEmitterProvider, this.appModule, parentComponent.shared.scheduledExecutor));
        this.trackerClickListener = new ImpressionClickListener(dependencySource, this.impressionTrackerProvider);
        // The click pinger takes a signal source from the parent's context and signal bindings,
        // the request sender, click options from the dependencies and the system time source.
        this.clickSignalSource = new ClickSignalSource(parentComponent.contextBinding, parentComponent.signalBinding);
        this.clickOptions = ClickOptionsBinding.of(dependencySource);
        this.clickPingerProvider = Memoizer.memoize(ClickPingerFactory.create(this.clickSignalSource, parentComponent.contextBinding, parentComponent.shared.requestSender, this.clickOptions, TimeSources.system));
        this.clickPingListener = new ClickPingListener(this.clickPingerProvider);
        // Click inputs: four single providers (the parent's click listener, composite, renderer,
        // pinger) and three set entries (two parent sets and the impression-tracker binding).
        List clickListeners = new ArrayList<>(4);
        List clickListenerSets = new ArrayList<>(3);
        clickListeners.add(parentComponent.clickListener);
        clickListenerSets.add(parentComponent.firstClickListeners);
        clickListenerSets.add(parentComponent.secondClickListeners);
        clickListeners.add(this.compositeClickListener);
        clickListeners.add(this.rendererClickListener);
        clickListenerSets.add(this.trackerClickListener);
        clickListeners.add(this.clickPingListener);
        this.clickListenerSet = new ProviderSet<>(clickListeners, clickListenerSets, null);
        // The click emitter serves clickEmitter(), the event hub and group, the presenter, and the
        // click forwarder placed among the close listeners.
        this.clickEmitterProvider = Memoizer.memoize(AdClickEmitterFactory.create(this.clickListenerSet));
        this.mediaOpenListener = Memoizer.memoize(new SourceListenerBinding(this.mediaSessionProvider));
        this.compositeOpenListener = Memoizer.memoize(new OpenListenerBinding(this.compositeListenerProvider, parentComponent.shared.executor));
        this.rendererOpenListener = RendererOpenBinding.of(this.rendererProvider);
        // Open inputs: five singles (two parent listeners, media, composite, renderer) and the
        // parent's two open sets.
        List openListeners = new ArrayList<>(5);
        List openListenerSets = new ArrayList<>(2);
        openListeners.add(parentComponent.firstOpenListener);
        openListeners.add(parentComponent.secondOpenListener);
        openListenerSets.add(parentComponent.firstOpenListeners);
        openListenerSets.add(parentComponent.secondOpenListeners);
        openListeners.add(this.mediaOpenListener);
        openListeners.add(this.compositeOpenListener);
        openListeners.add(this.rendererOpenListener);
        this.openListenerSet = new ProviderSet<>(openListeners, openListenerSets, null);
        this.openEmitterProvider = Memoizer.memoize(AdOpenEmitterFactory.create(this.openListenerSet));
        // Reward handling is one tracker listener, built from the module provider and device info,
        // beside the parent's reward set.
        this.rewardTrackerProvider = Memoizer.memoize(AdModuleProvides.rewardTracker(this.appModule, parentComponent.shared.deviceInfo));
        this.rewardListener = RewardListenerBinding.of(this.rewardTrackerProvider);
        List rewardListeners = new ArrayList<>(1);
        List rewardListenerSets = new ArrayList<>(1);
        rewardListenerSets.add(parentComponent.rewardListeners);
        rewardListeners.add(this.rewardListener);
        this.rewardListenerSet = new ProviderSet<>(rewardListeners, rewardListenerSets, null);
        this.rewardEmitterProvider = Memoizer.memoize(EmitterFactories.rewardEmitter(this.rewardListenerSet));
        this.contextShowListener = Memoizer.memoize(AdShowListenerModule.provideContextListener(listenerModule, this.contextListener));
        this.rendererShowListener = RendererShowBinding.of(this.rendererProvider);
        this.showOptions = ShowOptionsBinding.of(dependencySource);
        // The same show pinger provider backs the show ping listener and the close-side ping
        // binding, so the show and close lists share one provider.
        this.showPingerProvider = Memoizer.memoize(ShowPingerFactory.create(parentComponent.contextBinding, this.showOptions, this.appModule, parentComponent.shared.clock, TimeSources.system));
        this.showPingListener = new ShowPingListener(dependencySource, this.showPingerProvider);
        // The show signal listener reads the dependencies, parent context, clock, module provider
        // and signal binding.
        this.showSignalListener = ShowSignalBinding.of(dependencySource, parentComponent.context, parentComponent.shared.clock, this.appModule, parentComponent.signalBinding);
        // Show inputs: eight singles (four parent listeners, context, renderer, pinger, signal)
        // and the parent's three show sets; the list capacities match these counts.
        List showListeners = new ArrayList<>(8);
        List showListenerSets = new ArrayList<>(3);
        showListeners.add(parentComponent.firstShowListener);
        showListeners.add(parentComponent.secondShowListener);
        showListeners.add(parentComponent.thirdShowListener);
        showListenerSets.add(parentComponent.firstShowListeners);
        showListenerSets.add(parentComponent.secondShowListeners);
        showListenerSets.add(parentComponent.thirdShowListeners);
        showListeners.add(parentComponent.fourthShowListener);
        showListeners.add(this.contextShowListener);
        showListeners.add(this.rendererShowListener);
        showListeners.add(this.showPingListener);
        showListeners.add(this.showSignalListener);
        this.showListenerSet = new ProviderSet<>(showListeners, showListenerSets, null);
        this.showEmitterProvider = Memoizer.memoize(AdShowEmitterFactory.create(this.showListenerSet));
        // The close list holds a binding over the click emitter, so the click set and emitter must
        // be assembled before the close set.
        this.clickForwarderProvider = Memoizer.memoize(ClickForwarderFactory.create(this.clickEmitterProvider));
        this.forwardingCloseListener = new ClickForwardingBinding(listenerModule, this.clickForwarderProvider);
        this.compositeCloseListener = Memoizer.memoize(CloseListenerBinding.of(this.compositeListenerProvider, parentComponent.shared.executor));
        this.showPingCloseListener = BindingProvider.closeListener(dependencySource, this.showPingerProvider);
        List closeListeners = new ArrayList<>(3);
        List closeListenerSets = new ArrayList<>(1);
        closeListenerSets.add(parentComponent.closeListeners);
        closeListeners.add(this.forwardingCloseListener);
        closeListeners.add(this.compositeCloseListener);
        closeListeners.add(this.showPingCloseListener);
        this.closeListenerSet = new ProviderSet<>(closeListeners, closeListenerSets, null);
        this.closeEmitterProvider = Memoizer.memoize(EmitterFactories.closeEmitter(this.closeListenerSet));
        // Metadata events have no per-ad listeners, only the parent's set; Collections.emptyList
        // is immutable, so adding a per-ad metadata listener needs a new ArrayList here rather
        // than an add call.
        List metadataListeners = Collections.emptyList();
        List metadataListenerSets = new ArrayList<>(1);
        metadataListenerSets.add(parentComponent.metadataListeners);
        this.metadataListenerSet = new ProviderSet<>(metadataListeners, metadataListenerSets, null);
        this.metadataEmitterProvider = Memoizer.memoize(new AdMetadataEmitterFactory(this.metadataListenerSet));
        this.mediaLeaveListener = Memoizer.memoize(MediaLeaveBinding.of(this.mediaSessionProvider));
        // Leave events reach the media session as a single listener and the impression tracker
        // binding through the set list.
        this.trackerLeaveListener = new SourceListenerBinding(dependencySource, this.impressionTrackerProvider);
        List leaveListeners = new ArrayList<>(1);
        List leaveListenerSets = new ArrayList<>(1);
        leaveListeners.add(this.mediaLeaveListener);
        leaveListenerSets.add(this.trackerLeaveListener);
        this.leaveListenerSet = new ProviderSet<>(leaveListeners, leaveListenerSets, null);
        this.leaveEmitterProvider = Memoizer.memoize(AdLeaveEmitterFactory.create(this.leaveListenerSet));
        // Failure handling has two stages: the failure listener set is wrapped by
        // FailureEmitterBinding, and the failure emitter combines that with a separate error set
        // holding only the media error listener.
        this.compositeFailureListener = Memoizer.memoize(AdModuleProvides.failureListener(this.compositeListenerProvider, parentComponent.shared.executor));
        this.rendererFailureListener = RendererFailureBinding.of(this.rendererProvider);
        this.trackerFailureListener = new ExecutorListenerBinding(dependencySource, this.impressionTrackerProvider);
        List failureListeners = new ArrayList<>(2);
        List failureListenerSets = new ArrayList<>(2);
        failureListenerSets.add(parentComponent.failureListeners);
        failureListeners.add(this.compositeFailureListener);
        failureListeners.add(this.rendererFailureListener);
        failureListenerSets.add(this.trackerFailureListener);
        this.failureListenerSet = new ProviderSet<>(failureListeners, failureListenerSets, null);
        this.failureEmitterBinding = FailureEmitterBinding.of(this.failureListenerSet);
        this.mediaErrorListener = Memoizer.memoize(MediaErrorBinding.of(this.mediaSessionProvider));
        List errorListeners = new ArrayList<>(1);
        List errorListenerSets = Collections.emptyList();
        errorListeners.add(this.mediaErrorListener);
        this.errorListenerSet = new ProviderSet<>(errorListeners, errorListenerSets, null);
        this.failureEmitterProvider = Memoizer.memoize(AdFailureEmitterFactory.create(this.failureEmitterBinding, this.errorListenerSet));
        // App events come only from set providers, the parent's and the active-view session's; the
        // emitter also receives the parent context and the module provider.
        this.activeViewAppEventListeners = Memoizer.memoize(new ActiveViewAppEventListenersFactory(this.activeViewSessionProvider, this.jsonProvider));
        List appEventListeners = Collections.emptyList();
        List appEventListenerSets = new ArrayList<>(2);
        appEventListenerSets.add(parentComponent.appEventListeners);
        appEventListenerSets.add(this.activeViewAppEventListeners);
        this.appEventListenerSet = new ProviderSet<>(appEventListeners, appEventListenerSets, null);
        this.appEventEmitterProvider = Memoizer.memoize(AppEventEmitterFactory.create(parentComponent.context, this.appEventListenerSet, this.appModule));
        // The click handler, from the click module, context, clock, module provider and click
        // settings, is used by the URL navigator and directly by the presenter.
        this.clickHandlerProvider = Memoizer.memoize(ClickHandlerFactory.create(clickModule, parentComponent.context, parentComponent.shared.clock, this.appModule, parentComponent.shared.clickSettings));
        this.urlNavigatorProvider = Memoizer.memoize(new UrlNavigatorFactory(navigationModule, parentComponent.context, this.clickHandlerProvider));
        // Video events pair a listener from the dependencies, bound to the shared executor, with
        // the parent's video set.
        this.videoListener = VideoListenerBinding.of(dependencySource, parentComponent.shared.executor);
        List videoListeners = new ArrayList<>(1);
        List videoListenerSets = new ArrayList<>(1);
        videoListenerSets.add(parentComponent.videoListeners);
        videoListeners.add(this.videoListener);
        this.videoListenerSet = new ProviderSet<>(videoListeners, videoListenerSets, null);
        this.videoEmitterProvider = Memoizer.memoize(VideoEventEmitterFactory.create(this.videoListenerSet));
        // The presenter is built after the open, click, close, app-event, load and video emitters
        // because it receives all of them, plus the active-view session, URL navigator and click
        // handler.
        this.presenterProvider = Memoizer.memoize(AdPresenterFactory.create(this.openEmitterProvider, this.clickEmitterProvider, parentComponent.webEvents, this.closeEmitterProvider, parentComponent.pingEmitter, parentComponent.shared.executor, this.appEventEmitterProvider, this.activeViewSessionProvider, this.urlNavigatorProvider, this.loadEmitterProvider, this.clickHandlerProvider, parentComponent.shared.webViewPool, this.videoEmitterProvider, parentComponent.shared.networkState, parentComponent.shared.deviceInfo, parentComponent.shared.adSettings));
        // The load state tracker, built over the load emitter, is the only contribution to the
        // state set, entered as a set entry through InstanceBinding.
        this.loadStateTrackerProvider = Memoizer.memoize(SignalBinding.forLoadEmitter(this.loadEmitterProvider));
        this.loadStateListener = InstanceBinding.ofProvider(this.loadStateTrackerProvider);
        List stateListeners = Collections.emptyList();
        List stateListenerSets = new ArrayList<>(1);
        stateListenerSets.add(this.loadStateListener);
        this.stateListenerSet = new ProviderSet<>(stateListeners, stateListenerSets, null);
        this.stateEmitterProvider = Memoizer.memoize(AdStateEmitterFactory.create(this.stateListenerSet));
        // The lifecycle comes last since it needs both the close emitter and the state emitter.
        this.lifecycleProvider = Memoizer.memoize(AdLifecycleFactory.create(this.closeEmitterProvider, this.stateEmitterProvider));
    }

    /**
     * Builds a new task on each call from current provider results and sources. providePrimary
     * runs twice and throws NullPointerException when the module target is null; the callback and
     * the shared ad settings are cast, so values of other types throw ClassCastException.
     */
    @Override
    public final AdLoadTask createLoadTask() {
        LoadParams loadParams = new LoadParams(AdUnitBinding.adUnit(this.moduleSource), ModuleProviderFactory.providePrimary(this.moduleSource), this.loadEmitterProvider.get(), this.showEmitterProvider.get(), this.parentComponent.environment.versionInfo, new ShowParams(ModuleProviderFactory.providePrimary(this.moduleSource), ShowOptionsBinding.fromModule(this.moduleSource), this.parentComponent.logger.get()), this.compositeListenerProvider.get());
        AdCallback callback = (AdCallback) this.dependencySource.callback;
        int format = this.configSource.format;
        TrackingInfo trackingInfo = new TrackingInfo((AdSettings) this.parentComponent.shared.adSettings.get(), AdUnitBinding.adUnit(this.moduleSource));
        ResultHandler resultHandler = ResultHandlerBinding.fromDependencies(this.dependencySource);
        return new AdLoadTask(loadParams, callback, format, trackingInfo, resultHandler);
    }

    @Override
    public final AdLoadEmitter loadEmitter() {
        return this.loadEmitterProvider.get();
    }

    @Override
    public final AdClickEmitter clickEmitter() {
        return this.clickEmitterProvider.get();
    }

    /**
     * Passes nine emitters with the parent's ping emitter fifth; createEventGroup uses the same
     * nine in the same order. The load, render, reward, video, app-event and state emitters are
     * not passed.
     */
    @Override
    public final EventHub createEventHub() {
        return new EventHub(this.openEmitterProvider.get(), this.impressionEmitterProvider.get(), this.clickEmitterProvider.get(), this.showEmitterProvider.get(), this.parentComponent.pingEmitter.get(), this.closeEmitterProvider.get(), this.metadataEmitterProvider.get(), this.leaveEmitterProvider.get(), this.failureEmitterProvider.get());
    }

    @Override
    public final EventGroup createEventGroup() {
        return new EventGroup(this.openEmitterProvider.get(), this.impressionEmitterProvider.get(), this.clickEmitterProvider.get(), this.showEmitterProvider.get(), this.parentComponent.pingEmitter.get(), this.closeEmitterProvider.get(), this.metadataEmitterProvider.get(), this.leaveEmitterProvider.get(), this.failureEmitterProvider.get());
    }

    @Override
    public final AdPresenter presenter() {
        return this.presenterProvider.get();
    }

    @Override
    public final AdImpressionEmitter impressionEmitter() {
        return this.impressionEmitterProvider.get();
    }

    @Override
    public final AdRewardEmitter rewardEmitter() {
        return this.rewardEmitterProvider.get();
    }

    @Override
    public final AdOpenEmitter openEmitter() {
        return this.openEmitterProvider.get();
    }

    @Override
    public final AdLifecycle lifecycle() {
        return this.lifecycleProvider.get();
    }
}
