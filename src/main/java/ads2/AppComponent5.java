/*
 * Builds the object graph for request signals and ties the request stages to a signal pipeline.
 * The constructor creates signal factories in dependency order from the shared AppComponent3 and
 * the RequestModule. It then puts four stage providers into an ordered map, builds stage listeners
 * over that map, and wraps them into the pipeline. c() hands out that pipeline, while a() and b()
 * build fresh signal sources from appModule.config on every call.
 */
package ads2;

import android.content.pm.PackageInfo;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import concurrent.ExecutorFactories;
import app.concurrent.FieldMath;
import modules.Factories;
import iterable.IterableFileUtils;
import signals.HashUtils;
import kotlin.collections.MapsKt;

public final class AppComponent5 {
    public final AppComponent3 appContext;
    public final RequestModule appModule;
    public TimedSignalFactory timedSignalFactory;
    public RequestFieldFactory requestFieldFactory;
    public ContextSignalFactory contextSignalFactory;
    public RequestOptionFactory requestOptionFactory;
    public ProxySignalFactory proxySignalFactory;
    public BackgroundSignalFactory backgroundSignalFactory;
    public ExecutorSignalFactory executorSignalFactory;
    public RequestFlagFactory requestFlagFactory;
    public RequestValueFactory requestValueFactory;
    public LifecycleSignalFactory lifecycleSignalFactory;
    public ScheduledValueFactory scheduledValueFactory;
    public VoProvider voProvider;
    public RequestSettingFactory requestSettingFactory;
    public LazyProvider3<StageHandler> gmsSignalsStage;
    public LazyProvider3<StageHandler> buildUrlStage;
    public LazyProvider3<StageHandler> httpStage;
    public LazyProvider3<StageHandler> preProcessStage;
    public ProviderMap stageMap;
    public LazyProvider3<Set<ListenerPair<StageListener>>> stageListeners;
    public ProviderSet listenerSet;
    public ListenerSetFactory listenerSetFactory;
    public LazyProvider3<SignalPipeline> signalPipeline;

