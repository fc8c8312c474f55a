/*
 * Holds a disconnected-but-resumable state that carries an optional ReconnectBypass and an
 * exception kept as cause. Entering it asks the ConnectionManager to tear down the connection.
 * When it is dispatched, a present bypass sends it straight on to a ReconnectingState built from
 * that bypass's two values. Requests are turned into transitions through the
 * ConnectionStateManager, and the remaining events go to the interface defaults.
 */
package app.connection.state;

import androidx.camera.core.StringBuilderFactory;

import app.connection.ConnectionManager;
import app.connection.ConnectionStateManager;
import app.connection.DisconnectReason;
import app.log2.Logger2;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.connection.state.SocketConnectionState;

import kotlin.jvm.internal.Intrinsics;

import handler.ConnectParams;
import handler.DisconnectHandler;
import command.LogiCommand;

import reconnect.ReconnectBypass;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Disconnected without a logout, keeping the option to reconnect. Reconnect, foreground entry and
 * a repeated network-connected signal lead to ReconnectingState; connect leads to ConnectingState;
 * disconnect and token revocation lead to LogoutState.
 */
public final class InternalDisconnectedState implements SocketConnectionState {
   /**
    * When non-null, onStateDispatched passes its first and second values to a new
    * ReconnectingState; when null, dispatch causes no transition.
    */
   public final ReconnectBypass reconnectBypass;
   /**
    * Read only by toString within this class.
    */
   public final SendbirdException cause;

   public InternalDisconnectedState() {
      // Mask 3 sets both bits, so both fields end up null and onStateDispatched adds nothing to
      // the default.
      this(null, null, 3);
   }

   // Each set bit of defaultsMask replaces the matching argument with null.
   public InternalDisconnectedState(ReconnectBypass reconnectBypass, SendbirdException cause, int defaultsMask) {
      // Example: mask 1 nulls the bypass and keeps the cause; mask 2 keeps the bypass and nulls
      // the cause; mask 0 keeps both arguments as passed.
      ReconnectBypass bypass = (defaultsMask & 1) != 0 ? null : reconnectBypass;
      SendbirdException error = (defaultsMask & 2) != 0 ? null : cause;
      this.reconnectBypass = bypass;
      this.cause = error;
   }

   public void onCreate(ConnectionManager context) {
      Intrinsics.checkNotNullParameter(context, "context");
      DefaultImpls.onCreate(this, context);
      // tryDisconnect runs after the default onCreate; it is called on the ConnectionManager type
      // directly, so no cast is needed, unlike most handlers below.
      context.tryDisconnect();
   }

   public void onStateDispatched(ConnectionManager context) {
      Intrinsics.checkNotNullParameter(context, "context");
      DefaultImpls.onStateDispatched(this, context);
      if (this.reconnectBypass != null) {
         // With a bypass set, the state moves on immediately at dispatch instead of waiting for
         // reconnect, foreground entry or a network signal.
         context.changeState(new ReconnectingState(this.reconnectBypass.first, this.reconnectBypass.second));
      }

   }

   public void reconnect(ConnectionManager context) {
      DefaultImpls.reconnect(this, context);
      ((ConnectionStateManager)context).changeState(new ReconnectingState(false));
   }

   public void connect(ConnectionManager context, ConnectParams params) {
      DefaultImpls.connect(this, context, params);
      ((ConnectionStateManager)context).changeState(new ConnectingState(params, true));
   }

   public void disconnect(ConnectionManager context, DisconnectHandler handler) {
      Logger2.debug("[" + this.getStateName() + "] disconnect(handler: " + handler + ')');
      ((ConnectionStateManager)context).changeState(new LogoutState(DisconnectReason.NORMAL));
      ((ConnectionStateManager)context).postToWorker(new DisconnectCallback(handler));
   }

   public void onNetworkConnected(ConnectionManager context, boolean repeat) {
      DefaultImpls.onNetworkConnected(this, context, repeat);
      // Both conditions are required. A first network-connected signal (repeat false), or a config
      // without reconnectRequested, leaves this state unchanged. The true passed to
      // ReconnectingState here distinguishes this path from reconnect and onEnterForeground, which
      // pass false.
      if (repeat && ((ConnectionStateManager)context).context.config.reconnectRequested) {
         ((ConnectionStateManager)context).changeState(new ReconnectingState(true));
      }

   }

   public void onSessionTokenRevoked(ConnectionManager context) {
      DefaultImpls.onSessionTokenRevoked(this, context);
      ((ConnectionStateManager)context).changeState(new LogoutState(DisconnectReason.SESSION_TOKEN_REVOKED));
   }

   public void onEnterForeground(ConnectionManager context) {
      DefaultImpls.onEnterForeground(this, context);
      ((ConnectionStateManager)context).changeState(new ReconnectingState(false));
   }

   public String toString() {
      return StringBuilderFactory.create("InternalDisconnectedState(reconnectBypass=").append(this.reconnectBypass).append(", cause=").append(this.cause).append(')').toString();
   }

   public void onSessionRefreshed(ConnectionManager context) {
      DefaultImpls.onSessionRefreshed(this, context);
   }

   public void onWebSocketFailedUnexpectedly(ConnectionManager context, SendbirdException e) {
      DefaultImpls.onWebSocketFailedUnexpectedly(this, context, e);
   }

   public void onLogiReceived(ConnectionManager context, LogiCommand command) {
      DefaultImpls.onLogiReceived(this, context, command);
   }

   public void onDestroy(ConnectionManager context) {
      DefaultImpls.onDestroy(this, context);
   }

   public String getStateName() {
      return DefaultImpls.getStateName(this);
   }

   public void onEnterBackgroundAfterBcDuration(ConnectionManager context) {
      DefaultImpls.onEnterBackgroundAfterBcDuration(this, context);
   }

   public void onWebSocketClosedUnexpectedly(ConnectionManager context) {
      DefaultImpls.onWebSocketClosedUnexpectedly(this, context);
   }

   public void onSessionError(ConnectionManager context, SendbirdException e) {
      DefaultImpls.onSessionError(this, context, e);
   }

   public void onStateTimedOut(ConnectionManager context) {
      DefaultImpls.onStateTimedOut(this, context);
   }

   public void onNetworkDisconnected(ConnectionManager context) {
      DefaultImpls.onNetworkDisconnected(this, context);
   }

   public void onWebSocketOpened(ConnectionManager context) {
      DefaultImpls.onWebSocketOpened(this, context);
   }

   public static final class DisconnectCallback implements Function0<Unit> {
      public final DisconnectHandler handler;

      public DisconnectCallback(DisconnectHandler handler) {
         this.handler = handler;
      }

      /**
       * A null handler is tolerated; Unit.INSTANCE is returned to meet the Function0 contract.
       */
      public Unit invoke() {
         DisconnectHandler disconnectHandler = this.handler;
         if (disconnectHandler != null) {
            disconnectHandler.onComplete();
         }

         return Unit.INSTANCE;
      }
   }
}
