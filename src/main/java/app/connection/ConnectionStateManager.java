/*
 * Drives one WebSocket connection through a state machine. Socket callbacks, credential updates,
 * session events and login responses are queued on the single-thread executor, where the state
 * held in stateRef decides what happens and calls back into this manager through tryConnect,
 * tryReconnect, changeState, the state timer and the broadcasts. changeState swaps the state, runs
 * the old state's onDestroy and the new one's onCreate, dispatches a matching event, then calls
 * onStateDispatched. tryConnect and tryReconnect stamp the attempt start in ConnectionStats, and
 * onEvent turns that stamp into a stat record when a login command arrives. applyLoginInfo copies
 * the login into the client and persists it when a user is active. destroy detaches from every
 * source and shuts down both executors.
 */
package app.connection;

import android.content.SharedPreferences;

import androidx.camera.core.StringBuilderFactory;
import androidx.camera.core.p2_2;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.SessionManager;
import com.sendbird.android.internal.network.connection.state.SocketConnectionState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.subscription.SubscriberRegistry;
import app.callbacks.CallbackAdapter;
import app.chat.channel.ExpiryCommand;
import app.chat.channel.LoginCommand;
import app.chat.events.DeviceTokenStore;
import app.chat.events.UnreadCountPublisher;
import command.Command;
import command.CommandType;
import app.concurrent.TimeHelper;
import app.connection.events.ConnectEvent;
import app.connection.events.ConnectedEvent;
import app.connection.events.ConnectingEvent;
import app.connection.events.IdleEvent;
import app.connection.events.InternalDisconnectEvent;
import app.connection.events.LogoutEvent;
import app.connection.events.ReconnectFailedEvent;
import app.connection.events.ReconnectWaitEvent;
import app.connection.events.ReconnectingEvent;
import app.connection.events.StateChangeEvent;
import app.connection.state.ConnectedState;
import app.connection.state.ConnectingState;
import app.connection.state.InitializedState;
import app.connection.state.InternalDisconnectedState;
import app.connection.state.LogoutState;
import app.connection.state.ReconnectWaitState;
import app.connection.state.ReconnectingState;
import app.connection.state.UninitializedState;
import app.context.ContextConfig;
import app.context2.SyncContext;
import dispatch.EventListener;
import dispatch.EventDispatcher;
import app.channel2.ChannelManager;
import app.handler.ConnectionHandler;
import app.log2.Logger2;
import app.notification.NotificationInfo;
import app.notification.NotificationSettings;
import chat.response.PreferenceStore;
import app.session.AppUpdateTask;
import app.stat.StatCollector;
import app.stats.StatRecord;
import tasks.TaskRunnable;
import app.threads.NamedThreadFactory;
import app.util.CountdownTimer;
import app.util.LoopBound;
import app.util.StatUtils;
import app.websocket.WebSocketClient;
import app.websocket.WebSocketListener;
import handler.ConnectParams;

import kotlin.jvm.internal.Lambda;

import com.welvolin.explore_car.data.ExploreCarsTask;
import com.welvolin.profile.FullNameMapper;

import com.google.gson.JsonObject;
import com.google.gson.internal.b_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Manages WebSocket connection state transitions
 * <p>
 * Implements the logic for connection management including state transitions,
 * command handling, and authentication session management. This class handles
 * connection lifecycle events and coordinates with various system components.
 */

