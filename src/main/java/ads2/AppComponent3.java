/*
 * Builds an application-level dependency graph. The constructor creates each provider once and
 * passes the fields it has already assigned into the factories of later providers, so the order of
 * assignments is a dependency order: moving a line above one whose field it reads would pass null
 * into that factory. The getters resolve providers on demand and cast the result to the declared
 * type. The create methods build child components and modules that receive this component, and
 * StorageModule reads several of its public fields (keyStore, idProvider, executor, contextRef)
 * directly.
 */
package ads2;

import analytics.AnalyticsFactory;
import app.net.util.HashCombiner;
import com.welvolin.profile.FieldMath;
import settings.AdSettings;
import tasks.TaskRunners;
import timing.ClockSource;
import transport.TransportSource;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AppComponent3 extends ComponentBase {
	public final AdModule adModule;
	public final ComponentModule component;
	/**
	 * Resolved by getExecutor and also fed into the eventSink and jsonSerializer factories;
	 * StorageModule hands it to its repository factory.
	 */
	public LazyProvider3<Executor> executor;
	public LazyProvider3<ThreadFactory> threadFactory;
	/**
	 * Built over threadFactory, so threadFactory must be assigned first; shared by eventSink,
	 * scheduler, threadHelper, createScheduler and getScheduledExecutor.
	 */
	public LazyProvider3<ScheduledExecutorService> scheduledExecutor;
	/**
	 * Returned by getClock; clockProvider is a separate AdClock provider built from
	 * ClockSource.INSTANCE, and getClock does not read it.
	 */
	public LazyProvider3<AdClock> clock;
	/**
	 * Comes from an AdNoOpProvider and supplies the AdSettings read by tokenCache, uploadQueue,
	 * pendingQueue, httpClientFactory, threadHelper and createScheduler.
	 */
	public LazyProvider3<AdSettings> config;
	public LazyProvider3<Analytics> analyticsFactory;
	/**
	 * Wraps analyticsFactory and in turn feeds requestCache, eventSink, graphLoader and
	 * responseCache; getDispatchers returns its value.
	 */
	public LazyProvider3<RequestQueue> queueProvider;
	public ContextModule contextModule;
	public StorageProvider storageModule;
	public LazyProvider3<ResultCache<CacheKey, RequestEntry>> requestCache;
	public LazyProvider3<ApiClient> apiClient;
	public NetworkModule networkModule;
	public LazyProvider3<String> packageName;
	public LazyProvider3<String> appVersion;
	public LazyProvider3<EventLogger> eventLogger;
	public LazyProvider3<PingSender> pingSender;
	public LazyProvider3<HostInfo> hostProvider;
	public LazyProvider3<EventSink> eventSink;
	public LazyProvider3<TransportFactory> transportFactory;
	public LazyProvider3<WorkerPool> workerPool;
	public LazyProvider3<GraphLoader> graphLoader;
	/**
	 * Supplies this component itself as a dependency, used by the scheduler and crashReporter
	 * factories and by StorageModule's repository factory.
	 */
	public InstanceSupplier contextRef;
	public LazyProvider3<AdResources> resourcesProvider;
	public ApplicationProvider applicationModule;
	public LazyProvider3<LogSink> logSink;
	public LazyProvider3<AdPreferences> preferences;
	public LazyProvider3<Dispatcher> dispatcher;
	public LazyProvider3<JsonSerializer> jsonSerializer;
	public LazyProvider3<AsyncSource<Validator>> validatorSource;
	public LazyProvider3<Scheduler> scheduler;
	public LazyProvider3<MetricsSink> metricsSink;
	public LazyProvider3<ProxyFactory> proxyFactory;
	public LazyProvider3 boundSource;
	public ProviderFactory3 lifecycleModule;
	public LazyProvider3<Schema> schemaProvider;
	public LazyProvider3<TokenCache> tokenCache;
	public LazyProvider3<AdClock> clockProvider;
	public SessionModule sessionModule;
	public LazyProvider3<WorkQueue<UploadTask>> uploadQueue;
	public StoreModule storeModule;
	public LazyProvider3<WorkQueue<PendingTask>> pendingQueue;
	public LazyProvider3<HttpClient> httpClientFactory;
	public ProviderFactory4 crashReporter;
	public ReporterFactory reporterModule;
	public LazyProvider3<HashMap<String, EventHandler>> handlerRegistry;
	public LazyProvider3<DispatchTarget> dispatcherProvider;
	public LazyProvider3<ResultCache<CacheKey, ResponseEntry>> responseCache;
	public ScopedProviderFactory viewModule;
	public LazyProvider3<AdRenderer> adRenderer;
	public NavigationProvider navigationModule;
	public ProviderDelegate routerModule;
	public ThreadHelper threadHelper;
	/**
	 * StorageModule passes keyStore and idProvider to its AdStorage and keyStore to its cache
	 * factory, so both must be assigned before a StorageModule is built from this component.
	 */
	public LazyProvider3<KeyRegistry> keyStore;
	public LazyProvider3<IdSource> idProvider;
	public LazyProvider3<AdCookieStore> cookieStore;

	public AppComponent3(ComponentModule component, AdModule adModule, AdContext adContext, TransportSource provider, WorkerExecutor clock) {
		this.adModule = adModule;
		this.component = component;
		this.executor = ScopedProviders.of(ExecutorFactory.INSTANCE);
		this.threadFactory = ScopedProviders.of(HashCombiner.THREAD_FACTORY);
		this.scheduledExecutor = ScopedProviders.of(new ScheduledExecutorFactory(this.threadFactory, 0));
		this.clock = ScopedProviders.of(ClockFactory.INSTANCE);
		this.config = ScopedProviders.of(new AdNoOpProvider());
		this.analyticsFactory = ScopedProviders.of(AnalyticsFactory.INSTANCE);
		this.queueProvider = ScopedProviders.of(new OptionalProvider(this.analyticsFactory, 1));
		this.contextModule = new ContextModule(component, 0);
		this.storageModule = new StorageProvider(component, 0);
		this.requestCache = ScopedProviders.of(new RequestCacheFactory(this.queueProvider));
		// One runner instance is shared by apiClient, pingSender, workerPool, preferences,
		// validatorSource and storeModule.
		TaskRunner serverResponseConverter = TaskRunners.DEFAULT;
		this.apiClient = ScopedProviders.of(new ApiClientFactory(serverResponseConverter, 1));
		this.networkModule = new NetworkModule(component, 0);
		this.packageName = ScopedProviders.of(new PackageNameFactory(component, 0));
		this.appVersion = ScopedProviders.of(new AppVersionFactory(component, 0));
		// The only provider here wrapped with SingleUseProviders.of rather than
		// ScopedProviders.of; it takes appVersion, so appVersion must be assigned first.
		this.eventLogger = SingleUseProviders.of(new EventLoggerFactory(this.appVersion, 0));
		// pingSender reads eventLogger, contextModule and storageModule, and is itself consumed by
		// hostProvider, dispatcher and, through dispatcher, jsonSerializer and metricsSink.
		this.pingSender = ScopedProviders.of(new PingSenderFactory(serverResponseConverter, this.eventLogger, this.contextModule, this.storageModule, 1));
		this.hostProvider = ScopedProviders.of(new PairedFactory(this.packageName, this.pingSender, 2));
		this.eventSink = ScopedProviders.of(new EventSinkFactory(this.executor, this.contextModule, this.networkModule, this.queueProvider, this.scheduledExecutor, this.hostProvider, this.storageModule));
		this.transportFactory = ScopedProviders.of(new TransportFactoryProvider(provider, 0));
		this.workerPool = ScopedProviders.of(new WorkerPoolFactory(serverResponseConverter, 1));
		// Takes eight earlier providers, so it has to stay below all of them; getGraphLoader
		// resolves it.
		this.graphLoader = ScopedProviders.of(new GraphLoaderFactory(this.contextModule, this.storageModule, this.queueProvider, this.requestCache, this.apiClient, this.eventSink, this.transportFactory, this.workerPool));
		// Must be assigned before scheduler and crashReporter, whose constructors take this field.
		this.contextRef = (InstanceSupplier) InstanceSupplier.of(this);
		this.resourcesProvider = ScopedProviders.of(new ResourcesFactory(component, 0));
		this.applicationModule = new ApplicationProvider(adModule, 0);
		// SinkFactory is used twice with different inputs and trailing ints: over contextModule
		// for logSink and over pingSender for dispatcher.
		this.logSink = ScopedProviders.of(new SinkFactory(this.contextModule, 1));
		this.preferences = ScopedProviders.of(new PreferencesFactory(serverResponseConverter, this.eventLogger, 3));
		this.dispatcher = ScopedProviders.of(new SinkFactory(this.pingSender, 0));
		// jsonSerializer depends on eight earlier values, including the plain module objects
		// applicationModule, contextModule and storageModule.
		this.jsonSerializer = ScopedProviders.of(new JsonSerializerFactory(this.contextModule, this.executor, this.resourcesProvider, this.storageModule, this.applicationModule, this.logSink, this.preferences, this.dispatcher));
		// Pairs jsonSerializer with the shared runner; getValidators resolves it, and scheduler
		// takes it as an input.
		this.validatorSource = ScopedProviders.of(new PairedFactory(this.jsonSerializer, serverResponseConverter, 0));
		this.scheduler = ScopedProviders.of(new SchedulerFactory(this.contextRef, this.contextModule, this.resourcesProvider, this.storageModule, this.validatorSource, this.scheduledExecutor));
		this.metricsSink = ScopedProviders.of(new MetricsSinkFactory(this.contextModule, this.logSink, this.eventLogger, this.dispatcher, 1));
		this.proxyFactory = ScopedProviders.of(new ProxyFactoryProvider(component, 0));
		this.boundSource = ScopedProviders.of(new BoundSourceFactory(this.contextModule, 1));
		this.lifecycleModule = new ProviderFactory3(adModule, 0);
		this.schemaProvider = ScopedProviders.of(new SchemaFactory(this.contextModule, this.storageModule, this.proxyFactory));
		// ReporterFactory here wraps config with trailing 1, while reporterModule below builds the
		// same class over contextModule with trailing 0.
		this.tokenCache = ScopedProviders.of(new ReporterFactory(this.config, 1));
		this.clockProvider = ScopedProviders.of(ClockSource.INSTANCE);
		this.sessionModule = new SessionModule(this.contextModule);
		this.uploadQueue = ScopedProviders.of(new PairedFactory(this.sessionModule, this.config, 3));
		this.storeModule = new StoreModule(serverResponseConverter, this.contextModule, 2);
		this.pendingQueue = ScopedProviders.of(new PendingQueueFactory(this.storeModule, this.config, 1));
		this.httpClientFactory = ScopedProviders.of(new HttpClientFactory(this.config, 1));
		this.crashReporter = new ProviderFactory4(component, this.contextRef);
		this.reporterModule = new ReporterFactory(this.contextModule, 0);
		this.handlerRegistry = ScopedProviders.of(HandlerRegistryFactory.INSTANCE);
		this.dispatcherProvider = ScopedProviders.of(DispatcherProviderFactory.INSTANCE);
		this.responseCache = ScopedProviders.of(new ResponseCacheFactory(component, this.queueProvider, 0));
		this.viewModule = new ScopedProviderFactory(adModule, 0);
		this.adRenderer = ScopedProviders.of(new AdRendererFactory(adContext, this.contextModule, this.storageModule));
		this.navigationModule = new NavigationProvider(adModule, 0);
		this.routerModule = new ProviderDelegate(adModule, 0);
		// threadHelper is a plain object built directly from the two providers rather than wrapped
		// in ScopedProviders.of.
		this.threadHelper = new ThreadHelper(this.scheduledExecutor, this.config);
		this.keyStore = ScopedProviders.of(FieldMath.helper);
		this.idProvider = ScopedProviders.of(IdProviderFactory.INSTANCE);
		// Reuses ScheduledExecutorFactory, here over contextModule with trailing 1, instead of the
		// threadFactory form used for scheduledExecutor.
		this.cookieStore = ScopedProviders.of(new ScheduledExecutorFactory(this.contextModule, 1));
	}

	@Override
	public final LockOwner createScheduler() {
		// Each call resolves the executor and settings and builds a new LockOwner, so separate
		// calls do not share one instance.
		ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.scheduledExecutor.get();
		AdSettings config = (AdSettings) this.config.get();
		return new LockOwner(scheduledExecutorService, config);
	}

	@Override
	public final AppComponent5 createRequest(RequestSupplier supplier) {
		// Like every create method below, returns a new object on each call with this component as
		// its parent, so it can reach the providers above.
		return new AppComponent5(this, supplier);
	}

	@Override
	public final Executor getExecutor() {
		return (Executor) this.executor.get();
	}

	@Override
	public final ScheduledExecutorService getScheduledExecutor() {
		return (ScheduledExecutorService) this.scheduledExecutor.get();
	}

	@Override
	public final Executor getIoExecutor() {
		// Unlike the other getters, this reads no field and returns TaskRunner's static executor.
		return TaskRunner.executor();
	}

	@Override
	public final RequestQueue getDispatchers() {
		return (RequestQueue) this.queueProvider.get();
	}

	@Override
	public final GraphLoader getGraphLoader() {
		return (GraphLoader) this.graphLoader.get();
	}

	@Override
	public final AdComponentBuilder createIpModule() {
		return new AdComponentBuilder(this);
	}

	@Override
	public final BpModule createBpModule() {
		return new BpModule(this);
	}

	@Override
	public final ApModule createApModule() {
		return new ApModule(this);
	}

	@Override
	public final GpModule createGpModule() {
		return new GpModule(this);
	}

	@Override
	public final MpModule createMpModule() {
		return new MpModule(this);
	}

	@Override
	public final QpModule createQpModule() {
		return new QpModule(this);
	}

	@Override
	public final ComponentBuilder createToModule() {
		return new ComponentBuilder(this);
	}

	@Override
	public final UpModule createUpModule() {
		return new UpModule(this);
	}

	@Override
	public final SpModule createSpModule() {
		return new SpModule(this);
	}

	@Override
	public final DelayedPost createVpModule() {
		return new DelayedPost(this);
	}

	@Override
	public final Scheduler getScheduler() {
		// The scheduler was built from contextRef, so resolving it can hand this component back
		// into its construction.
		return (Scheduler) this.scheduler.get();
	}

	@Override
	public final MetricsSink getMetricsSink() {
		return (MetricsSink) this.metricsSink.get();
	}

	@Override
	public final AsyncSource<Validator> getValidators() {
		return (AsyncSource) this.validatorSource.get();
	}

	public final AdClock getClock() {
		return (AdClock) this.clock.get();
	}
}
