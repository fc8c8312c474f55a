package app.connection;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.connection.state.SocketConnectionState;

import kotlin.jvm.functions.Function0;

import app.chat.channel.LoginCommand;
import app.chat.events.UnreadCountPublisher;

import kotlin.Unit;

/**
 * Manages WebSocket connection state and communication.
 *
 * <p>Handles connection establishment, state transitions, and authentication.
 */
public abstract interface ConnectionManager {
  /**
   * Returns current connection statistics.
   */
  public abstract ConnectionStats getStats();

  /**
   * Gets the configured connection timeout in milliseconds.
   */
  public abstract long getTimeout();

  /**
   * Attempts to disconnect.
   */
  public abstract void tryDisconnect();

  /**
   * Checks whether a session exists.
   */
  public abstract boolean hasSession();

  /**
   * Disconnects from the WebSocket.
   */
  public abstract void disconnect();

  /**
   * Broadcasts the reconnecting event to connection handlers.
   */
  public abstract void connectForeground();

  /**
   * Changes connection state.
   */
  public abstract boolean changeState(SocketConnectionState newState);

  /**
   * Broadcasts a connection event to connection handlers.
   */
  public abstract void broadcastConnected();

  /**
   * Broadcasts disconnection event to connection handlers.
   */
  public abstract void broadcastDisconnected();

  /**
   * Checks whether there is an active user.
   */
  public abstract boolean hasActiveUser();

  /**
   * Attempts to establish connection.
   */
  public abstract void tryConnect() throws SendbirdException;

  /**
   * Attempts to reconnect to WebSocket.
   */
  public abstract void tryReconnect() throws SendbirdException;

  /**
   * Broadcasts the failure event to connection handlers.
   */
  public abstract void abortReconnect();

  /**
   * Schedules a state timeout handler.
   */
  public abstract void startStateTimer2(long delayMillis);

  /**
   * Applies login response to connection context.
   */
  public abstract void applyLoginInfo(LoginCommand.Success option);

  /**
   * Posts operation to connection worker thread.
   */
  public abstract void postToWorker(Function0<Unit> worker);

  /**
   * Gets current user update manager.
   */
  public abstract UnreadCountPublisher getCurrentUserManager();

  /**
   * Cancels active timeout timers.
   */
  public abstract void stopStateTimer2();
}
