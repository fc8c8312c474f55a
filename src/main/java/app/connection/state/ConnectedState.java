package app.connection.state;

import app.connection.ConnectionManager;
import app.connection.ConnectionStateManager;
import app.connection.DisconnectReason;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.connection.state.SocketConnectionState;

import handler.ConnectParams;
import handler.DisconnectHandler;
import command.LogiCommand;
import app.chat.channel.ChannelEvents;
import app.chat.channel.LoginCommand;

/**
 * Stand-in for the chat SDK's (not served) connected state: the server signed the user in (its
 * LOGI answer is kept). On entry the answer's user, settings and app info are taken; once the
 * change is dispatched the connection handlers are told (connected, or reconnect succeeded when it
 * came from a reconnect). A dropped socket reconnects at once; network loss or the background
 * delay leave it internally disconnected; disconnect and token revocation log out.
 */
public final class ConnectedState implements SocketConnectionState {
    public final LoginCommand.Success command;
    /** Whether this connection was remade by a reconnect. */
    public final boolean reconnected;

    public ConnectedState(LoginCommand.Success command, boolean reconnected) {
        this.command = command;
        this.reconnected = reconnected;
    }

    public String toString() {
        return "ConnectedState(reconnected=" + reconnected + ')';
    }

    @Override
    public String getStateName() {
        return SocketConnectionState.DefaultImpls.getStateName(this);
    }

    @Override
    public void onCreate(ConnectionManager context) {
        context.applyLoginInfo(command);
        ChannelEvents.StatConfig statConfig = ChannelEvents.StatConfig.from(command.body);
        if (statConfig != null) {
            // The stat collector takes the server's stat config.
            ((ConnectionStateManager) context).eventDispatcher.dispatch(new ChannelEvents.ConfigChanged(statConfig), null, false);
        }
    }

    @Override
    public void onDestroy(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onDestroy(this, context);
    }

    @Override
    public void onStateDispatched(ConnectionManager context) {
        if (reconnected) {
            // Tells the handlers the reconnect succeeded.
            ((ConnectionStateManager) context).broadcastLoginFailed();
        } else {
            context.broadcastConnected();
        }
    }

    @Override
    public void connect(ConnectionManager context, ConnectParams params) {
        SocketConnectionState.DefaultImpls.connect(this, context, params);
    }

    @Override
    public void disconnect(ConnectionManager context, DisconnectHandler handler) {
        SocketConnectionState.logOut(this, context, handler);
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
        ((ConnectionStateManager) context).changeState(new InternalDisconnectedState());
    }

    @Override
    public void onEnterForeground(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onEnterForeground(this, context);
    }

    @Override
    public void onEnterBackgroundAfterBcDuration(ConnectionManager context) {
        ((ConnectionStateManager) context).changeState(new InternalDisconnectedState());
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
    public void onSessionTokenRevoked(ConnectionManager context) {
        ((ConnectionStateManager) context).changeState(new LogoutState(DisconnectReason.SESSION_TOKEN_REVOKED));
    }

    @Override
    public void onLogiReceived(ConnectionManager context, LogiCommand command) {
        SocketConnectionState.DefaultImpls.onLogiReceived(this, context, command);
    }

    @Override
    public void onWebSocketOpened(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onWebSocketOpened(this, context);
    }

    @Override
    public void onWebSocketClosedUnexpectedly(ConnectionManager context) {
        ((ConnectionStateManager) context).changeState(new InternalDisconnectedState(new reconnect.ReconnectBypass(false, true), null, 2));
    }

    @Override
    public void onWebSocketFailedUnexpectedly(ConnectionManager context, SendbirdException e) {
        ((ConnectionStateManager) context).changeState(new InternalDisconnectedState(new reconnect.ReconnectBypass(false, true), e, 0));
    }

    @Override
    public void onStateTimedOut(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onStateTimedOut(this, context);
    }
}
