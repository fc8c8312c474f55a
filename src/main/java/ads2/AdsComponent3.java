/*
 * Builds and holds an ads dependency graph: the constructor wires many lazy providers from the app
 * and core components, the ads module, the application info and the activity component, and the
 * getters hand out the finished holders. Listeners are grouped per event kind into ProviderSet
 * instances, each pairing providers added one by one with listener sets taken from the app
 * component, and each set feeds one holder factory. Several providers are shared across groups,
 * notably the scheduler, token store, request manager and listener source. The channel objects
 * depend on each other, so an empty DelegateProvider is handed to them first and given its target
 * at the end of the constructor; getLocalState reads it afterwards.
 */
package ads2;

import android.content.Context;

import app.concurrent.DeviceHelper;
import app.concurrent.FieldMath;
import app.parcel2.AdCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class AdsComponent3 extends AdsBaseComponent {
    /**
     * Parent component; the constructor reads its context, config, tracking and listener sets, and
     * both request builders read its adStateProvider on every call.
     */
    public final AppComponent4 appComponent;
    public ModuleProviderFactory settings;
    public LazyProvider3 adsModuleProvider;
    public LazyProvider3<ListenerHolder<ResultCallback>> resultListenerProvider;
    public ProviderSet loaderListeners;
    public LazyProvider3<AdLoaderHolder> adLoaderProvider;
    /**
     * Scheduler provider built from FieldMath.adder; the click, status, format, visibility,
     * callbacks and click-event listener factories and the presenter factory all receive this same
     * provider.
     */
    public LazyProvider3<AdScheduler> schedulerProvider;
    public LazyProvider3<ListenerHolder<ClickListener>> clickListenerProvider;
    public DependencyProvider moduleProvider;
    public RequestSettings signalProvider;
    public LazyProvider3<AdPool> adPoolProvider;
    public AppInfoProvider appInfoProvider;
    /**
     * The view, settings, format, event and click request listeners are all created from this
     * provider, so it must be assigned before any of them.
     */
    public LazyProvider3<RequestManager> requestManagerProvider;
    public ViewRequestListener requestViewListener;
    public ProviderSet viewListeners;
    public LazyProvider3<AdViewHolder> adViewProvider;
    /**
     * Shared by the token, format-token, video and token-event listener factories.
     */
    public LazyProvider3<TokenStore> tokenStoreProvider;
    public LazyProvider3<ListenerHolder<AdStatusListener>> tokenListenerProvider;
    public LazyProvider3<ListenerHolder<AdStatusListener>> statusListenerProvider;
    public SettingsRequestListener settingsRequestListener;
    public ProviderSet settingsListeners;
    public LazyProvider3<AdSettingsHolder> adSettingsProvider;
    public LazyProvider3<ListenerHolder<FormatListener>> formatTokenListenerProvider;
    public LazyProvider3<ListenerHolder<FormatListener>> formatSchedulerListenerProvider;
    public LazyProvider3<ListenerHolder<VisibilityListener>> visibilityListenerProvider;
    public LazyProvider3<DeviceRegistry> registryProvider;
    public RegistryBinding registryBinding;
    public ProviderSet visibilityListeners;
    public LazyProvider3<VisibilityMonitor> visibilityMonitorProvider;
    public VisibilityFormatListener visibilityFormatListener;
    public RequestFormatListener requestFormatListener;
    public ProviderSet formatListeners;
    public LazyProvider3<AdFormatHolder> adFormatProvider;
    public LazyProvider3<NetworkWatcher> networkWatcherProvider;
    public NetworkAnalyticsListener networkAnalyticsListener;
    public ProviderSet analyticsListeners;
    public LazyProvider3<LockedListenerSet> analyticsProvider;
    public LazyProvider3<ListenerHolder<AdEventListener>> eventBusListenerProvider;
    public RequestEventListener requestEventListener;
    public ProviderSet eventListeners;
    public LazyProvider3<AdEventBus> eventBusProvider;
    public LazyProvider3<ViewState> viewStateProvider;
    public ViewStateCallbacks viewStateCallbacks;
    public LazyProvider3<ListenerHolder<AdCallbacks>> callbacksListenerProvider;
    public ProviderSet metadataListeners;
    public LazyProvider3<MetadataHolder> metadataProvider;
    public AppInfoModule appInfoModule;
    public InfoBinding appInfoBinding;
    public AppEventListenerFactory appEventListener;
    public ProviderSet appEventListeners;
    public LazyProvider3<AppEventHolder> appEventProvider;
    public LazyProvider3<ListenerHolder<VideoListener>> videoListenerProvider;
    public ProviderSet videoListeners;
    public LazyProvider3<VideoEventHolder> videoEventProvider;
    public LazyProvider3<ListenerHolder<ClickEventListener>> clickEventListenerProvider;
    public RequestClickListener requestClickListener;
    public ProviderSet clickEventListeners;
    public ClickEventFactory clickEventFactory;
    public LazyProvider3<ListenerHolder<TokenEventListener>> tokenEventListenerProvider;
    public ProviderSet tokenEventListeners;
    public LazyProvider3<ClickEventHolder> clickEventHolderProvider;
    public ModuleInfo moduleInfo;
    public ModuleListenerFactory moduleListenerFactory;
    public AdPresenterFactory presenterFactory;
    public ActivityBinding activityBinding;
    public InfoBinding activityInfoBinding;
    public ActivityModuleBinding activityModuleBinding;
    public LazyProvider3<ActivityState> activityStateProvider;
    public ActivityStateBinding activityStateBinding;
    public LazyProvider3<Session> sessionProvider;
    public FormatFactory activityFormatFactory;
    public VideoBinding activityVideoBinding;
    public InfoProvider appInfoReader;
    public LazyProvider3<AppSession> appSessionProvider;
    public SessionController sessionController;
    /**
     * Created empty and given to the channel, reader, writer, monitor and router factories before
     * its own target exists; setDelegate at the end of the constructor supplies that target, which
     * getLocalState later reads.
     */
    public DelegateProvider channelDelegate;
    public LazyProvider3<Channel> channelProvider;
    public LazyProvider3<ChannelReader> channelReaderProvider;
    public LazyProvider3<ChannelWriter> channelWriterProvider;
    public LazyProvider3<ChannelMonitor> channelMonitorProvider;
    public LazyProvider3<ChannelRouter> channelRouterProvider;
    public TrackingBinding trackingBinding;

    /**
     * Wires the graph in dependency order: each field or local is assigned before the factories
     * that take it, so moving a step earlier can pass a still-null field into a factory. Most
     * short-lived locals only alias fields or parent-component members.
     */
    public AdsComponent3(AppComponent4 appComponent, ModuleSource adsModule, ApplicationInfo applicationInfo, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        // One ListenerSource is shared by the result-listener binding, the event-bus listener
        // factory and ViewStateCallbacks.
        ListenerSource listenerSource = new ListenerSource();
        // Chained assignment stores the settings factory in the field and a local at once; later
        // steps reread this.settings, which holds the same object.
        ModuleProviderFactory moduleSettings = this.settings = ModuleProviderFactory.ofModule(adsModule);
        LazyProvider3<Context> contextProvider = appComponent.contextProvider;
        ViewModule viewModule = appComponent.parentComponent.viewModule;
        // adsModuleProvider is assigned inside the argument list, so it exists before
        // ListenerBinding.ofResults receives it, and EventListenerFactory reuses it further down.
        this.resultListenerProvider = Providers.create(ListenerBinding.ofResults(listenerSource, adsModuleProvider = Providers.create(new AdsModule2(contextProvider, moduleSettings, viewModule))));
        int initialSize = ProviderSet.INITIAL_SIZE;
        ArrayList loaderIndividual = new ArrayList<>(1);
        ArrayList loaderCollections = new ArrayList<>(2);
        loaderCollections.add(appComponent.loaderListenerSet);
        loaderCollections.add(appComponent.loaderListenerSet2);
        // The loader set goes through ProviderSetFactory with the individual list passed twice,
        // the result-listener provider and the app component's two loader listener sets; the
        // resulting set feeds LoaderFactory.
        adLoaderProvider = Providers.create(LoaderFactory.create(this.loaderListeners = ProviderSetFactory.create(loaderIndividual, this.resultListenerProvider, loaderIndividual, loaderCollections, null)));
        LazyProvider3 scheduler = this.schedulerProvider = Providers.create(FieldMath.adder);
        LazyProvider3<Executor> executor = appComponent.parentComponent.executor;
        clickListenerProvider = Providers.create(new ClickListenerFactory(scheduler, executor));
        moduleProvider = DependencyProvider.ofModule(adsModule);
        RequestSettings requestSettings = signalProvider = RequestSettings.create(adsModule);
        CoreComponent parentComponent = appComponent.parentComponent;
        LazyProvider3<DeviceInfo> deviceInfoProvider = parentComponent.deviceInfoProvider;
        LazyProvider3<NetworkMonitor> networkMonitorProvider = parentComponent.networkMonitorProvider;
        ModuleProviderFactory currentSettings = this.settings;
        // The ad pool needs device info, network monitor, settings and the request settings made
        // just above, and is itself passed to the request manager below.
        LazyProvider3 adPool = adPoolProvider = Providers.create(new AdPoolFactory(deviceInfoProvider, networkMonitorProvider, currentSettings, requestSettings));
        AppInfoProvider appInfoSource = appInfoProvider = new AppInfoProvider(applicationInfo, 0);
        AdConfig adConfig = appComponent.adConfig;
        CoreComponent core = appComponent.parentComponent;
        // The request manager provider is created and at once wrapped into the view request
        // listener; it combines app config and request options, core time, task runner and
        // tracker, module dependencies, settings, the ad pool and app info.
        this.requestViewListener = ViewRequestListener.create(this.requestManagerProvider = Providers.create(RequestManagerFactory.create(adConfig, core.timeProvider, moduleProvider, this.settings, appComponent.requestOptions, adPool, appInfoSource, core.taskRunner, appComponent.requestHistory, core.requestTracker)));
        // List capacities match what is added: three single providers (app view listener, click
        // listener, request view listener) and two app-level collections.
        List viewIndividual = new ArrayList<>(3);
        List viewCollections = new ArrayList<>(2);
        viewIndividual.add(appComponent.viewListener);
        viewCollections.add(appComponent.viewListenerSet);
        viewCollections.add(appComponent.viewListenerSet2);
        viewIndividual.add(clickListenerProvider);
        viewIndividual.add(this.requestViewListener);
        // The view set pairs those singles with the collections and feeds the view holder factory;
        // viewStateProvider later reads the resulting adViewProvider.
        adViewProvider = Providers.create(AdViewFactory.create(viewListeners = new ProviderSet<>(viewIndividual, viewCollections, null)));
        AdConfig tokenAdConfig = appComponent.adConfig;
        CoreComponent tokenCore = appComponent.parentComponent;
        // The token store combines app config, core token cache and source, module dependencies,
        // settings and device info; four listener factories below reuse it.
        LazyProvider3 tokenStore = this.tokenStoreProvider = Providers.create(TokenFactory.create(tokenAdConfig, tokenCore.tokenCache, tokenCore.tokenSource, moduleProvider, this.settings, tokenCore.deviceInfoProvider));
        tokenListenerProvider = Providers.create(new TokenProvider2(tokenStore));
        LazyProvider3<AdScheduler> statusScheduler = this.schedulerProvider;
        LazyProvider3<Executor> statusExecutor = appComponent.parentComponent.executor;
        statusListenerProvider = Providers.create(new StatusListenerFactory(statusScheduler, statusExecutor));
        settingsRequestListener = SettingsRequestListener.create(this.requestManagerProvider);
        // Five single providers (two app settings listeners, token, status and request settings
        // listener) and two app collections, matching these capacities.
        List settingsIndividual = new ArrayList<>(5);
        List settingsCollections = new ArrayList<>(2);
        settingsIndividual.add(appComponent.settingsListener);
        settingsIndividual.add(appComponent.settingsListener2);
        settingsCollections.add(appComponent.settingsListenerSet);
        settingsCollections.add(appComponent.settingsListenerSet2);
        settingsIndividual.add(tokenListenerProvider);
        settingsIndividual.add(statusListenerProvider);
        settingsIndividual.add(settingsRequestListener);
        this.adSettingsProvider = Providers.create(SettingsFactory.create(settingsListeners = new ProviderSet<>(settingsIndividual, settingsCollections, null)));
        LazyProvider3<TokenStore> tokenStoreSource = this.tokenStoreProvider;
        formatTokenListenerProvider = Providers.create(new FormatTokenListenerFactory(tokenStoreSource));
        this.formatSchedulerListenerProvider = Providers.create(FormatListenerFactory.create(this.schedulerProvider, appComponent.parentComponent.executor));
        LazyProvider3<AdScheduler> visibilityScheduler = this.schedulerProvider;
        LazyProvider3<Executor> visibilityExecutor = appComponent.parentComponent.executor;
        visibilityListenerProvider = Providers.create(new VisibilityListenerFactory(visibilityScheduler, visibilityExecutor));
        // Kept in a field because the channel provider factory at the end needs the registry too,
        // beside the binding built from it here.
        LazyProvider3 registry = registryProvider = Providers.create(DeviceHelper.registry);
        registryBinding = new RegistryBinding(registry, 0);
        List visibilityIndividual = new ArrayList<>(2);
        List visibilityCollections = new ArrayList<>(1);
        visibilityCollections.add(appComponent.visibilityListenerSet);
        visibilityIndividual.add(visibilityListenerProvider);
        visibilityIndividual.add(registryBinding);
        // The visibility monitor is built from the visibility set plus settings and then wrapped
        // into a format listener, so this group must be complete before the format group below.
        visibilityFormatListener = VisibilityFormatListener.create(visibilityMonitorProvider = Providers.create(AdFactories.createVisibilityMonitor(visibilityListeners = new ProviderSet<>(visibilityIndividual, visibilityCollections, null), this.settings)));
        requestFormatListener = RequestFormatListener.create(this.requestManagerProvider);
        // Six single providers (two app format listeners, format-token, format-scheduler,
        // visibility-format, request-format) and two app collections.
        List formatIndividual = new ArrayList<>(6);
        List formatCollections = new ArrayList<>(2);
        formatIndividual.add(appComponent.formatListener);
        formatIndividual.add(appComponent.formatListener2);
        formatCollections.add(appComponent.formatListenerSet);
        formatCollections.add(appComponent.formatListenerSet2);
        formatIndividual.add(formatTokenListenerProvider);
        formatIndividual.add(this.formatSchedulerListenerProvider);
        formatIndividual.add(visibilityFormatListener);
        formatIndividual.add(requestFormatListener);
        adFormatProvider = Providers.create(FormatFactory.create(formatListeners = new ProviderSet<>(formatIndividual, formatCollections, null)));
        // The network watcher depends on settings and the core network monitor; only its analytics
        // listener wrapper joins the app analytics set, which is served through a locked listener
        // set.
        networkAnalyticsListener = NetworkAnalyticsListener.create(networkWatcherProvider = Providers.create(AdFactories.createNetworkWatcher(this.settings, appComponent.parentComponent.networkMonitorProvider)));
        List analyticsIndividual = new ArrayList<>(1);
        List analyticsCollections = new ArrayList<>(1);
        analyticsCollections.add(appComponent.analyticsListenerSet);
        analyticsIndividual.add(networkAnalyticsListener);
        analyticsProvider = Providers.create(ListenerSetFactories.createLockedSet(analyticsListeners = new ProviderSet<>(analyticsIndividual, analyticsCollections, null)));
        eventBusListenerProvider = Providers.create(EventListenerFactory.create(listenerSource, adsModuleProvider));
        requestEventListener = RequestEventListener.create(this.requestManagerProvider);
        // Six single providers (four app event listeners, the event-bus listener and the request
        // event listener) and three app collections, all feeding EventBusFactory.
        List eventIndividual = new ArrayList<>(6);
        List eventCollections = new ArrayList<>(3);
        eventIndividual.add(appComponent.eventListener);
        eventIndividual.add(appComponent.eventListener2);
        eventIndividual.add(appComponent.eventListener3);
        eventCollections.add(appComponent.eventListenerSet);
        eventCollections.add(appComponent.eventListenerSet2);
        eventCollections.add(appComponent.eventListenerSet3);
        eventIndividual.add(appComponent.eventListener4);
        eventIndividual.add(eventBusListenerProvider);
        eventIndividual.add(requestEventListener);
        eventBusProvider = Providers.create(EventBusFactory.create(eventListeners = new ProviderSet<>(eventIndividual, eventCollections, null)));
        // View state reads adViewProvider, so the view group must already exist; its callbacks
        // share listenerSource and become the metadata set's single entry.
        LazyProvider3 viewState = viewStateProvider = Providers.create(ViewStateFactory.create(adViewProvider));
        viewStateCallbacks = new ViewStateCallbacks(listenerSource, viewState);
        callbacksListenerProvider = Providers.create(CallbacksListenerFactory.create(this.schedulerProvider, appComponent.parentComponent.executor));
        ArrayList metadataIndividual = new ArrayList<>(2);
        ArrayList metadataCollections = new ArrayList<>(1);
        metadataCollections.add(appComponent.metadataListenerSet);
        metadataIndividual.add(viewStateCallbacks);
        // Like the loader set, this uses ProviderSetFactory with the individual list passed twice,
        // here with the callbacks listener provider as the extra argument.
        metadataProvider = Providers.create(ListenerSetFactories.createMetadataHolder(metadataListeners = ProviderSetFactory.create(metadataIndividual, callbacksListenerProvider, metadataIndividual, metadataCollections, null)));
        AppInfoModule appInfo = appInfoModule = new AppInfoModule(applicationInfo);
        // The app info module backs this binding, the app event listener and, further down, the
        // app info reader, session controller and channel factories.
        InfoBinding infoBinding = appInfoBinding = new InfoBinding(appInfo, 3);
        LazyProvider3<Executor> appEventExecutor = appComponent.parentComponent.executor;
        appEventListener = new AppEventListenerFactory(infoBinding, appEventExecutor);
        List appEventIndividual = new ArrayList<>(1);
        List appEventCollections = new ArrayList<>(1);
        appEventCollections.add(appComponent.appEventListenerSet);
        appEventIndividual.add(appEventListener);
        ProviderSet appEvents = appEventListeners = new ProviderSet<>(appEventIndividual, appEventCollections, null);
        appEventProvider = Providers.create(new AppEventFactory(appEvents));
        videoListenerProvider = Providers.create(VideoListenerFactory.create(this.tokenStoreProvider));
        List videoIndividual = new ArrayList<>(1);
        // The video group has no app-level collections, so an immutable empty list is passed; the
        // token-event group below does the same.
        List videoCollections = Collections.emptyList();
        videoIndividual.add(videoListenerProvider);
        videoEventProvider = Providers.create(VideoEventFactory.create(videoListeners = new ProviderSet<>(videoIndividual, videoCollections, null)));
        clickEventListenerProvider = Providers.create(AdFactories.createClickListener(this.schedulerProvider, appComponent.parentComponent.executor));
        requestClickListener = RequestClickListener.create(this.requestManagerProvider);
        List clickIndividual = new ArrayList<>(2);
        List clickCollections = new ArrayList<>(1);
        clickCollections.add(appComponent.clickEventListenerSet);
        clickIndividual.add(clickEventListenerProvider);
        clickIndividual.add(requestClickListener);
        // Unlike the other groups, ClickEventFactory is not wrapped in a provider; it is combined
        // with the token-event set into the click-event holder.
        clickEventFactory = ClickEventFactory.create(clickEventListeners = new ProviderSet<>(clickIndividual, clickCollections, null));
        tokenEventListenerProvider = Providers.create(TokenEventListenerFactory.create(this.tokenStoreProvider));
        List tokenEventIndividual = new ArrayList<>(1);
        List tokenEventCollections = Collections.emptyList();
        tokenEventIndividual.add(tokenEventListenerProvider);
        ProviderSet tokenEvents = tokenEventListeners = new ProviderSet<>(tokenEventIndividual, tokenEventCollections, null);
        clickEventHolderProvider = Providers.create(ClickEventHolderFactory.create(clickEventFactory, tokenEvents));
        ModuleInfo info = this.moduleInfo = ModuleInfo.create(adsModule);
        ModuleProviderFactory presenterSettingsSource = this.settings;
        LazyProvider3<UrlBuilder> urlBuilderProvider = appComponent.urlBuilderProvider;
        ModuleListenerFactory moduleListeners = moduleListenerFactory = new ModuleListenerFactory(presenterSettingsSource, info, urlBuilderProvider);
        // Joins module dependencies, settings, the loader and event-bus providers, app presenter
        // settings and module listeners with the shared scheduler; the channel provider factory at
        // the end receives it.
        this.presenterFactory = AdPresenterFactory.create(moduleProvider, presenterSettingsSource, adLoaderProvider, eventBusProvider, appComponent.presenterSettings, moduleListeners, this.schedulerProvider);
        ActivityBinding activity = activityBinding = new ActivityBinding(activityComponent, 2);
        InfoBinding activityInfo = activityInfoBinding = new InfoBinding(activityComponent, 2);
        ActivityModuleBinding activityModule = activityModuleBinding = new ActivityModuleBinding(activityComponent, 1);
        LazyProvider3<AdFormatHolder> formatSource = adFormatProvider;
        LazyProvider3<AdSettingsHolder> settingsSource = this.adSettingsProvider;
        LazyProvider3<Context> activityContext = appComponent.contextProvider;
        ModuleProviderFactory activitySettings = this.settings;
        InfoProvider infoProvider = appComponent.parentComponent.infoProvider;
        TrackingModule trackingModule = appComponent.trackingModule;
        // Activity state combines three activity-component bindings with the format and settings
        // holders, context, settings, core info provider and tracking; ActivityStateBinding then
        // ties it back to the activity component.
        LazyProvider3 activityState = activityStateProvider = Providers.create(new ActivityStateFactory(activity, activityInfo, activityModule, formatSource, settingsSource, activityContext, activitySettings, infoProvider, trackingModule));
        activityStateBinding = new ActivityStateBinding(activityComponent, activityState);
        ModuleProviderFactory sessionSettings = this.settings;
        this.sessionProvider = Providers.create(new SessionFactory(sessionSettings, 0));
        this.activityFormatFactory = new FormatFactory(activityComponent, 2);
        this.activityVideoBinding = new VideoBinding(activityComponent, 2);
        AppInfoModule readerSource = appInfoModule;
        InfoProvider reader = appInfoReader = new InfoProvider(readerSource, 1);
        LazyProvider3 appSession = appSessionProvider = Providers.create(new AppSessionFactory(reader, 0));
        ListenerBinding listenerBinding = appComponent.listenerBinding;
        TrackingModule sessionTracking = appComponent.trackingModule;
        LazyProvider3<Session> session = this.sessionProvider;
        AppInfoModule sessionAppInfo = appInfoModule;
        FormatFactory activityFormat = this.activityFormatFactory;
        VideoBinding activityVideo = this.activityVideoBinding;
        LazyProvider3<Executor> sessionExecutor = appComponent.parentComponent.executor;
        // Needs the session and app session providers and the activity format and video bindings
        // created just above; the router factory below takes this controller.
        this.sessionController = new SessionController(listenerBinding, sessionTracking, session, sessionAppInfo, activityFormat, activityVideo, sessionExecutor, appSession);
        DelegateProvider channel = this.channelDelegate = new DelegateProvider<>();
        ModuleInfo channelInfo = this.moduleInfo;
        channelProvider = Providers.create(new ChannelFactory(channelInfo, channel, sessionAppInfo, 0));
        ModuleInfo readerInfo = this.moduleInfo;
        DelegateProvider readerChannel = this.channelDelegate;
        AppInfoModule readerAppInfo = appInfoModule;
        channelReaderProvider = Providers.create(new ChannelReaderFactory(readerInfo, readerChannel, readerAppInfo));
        ModuleInfo writerInfo = this.moduleInfo;
        DelegateProvider writerChannel = this.channelDelegate;
        AppInfoModule writerAppInfo = appInfoModule;
        channelWriterProvider = Providers.create(new ChannelWriterFactory(writerInfo, writerChannel, writerAppInfo));
        DelegateProvider monitorChannel = this.channelDelegate;
        AppInfoModule monitorAppInfo = appInfoModule;
        channelMonitorProvider = Providers.create(new ChannelMonitorFactory(monitorChannel, monitorAppInfo, 0));
        AdConfig routerAdConfig = appComponent.adConfig;
        AppInfoModule routerAppInfo = appInfoModule;
        SessionController controller = this.sessionController;
        DelegateProvider routerChannel = this.channelDelegate;
        LazyProvider3 router;
        // The router also receives app config and the session controller; the router alias is
        // handed to setDelegate below.
        channelRouterProvider = router = Providers.create(new ChannelRouterFactory(routerAdConfig, routerAppInfo, controller, routerChannel, 0));
        AdConfig trackingAdConfig = appComponent.adConfig;
        TrackingModule bindingTracking = appComponent.trackingModule;
        TrackingBinding tracking;
        // Built from application info, app config and the tracking module; only the channel
        // provider factory consumes it.
        trackingBinding = tracking = new TrackingBinding(applicationInfo, trackingAdConfig, bindingTracking);
        DelegateProvider delegate = this.channelDelegate;
        AdPresenterFactory presenters = this.presenterFactory;
        CoreComponent channelCore = appComponent.parentComponent;
        // Resolves the channel delegate once every provider it depends on exists.
        DelegateProvider.setDelegate(delegate,
                Providers.create(ChannelProviderFactory.create(presenters, channelCore.executor, appInfoModule, activityStateBinding, this.sessionController, this.sessionProvider, appComponent.requestQueue, channelProvider, channelReaderProvider, channelWriterProvider, channelMonitorProvider, router, tracking, channelCore.taskRunner, channelCore.infoProvider, trackingAdConfig,
                appSessionProvider, registryProvider)));
    }

    @Override
    public final RequestConfig2 buildPrimaryRequest() {
        // Calls get() on nine providers on every call, in the order RequestConfig2's constructor
        // expects; the ad state comes from the parent component rather than this one.
        return new RequestConfig2(adSettingsProvider.get(), adFormatProvider.get(), adViewProvider.get(), eventBusProvider.get(), appComponent.adStateProvider.get(), metadataProvider.get(), appEventProvider.get(), videoEventProvider.get(), clickEventHolderProvider.get());
    }

    @Override
    public final RequestConfig3 buildSecondaryRequest() {
        // Same nine values in the same order as buildPrimaryRequest, packed into RequestConfig3
        // instead.
        return new RequestConfig3(adSettingsProvider.get(), adFormatProvider.get(), adViewProvider.get(), eventBusProvider.get(), appComponent.adStateProvider.get(), metadataProvider.get(), appEventProvider.get(), videoEventProvider.get(), clickEventHolderProvider.get());
    }

    @Override
    public final AdLoaderHolder getAdLoader() {
        return adLoaderProvider.get();
    }

    @Override
    public final AdViewHolder getAdPage() {
        return adViewProvider.get();
    }

    @Override
    public final AdSettingsHolder getAdSource() {
        return adSettingsProvider.get();
    }

    @Override
    public final AdFormatHolder getAdFormat() {
        return adFormatProvider.get();
    }

    @Override
    public final LockedListenerSet getAnalytics() {
        return analyticsProvider.get();
    }

    @Override
    public final ChannelProvider getLocalState() {
        // Reads the delegate set at the end of the constructor and casts its value; a value of any
        // other type throws ClassCastException.
        return (ChannelProvider) channelDelegate.get();
    }
}