public final class ConnectionStateManager
    implements ConnectionManager, AppUpdateTask, EventListener
{
  /**
   * The single pending state timeout: startStateTimer2 cancels and replaces it, and
   * stopStateTimer2 cancels and clears it, so at most one is pending at a time.
   */
  public CountdownTimer stateTimer;

  public CountdownTimer pendingTimer;

  /**
   * Runs the disconnect a while after the app went to the background; cancelled when it comes
   * back first (ChatMain).
   */
  public CountdownTimer backgroundDisconnectTimer;

  public final SyncContext context;

  public final String userId;

  public final EventDispatcher eventDispatcher;

  public final WebSocketClient wsClient;

  public final UnreadCountPublisher currentUserManager;

  public final SessionManager sessionManager;

  public final SubscriberRegistry<ConnectionHandler> broadcaster;

  /**
   * The current connection state; event handlers read it when their task runs, and only
   * changeState replaces it.
   */
  public final AtomicReference<SocketConnectionState> stateRef;

  /**
   * Thread csm-e: work queued here runs one task at a time and in order, so state handlers reached
   * through it never overlap.
   */
  public final ExecutorService executor;

  /**
   * Separate thread csm-he used by postToWorker, so work posted from a state neither waits behind
   * nor blocks the state executor.
   */
  public final ExecutorService callbackExecutor;

  public final ConnectionStats connectionStats;

  /**
   * Credentials for the next connect; both start null and setCredentials overwrites them.
   */
  public ConnectionManagerData connectionData;

  public final WebSocketListener listener;

  public ConnectionStateManager(
      SyncContext sendbirdContext,
      String userId,
      EventDispatcher eventDispatcher,
      WebSocketClient wsClient,
      UnreadCountPublisher currentUserManager,
      SessionManager sessionManager,
      StatCollector statCollector,
      SubscriberRegistry<ConnectionHandler> broadcaster)
  {
    // userId is the only argument not checked for null; it is passed to events, handlers and
    // connect credentials as given.
    Intrinsics.checkNotNullParameter(sendbirdContext, "sendbirdContext");
    Intrinsics.checkNotNullParameter(eventDispatcher, "eventDispatcher");
    Intrinsics.checkNotNullParameter(wsClient, "wsClient");
    Intrinsics.checkNotNullParameter(currentUserManager, "currentUserManager");
    Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
    Intrinsics.checkNotNullParameter(statCollector, "statCollector");
    Intrinsics.checkNotNullParameter(broadcaster, "broadcaster");

    context = sendbirdContext;
    this.userId = userId;
    this.eventDispatcher = eventDispatcher;
    this.wsClient = wsClient;
    this.currentUserManager = currentUserManager;
    this.sessionManager = sessionManager;
    this.broadcaster = broadcaster;

    // Starts in InitializedState; every later transition goes through changeState.
    stateRef = new AtomicReference<>(InitializedState.INSTANCE);

    NamedThreadFactory namedthread = new NamedThreadFactory("csm-e");
    executor = Executors.newSingleThreadExecutor(namedthread);

    NamedThreadFactory namedThread2 = new NamedThreadFactory("csm-he");
    callbackExecutor = Executors.newSingleThreadExecutor(namedThread2);

    connectionStats = new ConnectionStats(sendbirdContext, statCollector);
    // Mask 3 sets both bits, so both fields keep their null default.
    connectionData = new ConnectionManagerData(null, null, 3, null);
    // Socket callbacks are not handled on the socket's thread; each is queued on the state
    // executor and goes to whichever state is current when the task runs.
    listener = new WebSocketListener()
    {
      @Override
      public final void onOpened()
      {
        TimeHelper.executeSafely(executor, () -> stateRef.get().onWebSocketOpened(ConnectionStateManager.this));
      }

      @Override
      public final void onError(boolean active, SendbirdException e)
      {
        Intrinsics.checkNotNullParameter(e, "e");
        // Errors and closes reported with active false are dropped, so only active ones reach the
        // state.
        if (active)
        {
          TimeHelper.executeSafely(executor, () -> stateRef.get().onWebSocketFailedUnexpectedly(ConnectionStateManager.this, e));
        }
      }

      @Override
      public final void onClosed(boolean active, SendbirdException e)
      {
        Intrinsics.checkNotNullParameter(e, "e");
        if (active)
        {
          TimeHelper.executeSafely(executor, () -> stateRef.get().onWebSocketClosedUnexpectedly(ConnectionStateManager.this));
        }
      }

      @Override
      public final void onMessage(String payload)
      {
        // Payloads are checked for null and otherwise ignored here.
        Intrinsics.checkNotNullParameter(payload, "payload");
      }
    };
    wsClient.subscribe(listener);
    // destroy passes null to the same call to undo this registration.
    sessionManager.s(this);
  }

  @Override
  public final long getTimeout()
  {
    ContextConfig contextConfig = context.config;
    // Example: 10 connection seconds plus 5 extra seconds gives 15 s, returned as 15000 ms.
    return TimeUnit.SECONDS.toMillis(contextConfig.connectionTimeoutSeconds + contextConfig.extraTimeoutSeconds);
  }

  @Override
  public final void tryDisconnect()
  {
    Logger2.debug("tryDisconnect");
    wsClient.disconnect();
  }

  /**
   * Synchronized so the token and URL are written together; the queued connect uses the values
   * passed in rather than re-reading connectionData.
   */
  public final synchronized void setCredentials(String authToken, String wsHostUrl, ChannelManager channelManager)
  {
    connectionData.authToken = authToken;
    connectionData.wsHostUrl = wsHostUrl;
    TimeHelper.executeSafely(executor, () -> stateRef.get().connect(this, new ConnectParams(userId, authToken, null, wsHostUrl)));
  }

  public final void destroy()
  {
    Logger2.info("ConnectionStateManager destroy called");
    // Detaches from session events and the dispatcher, and unsubscribes the listener before
    // disconnecting, so the closing socket queues no further state callbacks.
    sessionManager.s(null);
    eventDispatcher.unsubscribe(this);
    wsClient.unsubscribe(this.listener);
    wsClient.disconnect();
    // The callback thread stops after the state work already queued (a logout destroys the
    // manager before its disconnect handler is posted), so that work's callbacks still run.
    TimeHelper.executeSafely(executor, callbackExecutor::shutdown);
    // Shutting down after queuing the task above lets already queued work, including that task,
    // still run; later tasks are refused.
    executor.shutdown();
    // Cancels any pending state timeout so it cannot fire into the destroyed manager.
    stopStateTimer2();
  }

  /**
   * Blocks the caller until the current state has handled the login on the state executor, so it
   * must not be called on that executor's own thread, where it would wait on a task queued behind
   * itself. If submitSafely returns null nothing is waited for; any failure, including the
   * ExecutionException from get, is rethrown unchecked.
   */
  public final void flushWithEvent(LoginCommand op)
  {
    try
    {
      Future future = TimeHelper.submitSafely(executor, new SessionRefreshTask(this, op));
      if (future != null)
      {
        future.get();
      }
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  public final void refreshSession(SendbirdException e)
  {
    Intrinsics.checkNotNullParameter(e, "e");
    Logger2.debug(Intrinsics.stringPlus("refreshSession. e: ", e));

    ExpiryCommand op;

    // Only session-key-expired or session-revoked errors produce a command; any other error is
    // logged and ignored.
    boolean isErrorCodeAllowed = e.isSessionKeyExpired();
    if (isErrorCodeAllowed || e.isSessionRevoked())
    {
      JsonObject ErrorObject = new JsonObject();
      ErrorObject.addProperty("reason", e.getCode());
      // The command text is CommandType.EXPR followed by JSON holding the error code, e.g. code 42
      // gives EXPR's text then {"reason":42}.
      op = new ExpiryCommand(CommandType.EXPR + ErrorObject.toString());
    }
    else
    {
      op = null;
    }

    if (op != null)
    {
      Logger2.debug(Intrinsics.stringPlus("manual expr command: ", op));
      // Marked manual, then dispatched with this manager as the source and the flag set to true.
      op.manual = true;
      eventDispatcher.dispatch(op, this, true);
    }
  }

  @Override
  public boolean changeState(SocketConnectionState newState)
  {
    // Returns false and does nothing when the target has the same state name; otherwise returns
    // true after the full transition.
    SocketConnectionState currentState = stateRef.get();
    Logger2.debug("changeState(current: " + currentState + ", destination: " + newState + ")");
    // Compared by the state's name rather than by identity, so a new instance of the same
    // kind of state causes no transition.
    if (Intrinsics.areEqual(currentState.getStateName(), newState.getStateName()))
    {
      return false;
    }

    // The shared reconnecting flag is set before the old state's onDestroy runs, so it already
    // reflects the destination during teardown and onCreate.
    context.reconnecting.set(newState instanceof ReconnectingState);
    // getAndSet swaps the state in one step, so anything reading stateRef during the old state's
    // onDestroy already sees the new state.
    stateRef.getAndSet(newState).onDestroy(this);

    newState.onCreate(this);

    // Each branch dispatches one matching event. The third dispatch argument is true exactly for
    // LogoutEvent, ReconnectingEvent and ReconnectWaitEvent instances; the connected branch passes
    // false directly.
    if (newState instanceof ConnectingState)
    {
      StateChangeEvent connectingState = new ConnectingEvent(userId, connectionData.authToken);
      boolean isConnectEvent = connectingState instanceof LogoutEvent;
      if (isConnectEvent)
      {
        isConnectEvent = true;
      }
      else if (connectingState instanceof ReconnectingEvent)
      {
        isConnectEvent = true;
      }
      else
      {
        isConnectEvent = connectingState instanceof ReconnectWaitEvent;
      }
      eventDispatcher.dispatch(connectingState, this, isConnectEvent);
    }
    else
    {
      // Entering ReconnectingState is announced only when coming from ConnectingState or
      // ReconnectWaitState; from any other state no event is dispatched, and both arms build the
      // same event.
      if (newState instanceof ReconnectingState)
      {
        if (currentState instanceof ConnectingState)
        {
          StateChangeEvent stateEvent = new ReconnectingEvent(((ReconnectingState)newState).command);
          boolean isConnectEvent = stateEvent instanceof LogoutEvent;
          if (isConnectEvent)
            isConnectEvent = true;
          else if (stateEvent instanceof ReconnectingEvent)
            isConnectEvent = true;
          else
            isConnectEvent = stateEvent instanceof ReconnectWaitEvent;
          eventDispatcher.dispatch(stateEvent, this, isConnectEvent);
        }
        else if (currentState instanceof ReconnectWaitState)
        {
          StateChangeEvent stateEvent = new ReconnectingEvent(((ReconnectingState)newState).command);
          boolean isConnectEvent = stateEvent instanceof LogoutEvent;
          if (isConnectEvent)
            isConnectEvent = true;
          else if (stateEvent instanceof ReconnectingEvent)
            isConnectEvent = true;
          else
            isConnectEvent = stateEvent instanceof ReconnectWaitEvent;
          eventDispatcher.dispatch(stateEvent, this, isConnectEvent);
        }
      }
      else if (newState instanceof ConnectedState)
      {
        // Connected after a first connect, or again after a reconnect.
        ConnectedState connected = (ConnectedState)newState;
        StateChangeEvent stateEvent = connected.reconnected ? new ConnectedEvent(connected.command) : new ConnectEvent(connected.command);
        eventDispatcher.dispatch(stateEvent, this, false);
      }
      else if (newState instanceof InternalDisconnectedState)
      {
        StateChangeEvent stateEvent = new InternalDisconnectEvent(((InternalDisconnectedState)newState).cause);
        boolean isConnectEvent = stateEvent instanceof LogoutEvent;
        if (isConnectEvent)
          isConnectEvent = true;
        else if (stateEvent instanceof ReconnectingEvent)
          isConnectEvent = true;
        else
          isConnectEvent = stateEvent instanceof ReconnectWaitEvent;
        eventDispatcher.dispatch(stateEvent, this, isConnectEvent);
      }
      else if (newState instanceof UninitializedState)
      {
        StateChangeEvent stateEvent = IdleEvent.INSTANCE;
        boolean isConnectEvent = stateEvent instanceof LogoutEvent;
        if (isConnectEvent)
          isConnectEvent = true;
        else if (stateEvent instanceof ReconnectingEvent)
          isConnectEvent = true;
        else
          isConnectEvent = stateEvent instanceof ReconnectWaitEvent;
        eventDispatcher.dispatch(stateEvent, this, isConnectEvent);
      }
      else if (newState instanceof ReconnectWaitState)
      {
        StateChangeEvent stateEvent = new ReconnectFailedEvent(((ReconnectWaitState)newState).error);
        boolean isConnectEvent = stateEvent instanceof LogoutEvent;
        if (isConnectEvent)
            isConnectEvent = true;
        else if (stateEvent instanceof ReconnectingEvent)
            isConnectEvent = true;
        else
            isConnectEvent = stateEvent instanceof ReconnectWaitEvent;
        eventDispatcher.dispatch(stateEvent, this, isConnectEvent);
      }
      else if (newState instanceof LogoutState)
      {
        StateChangeEvent stateEvent = new LogoutEvent(((LogoutState)newState).reason);
        boolean isConnectEvent = stateEvent instanceof LogoutEvent;
        if (isConnectEvent)
          isConnectEvent = true;
        else if (stateEvent instanceof ReconnectingEvent)
          isConnectEvent = true;
        else
          isConnectEvent = stateEvent instanceof ReconnectWaitEvent;
        eventDispatcher.dispatch(stateEvent, this, isConnectEvent);
      }
    }

    // Runs after the event for every transition that happened, including those that dispatched
    // nothing.
    newState.onStateDispatched(this);
    return true;
  }

  @Override
  public final void tryConnect()
    throws SendbirdException
  {
    Logger2.debug("tryConnect");
    ConnectionStats connectionStats = this.connectionStats;
    // connectionData is read without the lock, so this uses whatever setCredentials last stored; a
    // null host or token is passed on as is.
    String hostUrl = connectionData.wsHostUrl;

    // Stats are locked while the host and start time are written, because reportFailure and
    // onEvent read them under the same lock.
    synchronized (connectionStats)
    {
      connectionStats.hostUrl = hostUrl;
      connectionStats.lastAttemptTime = System.currentTimeMillis();
    }

    WebSocketClient wsClient = this.wsClient;
    String appUser = userId;
    ConnectionManagerData data = connectionData;
    Pair<String, String> credentials = new Pair<>(appUser, data.authToken);
    // A fresh connect sends the user id with the auth token; a reconnect sends only the session
    // key.
    wsClient.connect(new LoopBound.Success<>(credentials), data.wsHostUrl);
  }

  @Override
  public final void tryReconnect()
    throws SendbirdException
  {
    // A null or empty session key fails with the exception below before stats or socket are
    // touched, so lastAttemptTime keeps its earlier value.
    String jwt = sessionManager.r();
    boolean isMissingKey;
    Logger2.debug(StringBuilderFactory.create("tryReconnect. hasSessionKey: ").append(!(jwt == null || jwt.length() == 0)).append('.').toString());

    if (jwt == null || jwt.length() == 0)
    {
      isMissingKey = true;
    }
    else {
      isMissingKey = false;
    }
    if (isMissingKey)
    {
      throw new SendbirdException("Can't reconnect() without a session key. Try connect() first.", 800110);
    }

    ConnectionStats connectionStats = this.connectionStats;
    String hostUrl = connectionData.wsHostUrl;

    synchronized (connectionStats)
    {
      connectionStats.hostUrl = hostUrl;
      connectionStats.lastAttemptTime = System.currentTimeMillis();
    }

    WebSocketClient wsClient = this.wsClient;
    wsClient.connect(new LoopBound.ChangelogTimestamp<>(jwt), connectionData.wsHostUrl);
  }

  @Override
  public final void onEvent(Command op, Function0<Unit> worker)
  {
    // Only login commands are recorded and forwarded; every command, login or not, ends with
    // worker being invoked on the calling thread.
    if (op instanceof LoginCommand)
    {
      ConnectionStats connectionStats = this.connectionStats;
      LoginCommand logi = (LoginCommand)op;

      synchronized (connectionStats)
      {
        // Time since the attempt start: an attempt stamped at 1000 ms with a login at 1250 ms
        // gives 250; with no stamp (0) it is -1.
        long elapsed = 0L;
        if (connectionStats.lastAttemptTime != 0L)
        {
          elapsed = System.currentTimeMillis() - connectionStats.lastAttemptTime;
        }
        else
        {
          elapsed = -1L;
        }

        boolean success = logi instanceof LoginCommand.Success;

        // Error code and message come only from a Failure with a non-null error; a success or a
        // Failure without an error reports both as null.
        Integer exceptionCode = null;
        LoginCommand.Failure failure = (logi instanceof LoginCommand.Failure) ? (LoginCommand.Failure) logi : null;

       if (failure != null) {
            SendbirdException exception = failure.error;
            exceptionCode = (exception != null) ? exception.getCode() : null;
        }

        String message1 = null;
        if (failure != null) {
                Throwable throwable2 = failure.error;
                message1 = (throwable2 != null) ? throwable2.getMessage() : null;
        }

        String aws = StatUtils.formatHost(connectionStats.hostUrl, connectionStats.context.appId);
        StatRecord statRecord = new StatRecord(aws, success, elapsed, exceptionCode, message1);
        // Clearing the stamp means a later login with no new attempt reports -1 rather than a
        // stale duration.
        connectionStats.lastAttemptTime = 0L;
        connectionStats.statCollector.submit(statRecord);
      }

      // The state's own handling is queued on the executor after the stat has been submitted.
      TimeHelper.executeSafely(executor, new TaskRunnable(this, op, 2));
    }
    worker.invoke();
  }

  @Override
  public final void startStateTimer2(long interval)
  {
    Logger2.info(FullNameMapper.builderOf('[').append(stateRef.get().getStateName()).append("] startStateTimer(delay: ").append(interval).append(')').toString());
    // Any running timer is cancelled first; the new one, named csm-sst, runs after interval ms
    // with a CallbackAdapter built from this manager as its callback.
    CountdownTimer timer = stateTimer;
    if (timer != null)
      timer.cancel(true);

    CallbackAdapter callback = new CallbackAdapter(this, 9);
    stateTimer = new CountdownTimer("csm-sst", interval, callback);
    stateTimer.start();
  }

  @Override
  public final void applyLoginInfo(LoginCommand.Success op)
  {
    Intrinsics.checkNotNullParameter(op, "command");
    UnreadCountPublisher currentUserManager = this.currentUserManager;

    // Updates the client's user, connection config, app info and auth token, persists them only
    // when an active user exists, then adjusts the changelog base and device token cache, and
    // finally the context's own config.
    currentUserManager.client.currentUser = op.user;
    currentUserManager.client.connectionConfig.update(op.body);
    NotificationSettings notificationSettings = currentUserManager.client.appInfo;

    // Existing app info is updated in place from the body; only when there is none is op.appInfo
    // adopted whole.
    if (notificationSettings == null)
    {
      notificationSettings = null;
    }
    else
    {
      notificationSettings.update(op.body);
    }

    if (notificationSettings == null)
    {
      NotificationSettings notificationSettings1 = op.appInfo;
      currentUserManager.client.appInfo = notificationSettings1;
      notificationSettings = notificationSettings1;
    }

    String loginKey = op.loginKey;
    // A null login key is stored as an empty string.
    currentUserManager.client.setAuthToken(loginKey == null ? "" : loginKey);

    if (currentUserManager.client.hasActiveUser())
    {
      PreferenceStore store = PreferenceStore.INSTANCE;
      store.putString2("KEY_CURRENT_USER", op.user.toJson().toString());

      ConnectionConfig config = currentUserManager.client.connectionConfig;
      JsonObject configJson = new JsonObject();
      // Intervals are written in seconds by integer division, e.g. a ping interval of 15500 ms is
      // written as 15.
      configJson.addProperty("ping_interval", config.pingInterval / 1000);
      configJson.addProperty("pong_timeout", config.pongTimeout / 1000);
      configJson.addProperty("login_ts", config.loginTs);
      configJson.addProperty("max_unread_cnt_on_super_group", config.maxUnreadCountOnSuperGroup);
      long bcDuration = config.bcDuration;
      // Exactly 500 is written as 0, other non-negative values in whole seconds (120000 becomes
      // 120), and negative values unchanged.
      if (bcDuration == 500L)
      {
        bcDuration = 0L;
      }
      else if (bcDuration >= 0L)
      {
        bcDuration /= 1000L;
      }
      configJson.addProperty("bc_duration", bcDuration);
      JsonObject reconnect = config.reconnect;
      if (reconnect != null)
      {
        configJson.add("reconnect", reconnect);
      }
      configJson.addProperty("concurrent_call_limit", config.concurrentCallLimit);
      // Back-off delay is written as fractional seconds, e.g. 1500 ms becomes 1.5.
      configJson.addProperty("back_off_delay", config.backOffDelay / 1000.0F);
      store.putString2("KEY_CONNECTION_CONFIG", configJson.toString());

      JsonObject appInfoJson = new JsonObject();
      appInfoJson.addProperty("emoji_hash", notificationSettings.emojiHash);
      appInfoJson.addProperty("file_upload_size_limit", notificationSettings.fileUploadSizeLimit);
      appInfoJson.addProperty("use_reaction", notificationSettings.useReaction);
      b_2.g(appInfoJson, "premium_feature_list", notificationSettings.premiumFeatureList);
      b_2.g(appInfoJson, "application_attributes", notificationSettings.applicationAttributes);
      appInfoJson.addProperty("disable_supergroup_mack", notificationSettings.disableSupergroupMack);
      appInfoJson.addProperty("allow_sdk_log_ingestion", notificationSettings.allowSdkLogIngestion);
      NotificationInfo notificationInfo = notificationSettings.notificationInfo;
      JsonObject notificationJson;
      // With no notification info, null is passed as the notifications value.
      if (notificationInfo == null)
      {
        notificationJson = null;
      }
      else
      {
        notificationJson = new JsonObject();
        notificationJson.addProperty("enabled", notificationInfo.enabled);
        b_2.h(notificationJson, "feed_channels", notificationInfo.feedChannels);
        b_2.e(notificationJson, "template_list_token", notificationInfo.templateListToken);
        notificationJson.addProperty("settings_updated_at", notificationInfo.settingsUpdatedAt);
      }
      b_2.e(appInfoJson, "notifications", notificationJson);
      store.putString2("KEY_CURRENT_APP_INFO", appInfoJson.toString());
    }

    long outsideChangedAt = currentUserManager.client.connectionConfig.loginTs;
    // The base only moves earlier: with a base of 2000, a loginTs of 1500 replaces it, while 2500
    // or 0 leaves it; the new value is saved only when preferences exist.
    if (outsideChangedAt > 0L && outsideChangedAt < currentUserManager.client.changelogBaseTs)
    {
      currentUserManager.client.changelogBaseTs = outsideChangedAt;
      SharedPreferences prefs2 = PreferenceStore.preferences;
      if (prefs2 != null)
      {
        prefs2.edit().putLong("KEY_CHANGELOG_BASE_TS", outsideChangedAt).apply();
      }
    }

    DeviceTokenStore deviceTokenStore = currentUserManager.store;
    // With the token-cache feature listed, tokens are cleared only when the server's deletion time
    // is later than the stored one (0 if none stored); without it the whole cache is cleared.
    if (op.appInfo.getFeatureList().contains("sdk_device_token_cache"))
    {
      if (op.deviceTokenLastDeletedAt > deviceTokenStore.tokenCache.preferences.getLong("device_token_last_deleted_at", 0L))
      {
        deviceTokenStore.tokenCache.clearTokens();
        deviceTokenStore.tokenCache.setLastDeletedAt(op.deviceTokenLastDeletedAt);
      }
    }
    else
    {
      deviceTokenStore.tokenCache.clearAll();
    }

    // The context's config is updated from the same body as the client's config above.
    context.connectionConfig.update(op.body);
  }

  @Override
  public final void stopStateTimer2()
  {
    Logger2.info(FullNameMapper.builderOf('[').append(stateRef.get().getStateName()).append("] stopStateTimer()").toString());

    // With no timer this only logs and leaves the field null.
    CountdownTimer timer = stateTimer;
    if (timer != null)
      timer.cancel(true);

    stateTimer = null;
  }

  @Override
  public final ConnectionStats getStats()
  {
    return connectionStats;
  }

  @Override
  public final void onSessionError(SendbirdException e)
  {
    Intrinsics.checkNotNullParameter(e, "e");
    // The error is handled by the state on the state executor, not on the calling thread.
    TimeHelper.submitSafely(executor, new ExploreCarsTask(this, e, 1));
  }

  public final void broadcastLoginFailed()
  {
    // This sends the reconnect-succeeded event to handlers even though the method name says login failed.
    broadcaster.broadcast(ConnectedBroadcast.INSTANCE);
  }

  @Override
  public final boolean hasSession()
  {
    return sessionManager.a();
  }

  @Override
  public final void onSessionRevoked()
  {
    TimeHelper.executeSafely(executor, new p2_2(this, 2));
  }

  @Override
  public final void disconnect()
  {
    wsClient.forceDisconnect();
  }

  @Override
  public final void connectForeground()
  {
    broadcaster.broadcast(ReconnectingBroadcast.INSTANCE);
  }

  @Override
  public final void broadcastConnected()
  {
    // A new handler object is built on each call, since it reads userId from this manager.
    final class LoginBroadcast extends Lambda implements Function1
    {
      @Override
      public final Object invoke(Object obj)
      {
          ConnectionHandler handler = (ConnectionHandler)obj;
          Intrinsics.checkNotNullParameter(handler, "$this$broadcast");
          handler.onConnected(userId);
          return Unit.INSTANCE;
      }

      LoginBroadcast()
      {
        super(1);
      }
    }

    broadcaster.broadcast(new LoginBroadcast());
  }

  @Override
  public final void broadcastDisconnected()
  {
    final class LogoutBroadcast extends Lambda implements Function1
    {
      @Override
      public final Object invoke(Object obj)
      {
          ConnectionHandler handler = (ConnectionHandler)obj;
          Intrinsics.checkNotNullParameter(handler, "$this$broadcast");
          handler.onDisconnected(userId);
          return Unit.INSTANCE;
      }

      LogoutBroadcast()
      {
        super(1);
      }
    }

    broadcaster.broadcast(new LogoutBroadcast());
  }

  @Override
  public final boolean hasActiveUser()
  {
    return context.hasActiveUser();
  }

  @Override
    public final void abortReconnect()
    {
      broadcaster.broadcast(FailedBroadcast.INSTANCE);
    }

    @Override
    public final void postToWorker(Function0<Unit> callback)
    {
      // Runs on the csm-he thread; once destroy has shut that executor down, execute throws
      // RejectedExecutionException.
      callbackExecutor.execute(callback::invoke);
    }

    @Override
    public final UnreadCountPublisher getCurrentUserManager()
    {
      return currentUserManager;
    }

    @Override
    public final void onSessionRefreshed()
    {
      // Handled later on the state executor; the caller does not wait for the state.
      TimeHelper.submitSafely(executor, new StateChangeTask(this));
    }

    // The app's network and foreground changes go to the current state on the state executor
    // (ChatMain posts them there).
    public final void onNetworkConnected()
    {
      stateRef.get().onNetworkConnected(this, false);
    }

    public final void onNetworkDisconnected()
    {
      stateRef.get().onNetworkDisconnected(this);
    }

    public final void onEnterForeground()
    {
      stateRef.get().onEnterForeground(this);
    }

    /** The background delay has passed: the current state drops the connection if it holds one. */
    public final void disconnectInBackground()
    {
      // The field is cleared before the state acts, because this timer has already fired and needs
      // no cancelling.
      backgroundDisconnectTimer = null;
      stateRef.get().onEnterBackgroundAfterBcDuration(this);
    }

    /**
     * A connect still in progress when the app goes to the background is given up; the
     * connection waits disconnected and reconnects when the app comes back.
     */
    public final void cancelConnecting()
    {
      // Queued on the state executor; changeState does nothing if the current state already has
      // the same state name.
      TimeHelper.executeSafely(executor, () -> changeState(new InternalDisconnectedState()));
    }

    /** A request waiting for the connection asks the current state to reconnect. */
    public final void reconnectIfDisconnected()
    {
      // Queued on the state executor; the current state decides whether anything is done.
      TimeHelper.executeSafely(executor, () -> stateRef.get().reconnect(this));
    }

    // Rethrows any throwable unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
      throw (T) thrown;
    }

}
