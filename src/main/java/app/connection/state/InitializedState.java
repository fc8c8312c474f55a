/*
 * Represents the ready-but-unconnected socket state as a stateless singleton. Only two requests
 * get logic of their own here. A connect request first runs the interface's default connect
 * handling, then asks the ConnectionStateManager to switch to a new ConnectingState built from the
 * connect parameters and false. A disconnect request logs and queues a DisconnectCallback on the
 * worker without changing state. Every other event is forwarded to
 * SocketConnectionState.DefaultImpls with this instance, and LogoutState switches back here
 * through INSTANCE when it is dispatched.
 */
package app.connection.state;

import app.connection.ConnectionManager;
import app.connection.ConnectionStateManager;
import app.log2.Logger2;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.connection.state.SocketConnectionState;

import handler.ConnectParams;
import handler.DisconnectHandler;
import command.LogiCommand;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class InitializedState implements SocketConnectionState {
    /**
     * Single shared instance with no instance fields, so one object serves every manager;
     * LogoutState moves to this reference instead of building a new state.
     */
    public static final InitializedState INSTANCE = new InitializedState();

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void connect(ConnectionManager context, ConnectParams params) {
        // Default handling runs first, while this state is still the one receiving the call. The
        // context must be a ConnectionStateManager or the cast below throws ClassCastException.
        // The false flag differs from UninitializedState and InternalDisconnectedState, which both
        // pass true.
        SocketConnectionState.DefaultImpls.connect(this, context, params);
        ((ConnectionStateManager) context).changeState(new ConnectingState(params, false));
    }

    public String toString() {
        // Fixed text, because the singleton carries no data to print; getStateName is produced
        // separately by the interface default.
        return "InitializedState";
    }

    /**
     * Adapts the caller's handler to Kotlin's Function0 so postToWorker can run it; returning
     * Unit.INSTANCE satisfies the Function0<Unit> contract.
     */
    public static final class DisconnectCallback implements Function0<Unit> {
        public final DisconnectHandler handler;

        public DisconnectCallback(DisconnectHandler disconnectHandler) {
            this.handler = disconnectHandler;
        }

        /**
         * A null handler is allowed, in which case invoke notifies nobody and just returns.
         */
        public Unit invoke() {
            DisconnectHandler disconnectHandler = this.handler;
            if (disconnectHandler != null) {
                disconnectHandler.onComplete();
            }
            return Unit.INSTANCE;
        }
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void disconnect(ConnectionManager context, DisconnectHandler handler) {
        // No state change is requested here, yet the caller's handler is still completed. The
        // completion is queued through postToWorker rather than called inline.
        Logger2.debug("[" + getStateName() + "] disconnect(handler: " + handler + ')');
        ((ConnectionStateManager) context).postToWorker(new DisconnectCallback(handler));
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onSessionRefreshed(ConnectionManager context) {
        // This and the remaining events carry no state-specific logic and are forwarded unchanged
        // to the interface defaults.
        SocketConnectionState.DefaultImpls.onSessionRefreshed(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onWebSocketFailedUnexpectedly(ConnectionManager context, SendbirdException e) {
        SocketConnectionState.DefaultImpls.onWebSocketFailedUnexpectedly(this, context, e);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onCreate(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onCreate(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onLogiReceived(ConnectionManager context, LogiCommand command) {
        SocketConnectionState.DefaultImpls.onLogiReceived(this, context, command);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onDestroy(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onDestroy(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public String getStateName() {
        // Delegated, so the name in the disconnect log line comes from the interface default, not
        // from toString.
        return SocketConnectionState.DefaultImpls.getStateName(this);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onEnterBackgroundAfterBcDuration(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onEnterBackgroundAfterBcDuration(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onWebSocketClosedUnexpectedly(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onWebSocketClosedUnexpectedly(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onSessionError(ConnectionManager context, SendbirdException e) {
        SocketConnectionState.DefaultImpls.onSessionError(this, context, e);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void reconnect(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.reconnect(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onStateTimedOut(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onStateTimedOut(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onStateDispatched(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onStateDispatched(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onNetworkConnected(ConnectionManager context, boolean repeat) {
        // The repeat flag is passed through untouched; unlike InternalDisconnectedState, a
        // repeated network signal starts no reconnect from this state.
        SocketConnectionState.DefaultImpls.onNetworkConnected(this, context, repeat);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onSessionTokenRevoked(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onSessionTokenRevoked(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onNetworkDisconnected(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onNetworkDisconnected(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onWebSocketOpened(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onWebSocketOpened(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onEnterForeground(ConnectionManager context) {
        // Foreground entry triggers no transition here, in contrast to InternalDisconnectedState.
        SocketConnectionState.DefaultImpls.onEnterForeground(this, context);
    }
}
