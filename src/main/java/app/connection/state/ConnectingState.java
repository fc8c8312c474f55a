/*
 * Drives a first connect: onCreate arms the state timer with the manager's timeout and only then
 * asks the manager to connect, so the timer covers the whole attempt. Every exit goes through the
 * ConnectionStateManager's changeState: the LOGI answer picks ConnectedState or LogoutState, and a
 * thrown connect error, a socket failure or close, or the timeout pick InternalDisconnectedState.
 * The timer is stopped when the answer arrives and again in onDestroy. Every callback not
 * overridden with its own logic keeps the interface's default behaviour.
 */
package app.connection.state;

import app.connection.ConnectionManager;
import app.connection.ConnectionStateManager;
import app.connection.DisconnectReason;
import app.log2.Logger2;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.connection.state.SocketConnectionState;

import handler.ConnectParams;
import handler.DisconnectHandler;
import command.LogiCommand;
import app.chat.channel.LoginCommand;

/**
 * Stand-in for the chat SDK's (not served) connecting state: a user's connect is under way. On
 * entry it opens the chat connection and starts the state timer; a refused sign-in logs the user
 * out; a failed or closed socket, or the timer running out, leaves the connection internally
 * disconnected (from where it reconnects when the app or network comes back). A signed-in
 * answer connects (ConnectedState).
 */
public final class ConnectingState implements SocketConnectionState {
    public final ConnectParams params;
    /** Whether this connect came from a state that may reconnect on its own afterwards. */
    public final boolean allowReconnecting;

    public ConnectingState(ConnectParams params, boolean allowReconnecting) {
        this.params = params;
        this.allowReconnecting = allowReconnecting;
    }

    public String toString() {
        return "ConnectingState(allowReconnecting=" + allowReconnecting + ')';
    }

    @Override
    public void onCreate(ConnectionManager context) {
        // Armed before tryConnect so that a connect that never gets an answer still ends in
        // onStateTimedOut.
        context.startStateTimer2(context.getTimeout());
        try {
            context.tryConnect();
        } catch (SendbirdException e) {
            // A connect that throws at once skips the LOGI wait and goes straight to the
            // internally disconnected state, with no retry from here.
            Logger2.debug("[" + getStateName() + "] connect failed: " + e);
            ((ConnectionStateManager) context).changeState(new InternalDisconnectedState());
        }
    }

    @Override
    public void onLogiReceived(ConnectionManager context, LogiCommand command) {
        ((ConnectionStateManager) context).stopStateTimer2();
        // The timer was already stopped above, so an answer that is neither an error nor a
        // LoginCommand.Success changes no state and no timeout follows it.
        if (command.isError()) {
            ((ConnectionStateManager) context).changeState(new LogoutState(DisconnectReason.LOGI_EXCEPTION));
        } else if (command instanceof LoginCommand.Success) {
            ((ConnectionStateManager) context).changeState(new ConnectedState((LoginCommand.Success) command, false));
        }
    }

    @Override
    public void disconnect(ConnectionManager context, DisconnectHandler handler) {
        // Disconnecting while the connect is under way logs the user out through the shared logOut
        // step, as the connected, reconnecting and waiting states also do.
        SocketConnectionState.logOut(this, context, handler);
    }

    @Override
    public void onWebSocketFailedUnexpectedly(ConnectionManager context, SendbirdException e) {
        ((ConnectionStateManager) context).changeState(new InternalDisconnectedState());
    }

    @Override
    public void onWebSocketClosedUnexpectedly(ConnectionManager context) {
        ((ConnectionStateManager) context).changeState(new InternalDisconnectedState());
    }

    @Override
    public void onStateTimedOut(ConnectionManager context) {
        // Closes the socket the connect was still opening before the state moves on; the socket
        // failure and close callbacks above change state without this call.
        context.tryDisconnect();
        ((ConnectionStateManager) context).changeState(new InternalDisconnectedState());
    }

    @Override
    public void onSessionTokenRevoked(ConnectionManager context) {
        ((ConnectionStateManager) context).changeState(new LogoutState(DisconnectReason.SESSION_TOKEN_REVOKED));
    }

    /**
     * Stops the timer onCreate started; the connect-error and socket paths change state without
     * stopping it themselves.
     */
    @Override
    public void onDestroy(ConnectionManager context) {
        ((ConnectionStateManager) context).stopStateTimer2();
    }

    @Override
    public String getStateName() {
        return SocketConnectionState.DefaultImpls.getStateName(this);
    }

    @Override
    public void onStateDispatched(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onStateDispatched(this, context);
    }

    @Override
    public void connect(ConnectionManager context, ConnectParams params) {
        SocketConnectionState.DefaultImpls.connect(this, context, params);
    }

    @Override
    public void reconnect(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.reconnect(this, context);
    }

    @Override
    public void onNetworkConnected(ConnectionManager context, boolean repeat) {
        SocketConnectionState.DefaultImpls.onNetworkConnected(this, context, repeat);
    }

    @Override
    public void onNetworkDisconnected(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onNetworkDisconnected(this, context);
    }

    @Override
    public void onEnterForeground(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onEnterForeground(this, context);
    }

    @Override
    public void onEnterBackgroundAfterBcDuration(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onEnterBackgroundAfterBcDuration(this, context);
    }

    @Override
    public void onSessionRefreshed(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onSessionRefreshed(this, context);
    }

    @Override
    public void onSessionError(ConnectionManager context, SendbirdException e) {
        SocketConnectionState.DefaultImpls.onSessionError(this, context, e);
    }

    @Override
    public void onWebSocketOpened(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onWebSocketOpened(this, context);
    }
}
