/*
 * Holds the chat client's process-wide state in static fields and drives its start-up. initialize
 * sets the log level, executor, lifecycle and network listeners, and builds or reuses the
 * ChatMain; it then either queues the local database setup or runs without a cache. chatMain and
 * cacheReady together decide isInitialized, and requireInstance is the gate the other entry points
 * pass through, so initialize must have produced a ChatMain before they are called. Results reach
 * callers only through handlers posted with EventBus2.post, using the small Function1 callback
 * classes. Cache clearing runs on its own short-lived thread and is refused while an initialized
 * instance uses local caching.
 */
package app.notification;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;


import kotlin.Pair;
import kotlin.Unit;
import app.cache.LocalCacheHolder;
import app.cache2.LocalCacheConfig;
import app.channel.GroupChannel;
import app.channel.MessageType;
import app.channel2.ChannelManager;
import app.collection.GroupChannelMessageCollection;
import kotlin.collections.CollectionsKt;
import app.concurrent.TimeHelper;
import app.connection.ConnectionStateManager;
import app.connection.state.ConnectedState;
import app.connection.state.ConnectingState;
import app.connection.state.InitializedState;
import app.connection.state.InternalDisconnectedState;
import app.connection.state.LogoutState;
import app.connection.state.ReconnectWaitState;
import app.connection.state.ReconnectingState;
import app.connection.state.UninitializedState;
import app.context2.ChatMain;
import app.context2.SyncContext;
import app.stat.StatCollector;
import com.sendbird.android.internal.message.MessageManager;
import app.events.EventBus2;
import app.util.LoopBound;
import app.filter2.InitParams;
import app.filter2.MessageCollectionCreateParams;
import app.filter2.MessageListParams;
import kotlin.jvm.functions.Function1;
import app.handler.ClearCacheHandler;
import app.handler.GcmTokenHandler;
import app.handler.InitHandler;
import app.handler.MessageCollectionHandler;
import kotlin.jvm.internal.Lambda;
import app.log2.LogLevel;
import app.log2.Logger2;
import app.message.model.ReplyType;
import app.messagecache.CacheMode;
import app.messagecache.PreferencesInitializer;
import app.messagecache.SqliteMessageDatabase;
import app.network.ApplicationStateHandler;
import app.network.NetworkReceiver;
import app.params.MessageParamsResolver;
import app.message.filter.FilterOptions;
import app.push.PushTokenType;
import app.state.ChatState;
import kotlin.text.StringsKt;
import app.threads.NamedThreadFactory;
import channel.member.CurrentUser;
import chat.response.PreferenceStore;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.network.connection.state.SocketConnectionState;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;

import android.database.sqlite.SQLiteDatabaseCorruptException;

public final class ChatCore {
    /**
     * Set by initialize to the receiver it registered; the corrupt-database path in
     * initLocalDatabase reads it to unregister the matching callback or receiver.
     */
    public static NetworkReceiver networkMonitor;

    /**
     * Single-thread executor from the latest full initialize, shut down and replaced on each
     * rebuild. Tasks submitted to it run one at a time, in submission order.
     */
    public static ExecutorService executor;

    /**
     * Null until initialize builds it, and set back to null on an app id change or a corrupt
     * database; requireInstance throws while it is null.
     */
    public static ChatMain chatMain;

    /**
     * False while the local database is being set up, true once it is ready or caching is off;
     * volatile because initLocalDatabase sets it on the executor thread.
     */
    public static volatile boolean cacheReady;

    /**
     * The one instance that the non-static methods are called on.
     */
    public static final ChatCore INSTANCE = new ChatCore();

    /**
     * Registered with the Application in initialize and unregistered on the corrupt-database path.
     */
    public static final ApplicationStateHandler activityCallbacks = new ApplicationStateHandler();

    /** What outlives one init: the factory the chat connection's sockets are opened with. */
    public static final LocalCacheHolder localCache = new LocalCacheHolder();

    public static ChatState chatState = new ChatState();

