/*
 * Callable that builds the chat core's main object from an app id, a context, a network receiver
 * and cache settings. It reads the local cache holder and the activity callbacks from ChatCore,
 * then builds one sync context. On top of that context it builds the socket client, session
 * manager, unread-count publisher and command parser. It stores the resulting ChatMain in
 * ChatCore.chatMain. ChatCore.localCache and its session factory must be set before call runs, or
 * it throws.
 */
package app.notification;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.cache.LocalCacheHolder;
import app.cache2.LocalCacheConfig;
import app.chat.events.UnreadCountPublisher;
import app.context2.AppState;
import app.context2.ChatMain;
import app.context2.SyncContext;
import app.network.ApplicationStateHandler;
import app.network.NetworkReceiver;
import app.handler.ConnectionHandler;
import app.subscription.SubscriberRegistry;
import app.websocket.WebSocketClient;
import app.websocket.WebSocketClientImpl;
import com.sendbird.android.internal.network.SessionManager;
import command.CommandParser;
import dispatch.EventDispatcher;
import sendbird.request.SessionManagerImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class InitSdkTask implements Callable {

    public final String appId;
    public final Context context;
    public final NetworkReceiver networkReceiver;
    public final boolean cacheEnabled;
    public final LocalCacheConfig localCacheConfig;

    @Override
    public final Object call() {
        String appId = this.appId;
        Context context = this.context;
        NetworkReceiver networkReceiver = this.networkReceiver;
        boolean cacheEnabled = this.cacheEnabled;
        LocalCacheConfig localCacheConfig = this.localCacheConfig;
        // These null checks cover the reference arguments only; cacheEnabled is a primitive and
        // needs no check.
        Intrinsics.checkNotNullParameter(appId, "$appId");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(networkReceiver, "$networkReceiver");
        Intrinsics.checkNotNullParameter(localCacheConfig, "$localCacheConfig");
        LocalCacheHolder localCache = ChatCore.localCache;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        ApplicationStateHandler applicationStateHandler = ChatCore.activityCallbacks;
        Objects.requireNonNull(localCache);
        Intrinsics.checkNotNullParameter(applicationStateHandler, "applicationStateHandler");
        // One new registry of connection handlers is shared by the sync context and ChatMain, so
        // both see the same subscribers.
        SubscriberRegistry<ConnectionHandler> connectionHolder = new SubscriberRegistry<>(true);
        // An unregistered state handler counts as foreground. Otherwise the flag is true only when
        // its current state is FOREGROUND.
        SyncContext syncContext = new SyncContext(appId, cacheEnabled, localCacheConfig, applicationContext, connectionHolder,
                !applicationStateHandler.registered || applicationStateHandler.currentState.get() == AppState.FOREGROUND);
        // One command router is shared by ChatMain's request queue and the unread-count publisher.
        EventDispatcher commandRouter = new EventDispatcher();
        // A missing session factory fails here with NullPointerException, before any component is
        // built.
        Objects.requireNonNull(localCache.sessionFactory);
        WebSocketClient connectionManager = new WebSocketClientImpl(syncContext, localCache.sessionFactory);
        SessionManager sessionManager = new SessionManagerImpl(syncContext);
        UnreadCountPublisher unreadCountPublisher = new UnreadCountPublisher(applicationContext, syncContext, commandRouter);
        // Every component built here gets the same syncContext. ChatMain replaces any earlier
        // value of ChatCore.chatMain.
        ChatCore.chatMain = new ChatMain(appId, networkReceiver, applicationStateHandler, connectionHolder, syncContext,
                commandRouter, sessionManager, connectionManager, unreadCountPublisher, new CommandParser(syncContext));
        return Unit.INSTANCE;
    }

    public InitSdkTask(String appId, Context context, NetworkReceiver networkReceiver, boolean cacheEnabled, LocalCacheConfig localCacheConfig) {
        this.appId = appId;
        this.context = context;
        this.networkReceiver = networkReceiver;
        this.cacheEnabled = cacheEnabled;
        this.localCacheConfig = localCacheConfig;
    }
}
