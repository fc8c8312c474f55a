/*
 * Implements a short-lived logout step keyed by a non-null DisconnectReason. Entering it asks the
 * ConnectionManager to tear down the connection. Once dispatched, it broadcasts the disconnect and
 * switches to the shared InitializedState, so dispatch always moves the manager on from here.
 * Disconnect requests made meanwhile only have their completion queued on the worker, while other
 * events, including connect and reconnect, go to the interface defaults. Equality and hashing
 * depend solely on the reason.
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

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LogoutState implements SocketConnectionState {
   /**
    * Set once and never null after construction; toString, equals and hashCode all read it.
    */
   public final DisconnectReason reason;

   public LogoutState(DisconnectReason reason) {
      super();
      // Rejecting null here keeps hashCode from throwing, since it calls reason.hashCode() with no
      // null check.
      Intrinsics.checkNotNullParameter(reason, "reason");
      this.reason = reason;
   }

   public void onCreate(ConnectionManager context) {
      Intrinsics.checkNotNullParameter(context, "context");
      DefaultImpls.onCreate(this, context);
      // Teardown is requested at creation, before the disconnect broadcast that happens in
      // onStateDispatched.
      context.tryDisconnect();
   }

   public void onStateDispatched(ConnectionManager context) {
      Intrinsics.checkNotNullParameter(context, "context");
      DefaultImpls.onStateDispatched(this, context);
      // The broadcast comes before the move to InitializedState.INSTANCE; swapping them would
      // notify listeners only after the state had already changed.
      context.broadcastDisconnected();
      context.changeState(InitializedState.INSTANCE);
   }

   public void disconnect(ConnectionManager context, DisconnectHandler handler) {
      // No transition is requested here; only the handler's completion is queued on the worker.
      Logger2.debug("[" + this.getStateName() + "] disconnect(handler: " + handler + ')');
      ((ConnectionStateManager)context).postToWorker(new DisconnectCallback(handler));
   }

   public String toString() {
      return StringBuilderFactory.create("LogoutState(reason=").append(this.reason).append(')').toString();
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

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LogoutState)) {
         return false;
      }
      LogoutState state = (LogoutState)other;
      // Reasons are compared by reference, so two LogoutState(DisconnectReason.NORMAL) objects
      // share the same constant and are equal, while NORMAL and SESSION_TOKEN_REVOKED states are
      // not.
      return this.reason == state.reason;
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

   public int hashCode() {
      // Consistent with equals, because equal states hold the same reason object and therefore
      // hash alike.
      return this.reason.hashCode();
   }

   public void onSessionError(ConnectionManager context, SendbirdException e) {
      DefaultImpls.onSessionError(this, context, e);
   }

   public void reconnect(ConnectionManager context) {
      DefaultImpls.reconnect(this, context);
   }

   public void connect(ConnectionManager context, ConnectParams params) {
      // Connect gets no special handling in this state and falls through to the interface default.
      DefaultImpls.connect(this, context, params);
   }

   public void onStateTimedOut(ConnectionManager context) {
      DefaultImpls.onStateTimedOut(this, context);
   }

   public void onNetworkConnected(ConnectionManager context, boolean repeat) {
      DefaultImpls.onNetworkConnected(this, context, repeat);
   }

   public void onSessionTokenRevoked(ConnectionManager context) {
      DefaultImpls.onSessionTokenRevoked(this, context);
   }

   public void onNetworkDisconnected(ConnectionManager context) {
      DefaultImpls.onNetworkDisconnected(this, context);
   }

   public void onWebSocketOpened(ConnectionManager context) {
      DefaultImpls.onWebSocketOpened(this, context);
   }

   public void onEnterForeground(ConnectionManager context) {
      DefaultImpls.onEnterForeground(this, context);
   }

   public static final class DisconnectCallback implements Function0<Unit> {
      public final DisconnectHandler handler;

      public DisconnectCallback(DisconnectHandler handler) {
         this.handler = handler;
      }

      public Unit invoke() {
         DisconnectHandler disconnectHandler = this.handler;
         if (disconnectHandler != null) {
            disconnectHandler.onComplete();
         }

         return Unit.INSTANCE;
      }
   }
}
