/*
 * Models the state before any setup as a stateless singleton. Creation requests a connection
 * teardown through the ConnectionManager. Connect moves to a ConnectingState with the flag true.
 * Disconnect moves to LogoutState with NORMAL and queues the caller's completion, and a revoked
 * session token moves to LogoutState with SESSION_TOKEN_REVOKED. LogoutState's onStateDispatched
 * then switches to InitializedState, so both logout paths lead on into the initialized state;
 * every other event is forwarded to SocketConnectionState.DefaultImpls.
 */
package app.connection.state;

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

public final class UninitializedState implements SocketConnectionState {
    /**
     * One shared instance with no instance fields, so it can serve any ConnectionManager.
     */
    public static final UninitializedState INSTANCE = new UninitializedState();

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onCreate(ConnectionManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SocketConnectionState.DefaultImpls.onCreate(this, context);
        // tryDisconnect follows the default onCreate handling; it is exposed on ConnectionManager,
        // so unlike the other handlers no cast is used here.
        context.tryDisconnect();
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void connect(ConnectionManager context, ConnectParams params) {
        // Passes true, like InternalDisconnectedState.connect, whereas InitializedState passes
        // false. The context must be a ConnectionStateManager or the cast throws
        // ClassCastException.
        SocketConnectionState.DefaultImpls.connect(this, context, params);
        ((ConnectionStateManager) context).changeState(new ConnectingState(params, true));
    }

    /**
     * A per-class copy of the completion wrapper also found in the other states; it adapts the
     * handler to Kotlin's Function0 so postToWorker can run it.
     */
    public static final class DisconnectCallback implements Function0<Unit> {
        public final DisconnectHandler handler;

        public DisconnectCallback(DisconnectHandler disconnectHandler) {
            this.handler = disconnectHandler;
        }

        public Unit invoke() {
            // The field is copied to a local and then null-checked, so a null handler makes invoke
            // a no-op that still returns Unit.INSTANCE.
            DisconnectHandler disconnectHandler = this.handler;
            if (disconnectHandler != null) {
                disconnectHandler.onComplete();
            }
            return Unit.INSTANCE;
        }
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void disconnect(ConnectionManager context, DisconnectHandler handler) {
        Logger2.debug("[" + getStateName() + "] disconnect(handler: " + handler + ')');
        ((ConnectionStateManager) context).changeState(new LogoutState(DisconnectReason.NORMAL));
        ((ConnectionStateManager) context).postToWorker(new DisconnectCallback(handler));
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onSessionTokenRevoked(ConnectionManager context) {
        // Default handling runs first, then the logout with a reason that LogoutState keeps for
        // equality and printing.
        SocketConnectionState.DefaultImpls.onSessionTokenRevoked(this, context);
        ((ConnectionStateManager) context).changeState(new LogoutState(DisconnectReason.SESSION_TOKEN_REVOKED));
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onSessionRefreshed(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onSessionRefreshed(this, context);
    }

    @Override // com.sendbird.android.internal.network.connection.state.SocketConnectionState
    public void onWebSocketFailedUnexpectedly(ConnectionManager context, SendbirdException e) {
        SocketConnectionState.DefaultImpls.onWebSocketFailedUnexpectedly(this, context, e);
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
        // Reconnect triggers no transition from this state; only the interface default runs.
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
        // Network signals, whether repeated or not, start no reconnect here, unlike
        // InternalDisconnectedState.
        SocketConnectionState.DefaultImpls.onNetworkConnected(this, context, repeat);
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
        // Foreground entry likewise causes no transition from this state.
        SocketConnectionState.DefaultImpls.onEnterForeground(this, context);
    }
}