    /**
     * Deletes the local database and its preferences on a new one-thread executor named sb_ccm,
     * then reports to the handler. While an instance is initialized with local caching on, it
     * refuses and posts ClearCacheUninitCallback instead. initialize passes null as the handler
     * when caching is off.
     */
    public static final void clearCachedData(Context context, ClearCacheHandler clearCacheHandler) {
        StringBuilder append = new StringBuilder().append("clearCachedData(). initialized: ");
        ChatCore instance = ChatCore.INSTANCE;
        StringBuilder builder = append.append(isInitialized()).append(", useCache: ");
        ChatMain main = chatMain;
        // useCache stays null in the log line when there is no ChatMain or config yet.
        Boolean useCache = null;
        if (main != null) {
            SyncContext config = main.config;
            if (config != null) {
                useCache = config.getUseLocalCaching();
            }
        }
        Logger2.debug(builder.append(useCache).toString());
        // Both conditions must hold to refuse, so clearing goes ahead before init or with caching
        // turned off.
        if (isInitialized() && instance.requireInstance(true).config.getUseLocalCaching()) {
            Logger2.warn("clearCachedData() should be called before initializing the SDK.");
            EventBus2.post(clearCacheHandler, ClearCacheUninitCallback.INSTANCE);
            return;
        }
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("sb_ccm"));
        newSingleThreadExecutor.submit(() -> {
            // clearCachedDataBlocking returns null when the file is gone and an exception
            // otherwise; onError receives that value in both cases.
            SendbirdException error = INSTANCE.clearCachedDataBlocking(context);
            EventBus2.post(clearCacheHandler, handler -> {
                handler.onError(error);
                return Unit.INSTANCE;
            });
        });
        // shutdown lets the submitted task finish and then ends the thread, so each call creates
        // and releases its own executor.
        newSingleThreadExecutor.shutdown();
    }

    /**
     * Builds a message collection from a new MessageListParams filled from the caller's fields,
     * with inclusive forced to false, and registers it in the channel manager's collections. It
     * needs a ChatMain, so it throws through requireInstance before initialize.
     */
    public static final GroupChannelMessageCollection createMessageCollection(MessageCollectionCreateParams messageCollectionCreateParams) {
        MessageListParams originalParams = messageCollectionCreateParams.messageListParams;
        int previousResultSize = originalParams.previousResultSize;
        int nextResultSize = originalParams.nextResultSize;
        MessageType messageTypeFilter = originalParams.messageType;
        String customType = originalParams.customType;
        Collection<String> customTypes = originalParams.getCustomTypes();
        List<String> userIds = originalParams.userIds;
        boolean includeReactions = originalParams.includeReactions;
        boolean includeThreadInfo = originalParams.messagePayloadFilter.includeThreadInfo;
        FilterOptions messagePayloadFilter = originalParams.messagePayloadFilter;
        ReplyType replyType = originalParams.replyType;
        MessageListParams params = new MessageListParams();
        params.previousResultSize = previousResultSize;
        params.nextResultSize = nextResultSize;
        params.messageType = messageTypeFilter;
        // toMutableList gives the new params their own list; a null list stays null.
        params.setUserIds(userIds == null ? null : CollectionsKt.toMutableList(userIds));
        params.includeReactions = includeReactions;
        params.messagePayloadFilter.includeThreadInfo = includeThreadInfo;
        params.messagePayloadFilter = FilterOptions.copy(messagePayloadFilter);
        params.replyType = replyType;
        params.inclusive = false;
        // The resolver chooses between the collection of custom types and the single custom type;
        // only non-null results are written to the new params.
        Pair resolve = MessageParamsResolver.resolve(originalParams.getCustomTypes(), customTypes, originalParams.customType, customType);
        Collection resolvedCustomTypes = (Collection) resolve.getFirst();
        String resolvedCustomType = (String) resolve.getSecond();
        if (resolvedCustomTypes != null) {
            params.setCustomTypes(CollectionsKt.toMutableList(resolvedCustomTypes));
        }
        if (resolvedCustomType != null) {
            params.customType = resolvedCustomType;
        }
        GroupChannel channel = messageCollectionCreateParams.channel;
        long startingPoint = messageCollectionCreateParams.startingPoint;
        MessageCollectionHandler messageCollectionHandler = messageCollectionCreateParams.messageCollectionHandler;
        ChannelManager localCachingManager = INSTANCE.requireInstance(true).getChannelManager();
        Objects.requireNonNull(localCachingManager);
        // Sizes of zero or below fall back to 40. For example, previousResultSize 0 or -5 becomes
        // 40, while 25 is kept.
        if (params.previousResultSize <= 0) {
            Logger2.warn("-- warning (previous size is set the default value)");
            params.previousResultSize = 40;
        }
        if (params.nextResultSize <= 0) {
            Logger2.warn("-- warning (next size is set the default value)");
            params.nextResultSize = 40;
        }
        SyncContext syncContext = localCachingManager.getContext();
        MessageManager channelManager = localCachingManager.getMessageManager();
        CurrentUser currentUser = syncContext.currentUser;
        String userId;
        // A missing current user or user id gives the placeholder no_user.
        if (currentUser == null || (userId = currentUser.getUserId()) == null) {
            userId = "no_user";
        }
        StatCollector messageSender = localCachingManager.getStatCollector();
        GroupChannelMessageCollection collection = new GroupChannelMessageCollection(syncContext, localCachingManager, channelManager, userId, channel, params, startingPoint, messageSender);
        // instanceof on the declared type is false only for null, so a null handler is simply not
        // set.
        if (messageCollectionHandler instanceof MessageCollectionHandler) {
            collection.setHandler(messageCollectionHandler);
        }
        // The add is done under the collections list's lock, so it does not interleave with other
        // code that takes that lock.
        synchronized (localCachingManager.collections) {
            localCachingManager.collections.add(collection);
        }
        return collection;
    }

    /**
     * Maps the socket state to OPEN, CONNECTING or CLOSED, and gives CLOSED before init or when
     * there is no manager or state. For example, ReconnectWaitState gives CONNECTING. Any other
     * state type throws NoWhenBranchMatchedException, so a new state class must be placed in one
     * of the groups.
     */
    public static final ConnectionState2 getConnectionState() {
        ChatCore instance = ChatCore.INSTANCE;
        ConnectionState2 connectionState;
        if (!isInitialized()) {
            connectionState = ConnectionState2.CLOSED;
        } else {
            ConnectionStateManager connectionStateManager = instance.requireInstance(true).getLocalCacheManager();
            SocketConnectionState currentState = null;
            if (connectionStateManager != null) {
                AtomicReference<SocketConnectionState> stateRef = connectionStateManager.stateRef;
                if (stateRef != null) {
                    currentState = stateRef.get();
                }
            }
            if (currentState instanceof ConnectedState) {
                connectionState = ConnectionState2.OPEN;
            } else if ((currentState instanceof ConnectingState) || (currentState instanceof ReconnectingState) || (currentState instanceof ReconnectWaitState)) {
                connectionState = ConnectionState2.CONNECTING;
            } else {
                if (!((currentState instanceof InitializedState) || (currentState instanceof InternalDisconnectedState) || (currentState instanceof UninitializedState) || (currentState instanceof LogoutState) || currentState == null)) {
                    throw new NoWhenBranchMatchedException();
                }
                connectionState = ConnectionState2.CLOSED;
            }
        }
        return connectionState;
    }

    /**
     * Throws through requireInstance before initialize.
     */
    public static final CurrentUser getCurrentUser() {
        return INSTANCE.requireInstance(true).config.currentUser;
    }

    /**
     * Registers the token with type GCM and both flags false; the result reaches the handler
     * through ChannelResultForwarder.
     */
    public static final void registerGcmToken(String gcmRegToken, GcmTokenHandler gcmTokenHandler) {
        INSTANCE.requireInstance(true).handlerRegistry.registerToken(PushTokenType.GCM, gcmRegToken, false, false, new ChannelResultForwarder(gcmTokenHandler));
    }

    /**
     * Runs on the executor. It starts the database init and blocks, for up to 60 seconds, until
     * onCompleted counts the latch down; it then stores the app id and cipher flag, marks
     * cacheReady and posts success. A corrupt database tears the whole instance down and reports
     * failure. Any other error, including the timeout, switches to no-cache mode and clears the
     * cached data.
     */
    public static final Unit initLocalDatabase(ChatMain chatMainInstance, Context context, String appId, InitHandler initHandler) {
        try {
            // A count of one, released only by onCompleted.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            Context applicationContext = context.getApplicationContext();
            DBInitHandler dBInitHandler = new DBInitHandler() {
                @Override
                public final void onUpgrade(int oldVersion, int newVersion) {
                    Logger2.info(">> onUpgrade, oldVersion=" + oldVersion + ", newVersion=" + newVersion);
                    // The upgrade is reported to the init handler as it happens; success still
                    // waits for onCompleted.
                    EventBus2.post(initHandler, DatabaseUpgradeCallback.INSTANCE);
                }

                @Override
                public final void onCompleted() {
                    Logger2.info(">> SendbirdChat database onCompleted");
                    countDownLatch.countDown();
                }

                @Override
                public final void onCreate() {
                    Logger2.info(">> SendbirdChat database onCreate");
                }

                @Override
                public final void onStarted() {
                    Logger2.info(">> SendbirdChat database onStarted");
                }

                @Override
                public final void onOpened() {
                    Logger2.info(">> SendbirdChat database has been opened");
                }

                @Override
                public final int getDbVersion() {
                    return DBInitHandler.DefaultImpls.getDbVersion(this);
                }

                @Override
                public final String getDbName() {
                    return DBInitHandler.DefaultImpls.getDbName(this);
                }
            };
            ChannelManager localCachingManager = chatMainInstance.getChannelManager();
            Objects.requireNonNull(localCachingManager);
            localCachingManager.getDb().init(applicationContext, dBInitHandler);
            // await returns false on timeout, which throws into the catch below and takes the
            // non-corrupt branch.
            if (!countDownLatch.await(60L, TimeUnit.SECONDS)) {
                throw new SendbirdException("Db initialize took more than 60 seconds.", 800700);
            }
            PreferenceStore preferenceStore = PreferenceStore.databaseSettings;
            // The stored app id lets a later initialize notice an app change and clear this cache.
            preferenceStore.putString2("KEY_CURRENT_APPID", appId);
            // A null localCacheConfig throws here; the catch below then turns caching off.
            Objects.requireNonNull(chatMainInstance.config.localCacheConfig);
            // The cipher flag is always stored as false on this path.
            preferenceStore.putBoolean("KEY_SQLCIPHER_ENABLED", false);
            // Set before the success post, so isInitialized already holds when the handler is
            // reached.
            cacheReady = true;
            EventBus2.post(initHandler, DatabaseReadyCallback.INSTANCE);
        } catch (Throwable exc) {
            // Corruption takes the teardown path: destroy the ChatMain, unregister the lifecycle
            // and network listeners, drop chatMain, then report failure.
            if (exc instanceof SQLiteDatabaseCorruptException) {
                ChatMain currentMain = chatMain;
                if (currentMain != null) {
                    currentMain.destroy();
                }
                ChatMain currentMain2 = chatMain;
                if (currentMain2 != null) {
                    SyncContext syncContext = currentMain2.config;
                    if (syncContext != null) {
                        Context context2 = syncContext.context;
                        if (context2 != null) {
                            Application application = context2 instanceof Application ? (Application) context2 : null;
                            if (application != null) {
                                application.unregisterActivityLifecycleCallbacks(activityCallbacks);
                            }
                            NetworkReceiver monitor = networkMonitor;
                            if (monitor != null) {
                                // API 26 and above unregister the network callback; older versions
                                // unregister the broadcast receiver.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    monitor.connectivityManager.unregisterNetworkCallback(monitor.networkCallback);
                                } else {
                                    context2.unregisterReceiver(monitor.networkReceiver);
                                }
                            }
                        }
                    }
                }
                // With chatMain null, requireInstance throws and isInitialized is false until
                // initialize runs again.
                chatMain = null;
                Logger2.warn("++ SQLiteDatabaseCorruptException occurred. It's highly likely that the password was wrong:\n" + Log.getStackTraceString(exc));
                // Captures exc, so the handler's failure wraps the original exception with code
                // 800700.
                final class CorruptDatabaseCallback extends Lambda implements Function1 {
                    CorruptDatabaseCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        InitHandler handler = (InitHandler) obj;
                        handler.onFailure(new SendbirdException(exc, 800700));
                        return Unit.INSTANCE;
                    }
                }
                EventBus2.post(initHandler, new CorruptDatabaseCallback());
                return Unit.INSTANCE;
            }
            // Other failures keep the instance but turn caching off first. That makes
            // isInitialized-with-cache false, so the clearCachedData call below is not refused;
            // the init handler and exception are passed along through ThrowableForwarder.
            Logger2.warn("++ Changing to useLocalCache=false mode from exception:\n" + Log.getStackTraceString(exc));
            chatMainInstance.config.setUseLocalCaching(false);
            clearCachedData(context, new ThrowableForwarder(initHandler, exc));
        }
        return Unit.INSTANCE;
    }

    /**
     * Stops the database caching jobs, closes the pending cache, deletes sendbird_master.db and
     * resets the database preferences, all on the calling thread. It returns null when the file
     * was deleted or absent. It returns an exception with code 800700 when delete returned false,
     * and one with code 0 wrapping anything thrown.
     */
    public final SendbirdException clearCachedDataBlocking(Context context) {
        Logger2.info("clearCachedDataBlocking");
        LoopBound success;
        try {
            ChatMain main = chatMain;
            if (main != null) {
                main.stopLocalCachingJobs(CacheMode.DB_ONLY);
                main.pendingCache.close();
            }
            Logger2.info("deleteDatabase()");
            File databasePath = context.getDatabasePath("sendbird_master.db");
            boolean deleted;
            if (databasePath.exists()) {
                Logger2.info("deleteDatabase() dbFile exists");
                deleted = databasePath.delete();
            } else {
                Logger2.info("deleteDatabase() dbFile doesn't exist");
                // A missing file counts as cleared.
                deleted = true;
            }
            // Preferences are reset even when delete returned false; only the returned result
            // reflects that failure.
            PreferenceStore.databaseSettings.resetPreferences();
            success = new LoopBound.Success<>(deleted);
        } catch (Throwable e) {
            Logger2.logInfo("Exception in deleting database. %s", Log.getStackTraceString(e));
            ChatMain main2 = chatMain;
            if (main2 != null) {
                // The pending cache is also closed on failure, whichever step threw.
                SqliteMessageDatabase sqliteMessageDatabase = main2.pendingCache;
                if (sqliteMessageDatabase != null) {
                    sqliteMessageDatabase.close();
                }
            }
            success = new LoopBound.ChangelogTimestamp<>(new SendbirdException(e, 0));
        }
        // Success carries the delete flag; ChangelogTimestamp carries the caught exception.
        if (success instanceof LoopBound.Success) {
            Object obj = ((LoopBound.Success) success).value;
            return ((Boolean) obj).booleanValue() ? null : new SendbirdException("Failed to clear cached data.", 800700);
        } else if (success instanceof LoopBound.ChangelogTimestamp) {
            Object obj2 = ((LoopBound.ChangelogTimestamp) success).value;
            return (SendbirdException) obj2;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Applies the log level, then takes one of two paths. When the app id, caching flag and cache
     * config all match, it reuses the current instance; otherwise it rebuilds the executor and
     * listeners, and the ChatMain too for a new app id, before setting up or clearing the cache.
     * It returns false for a blank app id, a failed or over-5-second init task, or no ChatMain
     * afterwards, and each of these is also posted to the handler as a failure. True means setup
     * went on, and the handler hears the outcome later.
     */
    public final boolean initialize(InitParams initParams, InitHandler initHandler) {
        app.notification.LogLevel logLevel = initParams.logLevel;
        LogLevel level;
        // Each public log level maps to the internal level of the same name.
        switch (logLevel) {
            case VERBOSE:
                level = LogLevel.VERBOSE;
                break;
            case DEBUG:
                level = LogLevel.DEBUG;
                break;
            case INFO:
                level = LogLevel.INFO;
                break;
            case WARN:
                level = LogLevel.WARN;
                break;
            case ERROR:
                level = LogLevel.ERROR;
                break;
            case NONE:
                level = LogLevel.NONE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // An INTERNAL level would be lowered to VERBOSE as the minimum.
        Logger2.minLevel = level == LogLevel.INTERNAL ? LogLevel.VERBOSE : level;
        Logger2.verbose("init: " + initParams);
        Context context = initParams.context;
        String appId = initParams.appId;
        boolean useCaching = initParams.useCaching;
        String appVersion = initParams.appVersion;
        Future future = null;
        String trimmedVersion;
        if (appVersion == null) {
            trimmedVersion = null;
        } else {
            // The version is cut to 30 characters: a 45-character string keeps its first 30 and a
            // 12-character one is kept whole; null stays null.
            trimmedVersion = appVersion.substring(0, Math.min(appVersion.length(), 30));
        }
        LocalCacheConfig localCacheConfig = initParams.localCacheConfig;
        Logger2.debug("context: " + context + ", appId: " + appId + ", useCaching: " + useCaching + ", appVersion: " + trimmedVersion + ", localCacheConfig: " + localCacheConfig);
        // Blank means empty or whitespace only, so a string of spaces is refused too.
        if (StringsKt.isBlank(appId)) {
            Logger2.error("App ID should contain a valid value.");
            EventBus2.post(initHandler, new InvalidAppIdCallback(initHandler));
            return false;
        }
        ChatMain main = chatMain;
        SyncContext syncContext;
        String previousAppId;
        if (main != null && (syncContext = main.config) != null) {
            previousAppId = syncContext.appId;
        } else {
            previousAppId = null;
        }
        if (main != null) {
            SyncContext currentConfig = main.config;
            Objects.requireNonNull(currentConfig);
            boolean sameSettings;
            // All three must match for the fast path; changing only useCaching, for example from
            // true to false, falls through to the full setup.
            if (Objects.equals(initParams.appId, currentConfig.appId) && initParams.useCaching == currentConfig.getUseLocalCaching() && Objects.equals(initParams.localCacheConfig, currentConfig.localCacheConfig)) {
                Logger2.debug(new StringBuilder("Same appId(").append(currentConfig.appId).append(") & useCaching value(").append(currentConfig.getUseLocalCaching()).append(") & localCacheConfig(").append(currentConfig.localCacheConfig).append(").").toString());
                sameSettings = true;
            } else {
                sameSettings = false;
            }
            if (sameSettings) {
                main.config.appVersion = trimmedVersion;
                // Caching is on but the database is not ready yet, so HandlerNotifyTask is queued
                // behind any task already on the single-thread executor, such as
                // initLocalDatabase. With no executor, or a null from submitSafely, success is
                // posted at once.
                if (useCaching && !cacheReady) {
                    ExecutorService executorService = executor;
                    if ((executorService != null ? TimeHelper.submitSafely(executorService, new HandlerNotifyTask(initHandler)) : null) == null) {
                        EventBus2.post(initHandler, new CacheSetupSuccessCallback(initHandler));
                    }
                } else {
                    // The cache is ready or not used, so success is posted straight away.
                    EventBus2.post(initHandler, new CacheReadySuccessCallback(initHandler));
                }
                return true;
            }
        }
        ExecutorService previousExecutor = executor;
        if (previousExecutor != null) {
            // shutdownNow interrupts the running tasks of the previous executor, cutting short an
            // earlier init still in progress on it.
            previousExecutor.shutdownNow();
        }
        // The timestamp gives each executor's threads a distinct name.
        String threadNamePrefix = "sbc_cme_" + System.currentTimeMillis();
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(threadNamePrefix));
        executor = newSingleThreadExecutor;
        TimeHelper.submitSafely(newSingleThreadExecutor, com.facebook.InitExecutorWarmUp.TASK);
        Context applicationContext = context.getApplicationContext();
        Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
        if (application != null) {
            // Registered on each full init; the corrupt-database path in initLocalDatabase
            // unregisters it.
            application.registerActivityLifecycleCallbacks(activityCallbacks);
        }
        // "connectivity" is the connectivity service name, and the cast expects a
        // ConnectivityManager.
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        NetworkReceiver monitor = new NetworkReceiver(connectivityManager);
        monitor.register(context);
        networkMonitor = monitor;
        PreferenceStore preferenceStore = PreferenceStore.databaseSettings;
        Context applicationContext2 = context.getApplicationContext();
        // Loads the shared preferences once on a helper thread; a failure leaves them unloaded.
        synchronized (preferenceStore) {
            // get() makes initialization wait here until the initializer has finished.
            if (PreferenceStore.preferences == null) {
                ExecutorService initExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("lcp_init"));
                try {
                    initExecutor.submit(new PreferencesInitializer(applicationContext2)).get();
                } catch (Throwable e) {
                }
                initExecutor.shutdown();
            }
        }
        // Only an app id change rebuilds ChatMain; this includes the first init, where
        // previousAppId is null. The same id with other settings keeps the existing ChatMain.
        if (!Objects.equals(appId, previousAppId)) {
            ChatMain oldMain = chatMain;
            if (oldMain != null) {
                oldMain.destroy();
            }
            chatMain = null;
            try {
                ExecutorService executorService = executor;
                if (executorService != null) {
                    // The init task runs on the new executor and is waited on for up to 5 seconds;
                    // a timeout or failure throws from get and is reported through
                    // InitFailedCallback.
                    future = TimeHelper.submitSafely(executorService, new InitSdkTask(appId, context, monitor, useCaching, localCacheConfig));
                }
                if (future != null) {
                    future.get(5L, TimeUnit.SECONDS);
                }
            } catch (Exception e) {
                EventBus2.post(initHandler, new InitFailedCallback(e));
                return false;
            }
        }
        ChatMain newMain = chatMain;
        // Null here means no ChatMain was set by the init task, or another call cleared it; either
        // case is reported as an interrupted init.
        if (newMain == null) {
            IllegalStateException illegalStateException = new IllegalStateException("SendbirdChatMain null. Current init process interrupted from consecutive SendbirdChat.init() call.");
            EventBus2.post(initHandler, new InitInterruptedCallback(illegalStateException));
            return false;
        }
        // The new settings are written even when ChatMain was kept, so a later call's fast-path
        // comparison sees them.
        newMain.config.setUseLocalCaching(useCaching);
        SyncContext newConfig = newMain.config;
        newConfig.appVersion = trimmedVersion;
        newConfig.localCacheConfig = localCacheConfig;
        if (useCaching) {
            PreferenceStore store = PreferenceStore.databaseSettings;
            Boolean sqlCipherEnabled = store.isSqlCipherEnabled();
            // Only a stored true flag queues the cipher reset; null or false skips it.
            if (sqlCipherEnabled != null && !Objects.equals(Boolean.FALSE, sqlCipherEnabled)) {
                ExecutorService executorService = executor;
                if (executorService != null) {
                    TimeHelper.submitSafely(executorService, new SqlcipherResetTask(sqlCipherEnabled, initParams));
                }
            }
            String savedAppId = store.getString("KEY_CURRENT_APPID");
            Logger2.verbose("savedAppId: " + savedAppId);
            // This fires only for a non-empty stored id that differs from appId.
            if (!(savedAppId == null || savedAppId.length() == 0) && !Objects.equals(savedAppId, appId)) {
                Logger2.warn("-- The previous app id and current app id is not matched.");
                ExecutorService executorService = executor;
                if (executorService != null) {
                    // The cache of the other app is cleared before this one's is set up.
                    TimeHelper.submitSafely(executorService, () -> clearCachedDataBlocking(initParams.context));
                }
            }
            // Cleared before the database task is queued, so isInitialized stays false and
            // requireInstance logs until initLocalDatabase sets it again.
            cacheReady = false;
            Logger2.debug("setupLocalCache");
            ExecutorService executorService = executor;
            // Queued last, so on the single-thread executor it runs after the cipher reset and any
            // clearing above. A null from submitSafely means nothing was queued, and failure is
            // posted.
            if ((executorService == null ? null : TimeHelper.submitSafely(executorService, () -> initLocalDatabase(newMain, context, appId, initHandler))) == null) {
                EventBus2.post(initHandler, handler -> {
                    handler.onFailure(new SendbirdException("Failed to set up the local cache.", 800700));
                    return Unit.INSTANCE;
                });
            }
        } else {
            // Without local caching, stored preferences and cached data are cleared.
            cacheReady = true;
            // With cacheReady true and caching off, the clearCachedData call below passes its
            // check and runs.
            SharedPreferences sharedPreferences = PreferenceStore.preferences;
            if (sharedPreferences != null) {
                sharedPreferences.edit().clear().apply();
            }
            clearCachedData(context, null);
            EventBus2.post(initHandler, InitNoCacheCallback.INSTANCE);
        }
        return true;
    }

    /**
     * Throws while chatMain is null. When the cache is not ready it still returns the instance and
     * only logs, if asked to.
     */
    public final ChatMain requireInstance(boolean logIfNotReady) {
        ChatMain main = chatMain;
        if (main == null) {
            Logger2.error("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().");
            throw new RuntimeException("SendbirdChat instance hasn't been initialized.");
        }
        if (!cacheReady && logIfNotReady) {
            Logger2.error("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().");
        }
        return main;
    }

    /**
     * True only once a ChatMain exists and the cache is ready or disabled, so it is false during
     * database setup.
     */
    public static final boolean isInitialized() {
        return chatMain != null && cacheReady;
    }

    /**
     * Same as requireInstance(true), so it throws before init.
     */
    public final ChatMain getInstance() {
        return requireInstance(true);
    }

    /**
     * Signs the user in on the chat server (the SDK's connect): a first connect with the user id
     * and auth token, on the user's connection state manager (made anew for another user). The
     * handler gets the signed-in user once the connection is made (after the local cache is set
     * up for the user), or the error when the connection ends before that.
     */
    public static final void connect(final String userId, final String authToken, final app.notification.callbacks.UserCallback handler) {
        final ChatMain main = INSTANCE.requireInstance(true);
        ConnectionStateManager manager = main.getLocalCacheManager();
        // A manager for another user is destroyed so the new user gets a fresh one; the same user
        // keeps the existing manager.
        if (manager != null && !Objects.equals(manager.userId, userId)) {
            main.destroyCurrentConnectionStateManager();
            manager = null;
        }
        if (manager == null) {
            manager = main.createConnectionStateManager(userId);
            main.setLocalCacheManager(manager);
        }
        // Already connected: skips the handshake and goes straight to cache setup and the handler.
        if (manager.stateRef.get() instanceof ConnectedState) {
            main.setupLocalCachingDataAndNotify(main.config.currentUser, null, null, handler);
            return;
        }
        // nanoTime makes the key distinct per call, so separate connect calls keep separate
        // subscriptions.
        final String key = "connect-" + System.nanoTime();
        // Subscribed before setCredentials below, and each outcome unsubscribes, so the listener
        // handles one result only.
        main.config.connectionBroadcaster.subscribe(key, new app.handler.ConnectionHandler() {
            @Override
            public void onConnected(String connectedUserId) {
                main.config.connectionBroadcaster.unsubscribe(key);
                main.setupLocalCachingDataAndNotify(main.config.currentUser, null, null, handler);
            }

            @Override
            public void onDisconnected(String disconnectedUserId) {
                main.config.connectionBroadcaster.unsubscribe(key);
                // The handler may be null; the failure carries code 800200.
                if (handler != null) handler.onResult(null, new SendbirdException("Connection closed.", 800200));
            }

            @Override
            public void onReconnectStarted() {
            }

            @Override
            public void onReconnectSucceeded() {
            }

            @Override
            public void onReconnectFailed() {
            }
        }, false);
        manager.setCredentials(authToken, null, main.getChannelManager());
    }
}