    /**
     * Order matters here: requestFieldFactory feeds the context and executor signal factories,
     * requestOptionFactory feeds the proxy factory, and the flag and value factories feed the
     * lifecycle factory. Each must exist before the factory that takes it.
     */
    public AppComponent5(AppComponent3 appComponent3, RequestModule requestModule) {
        this.appContext = appComponent3;
        this.appModule = requestModule;
        final TimeSourceFactory timeSource = CoreFactories.timeSource;
        final ContextFactory contextModule = appComponent3.contextModule;
        final LazyProvider3<ScheduledExecutorService> scheduledExecutor = appComponent3.scheduledExecutor;
        final ExecutorModuleFactory executorFactory = Factories.executorFactory;
        this.timedSignalFactory = new TimedSignalFactory(timeSource, contextModule, scheduledExecutor, executorFactory, 1);
        final RequestFieldFactory requestFieldFactory = new RequestFieldFactory(requestModule, 1);
        this.requestFieldFactory = requestFieldFactory;
        this.contextSignalFactory = new ContextSignalFactory(contextModule, requestFieldFactory);
        final RequestOptionFactory requestOptionFactory = new RequestOptionFactory(requestModule, 1);
        this.requestOptionFactory = requestOptionFactory;
        final LazyProvider3<ProxyInfo> proxyFactory = appComponent3.proxyFactory;
        this.proxySignalFactory = new ProxySignalFactory(requestOptionFactory, contextModule, proxyFactory, scheduledExecutor);
        final BackgroundFactory background = IterableFileUtils.instance;
        this.backgroundSignalFactory = new BackgroundSignalFactory(background, executorFactory, contextModule, 1);
        final TaskSourceFactory lightweight = ExecutorFactories.lightweight;
        this.executorSignalFactory = new ExecutorSignalFactory(lightweight, executorFactory, requestFieldFactory, 0);
        final RequestFlagFactory requestFlagFactory = new RequestFlagFactory(requestModule, 1);
        this.requestFlagFactory = requestFlagFactory;
        final RequestValueFactory requestValueFactory = new RequestValueFactory(requestModule, 2);
        this.requestValueFactory = requestValueFactory;
        final LifecycleTracker lifecycleModule = appComponent3.lifecycleModule;
        this.lifecycleSignalFactory = new LifecycleSignalFactory(lifecycleModule, scheduledExecutor, requestFlagFactory, requestValueFactory, 1);
        final ValueSourceFactory valueSource = FieldMath.instance;
        this.scheduledValueFactory = new ScheduledValueFactory(valueSource, scheduledExecutor, contextModule, 0);
        this.voProvider = new VoProvider();
        this.requestSettingFactory = new RequestSettingFactory(requestModule, 1);
        // The wrapped stage providers are stored in fields and then reused as the map values
        // below, so the fields and the stage map hold the same provider objects.
        this.gmsSignalsStage = CachedProvider.of(HashUtils.PROVIDER);
        this.buildUrlStage = CachedProvider.of(CoreFactories.buildUrlStage);
        this.httpStage = CachedProvider.of(HttpStageFactory.INSTANCE);
        this.preProcessStage = CachedProvider.of(PreProcessStageFactory.INSTANCE);
        final int mapMarker = ProviderMap.MAP_MARKER;
        // LinkedHashMap keeps insertion order, so the entries stay as GMS_SIGNALS, BUILD_URL,
        // HTTP, PRE_PROCESS. MapsKt.mapCapacity(4) sizes the table so that four entries need no
        // rehash.
        final AbstractMap map = new LinkedHashMap<>(MapsKt.mapCapacity(4));
        final StageType gmsSignals = StageType.GMS_SIGNALS;
        final LazyProvider3<StageHandler> gmsSignalsStage = this.gmsSignalsStage;
        // Every key and provider is checked before its put. A null stage field throws
        // NullPointerException with the message "key" or "provider" instead of entering the map.
        Objects.requireNonNull(gmsSignals, "key");
        Objects.requireNonNull(gmsSignalsStage, "provider");
        map.put(gmsSignals, gmsSignalsStage);
        final StageType buildUrl = StageType.BUILD_URL;
        final LazyProvider3<StageHandler> buildUrlStage = this.buildUrlStage;
        Objects.requireNonNull(buildUrl, "key");
        Objects.requireNonNull(buildUrlStage, "provider");
        map.put(buildUrl, buildUrlStage);
        final StageType http = StageType.HTTP;
        final LazyProvider3<StageHandler> httpStage = this.httpStage;
        Objects.requireNonNull(http, "key");
        Objects.requireNonNull(httpStage, "provider");
        map.put(http, httpStage);
        final StageType preProcess = StageType.PRE_PROCESS;
        final LazyProvider3<StageHandler> preProcessStage = this.preProcessStage;
        Objects.requireNonNull(preProcess, "key");
        Objects.requireNonNull(preProcessStage, "provider");
        map.put(preProcess, preProcessStage);
        // The map is kept both in the field and in a local so that the listener factory on the
        // next lines gets the finished map.
        final ProviderMap stageMap = this.stageMap = new ProviderMap<>(map, null);
        final RequestSettingFactory requestSettingFactory = this.requestSettingFactory;
        final ContextFactory listenerContext = appComponent3.contextModule;
        // Stage listeners need the setting factory, the context module and the complete stage map,
        // so this must follow all four puts.
        this.stageListeners = CachedProvider.of(new StageListenerFactory(requestSettingFactory, listenerContext, stageMap));
        final int setMarker = ProviderSet.SET_MARKER;
        // The ProviderSet gets an empty first list and a one-element second list holding only
        // stageListeners.
        final List emptyProviders = Collections.emptyList();
        final List setProviders = new ArrayList<>(1);
        setProviders.add(this.stageListeners);
        final ListenerSetFactory listenerSetFactory = this.listenerSetFactory = ListenerSetFactory.create(this.listenerSet = new ProviderSet<>(emptyProviders, setProviders, null));
        // Built last, because it needs the listener set factory, which in turn needs the stage
        // listeners.
        this.signalPipeline = CachedProvider.of(ExecutorSignalFactory.create(appComponent3.scheduledExecutor, listenerSetFactory));
    }

    /**
     * Returns whatever the signalPipeline provider gives; the provider was built once in the
     * constructor.
     */
    public final SignalPipeline c() {
        return this.signalPipeline.get();
    }

    /**
     * Builds a new source on each call, with a new InfoReader and an executor from
     * provideExecutor. A null string from the config extras throws before the source is built.
     */
    public final PackageSignalSource b() {
        final InfoReader infoReader = new InfoReader();
        final ListeningExecutor executor = ExecutorModuleFactory.provideExecutor();
        final String string = this.appModule.config.extras.getString("");
        Objects.requireNonNull(string, "Cannot return null from a non-@Nullable @Provides method");
        final PackageInfo packageInfo = this.appModule.config.packageInfo;
        return new PackageSignalSource(infoReader, executor, string, packageInfo);
    }

    /**
     * A null key list throws NullPointerException with the same message as b(); otherwise the list
     * is passed to the new source as is.
     */
    public final KeyListSource a() {
        final HashUtils hashUtils = new HashUtils();
        final ListeningExecutor executor = ExecutorModuleFactory.provideExecutor();
        final List<String> keys = this.appModule.config.keys;
        if (keys == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new KeyListSource(hashUtils, executor, keys);
    }
}
