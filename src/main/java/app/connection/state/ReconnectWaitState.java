/*
 * Sits between two reconnect attempts and carries the count of failed ones: ReconnectingState
 * enters it with the count raised by one, and each way out builds a new ReconnectingState. Once
 * the state is dispatched it either gives up at the limit or arms the state timer, whose expiry
 * starts the next attempt. An explicit reconnect keeps the count, while the network or the app
 * coming back restarts it at 0 and skips the wait. The timer is stopped in onDestroy.
 */
package app.connection.state;

import app.connection.ConnectionManager;
import app.connection.ConnectionStateManager;
import app.connection.DisconnectReason;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.connection.state.SocketConnectionState;

import handler.ConnectParams;
import handler.DisconnectHandler;
import command.LogiCommand;

/**
 * Stand-in for the chat SDK's (not served) wait between reconnects: a reconnect failed with
 * [error]. The state timer waits longer after each failure (the back-off doubles from 1 s, at most
 * 20 s) and then reconnects again; after MAX_ATTEMPTS failures the handlers are told the reconnect
 * failed and the connection stays internally disconnected until the app or network comes back.
 */
public final class ReconnectWaitState implements SocketConnectionState {
    /**
     * Failure count at which onStateDispatched gives up instead of waiting; with 5, five
     * reconnects in a row fail before that.
     */
    public static final int MAX_ATTEMPTS = 5;

    public final SendbirdException error;
    /**
     * At least 1 when entered from ReconnectingState's retryLater, which adds one to its own
     * count; the back-off below is worked out from it.
     */
    public final int failedAttempts;

    public ReconnectWaitState(SendbirdException error, int failedAttempts) {
        this.error = error;
        this.failedAttempts = failedAttempts;
    }

    public String toString() {
        return "ReconnectWaitState(failedAttempts=" + failedAttempts + ", error=" + error + ')';
    }

    @Override
    public String getStateName() {
        return SocketConnectionState.DefaultImpls.getStateName(this);
    }

    @Override
    public void onCreate(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onCreate(this, context);
    }

    @Override
    public void onDestroy(ConnectionManager context) {
        // Stops the back-off timer onStateDispatched started.
        context.stopStateTimer2();
    }

    @Override
    public void onStateDispatched(ConnectionManager context) {
        if (failedAttempts >= MAX_ATTEMPTS) {
            context.abortReconnect();
            ((ConnectionStateManager) context).changeState(new InternalDisconnectedState(null, error, 1));
        } else {
            // Doubles the wait per failure and caps it at 20 s: failedAttempts 1, 2, 3 and 4 give
            // 1 000, 2 000, 4 000 and 8 000 ms; at 5 the branch above is taken instead.
            context.startStateTimer2(Math.min(20_000L, 1_000L << (failedAttempts - 1)));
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

    /**
     * An explicit reconnect skips the rest of the wait but keeps the count, so a failure of that
     * attempt still moves toward MAX_ATTEMPTS.
     */
    @Override
    public void reconnect(ConnectionManager context) {
        ((ConnectionStateManager) context).changeState(new ReconnectingState(false, false, failedAttempts));
    }

    /**
     * Network back: reconnects at once with the count reset to 0, so the next failure waits 1 s
     * again.
     */
    @Override
    public void onNetworkConnected(ConnectionManager context, boolean repeat) {
        ((ConnectionStateManager) context).changeState(new ReconnectingState(false, false, 0));
    }

    @Override
    public void onNetworkDisconnected(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onNetworkDisconnected(this, context);
    }

    /**
     * Same reset to 0 as when the network comes back.
     */
    @Override
    public void onEnterForeground(ConnectionManager context) {
        ((ConnectionStateManager) context).changeState(new ReconnectingState(false, false, 0));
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
        SocketConnectionState.DefaultImpls.onWebSocketClosedUnexpectedly(this, context);
    }

    @Override
    public void onWebSocketFailedUnexpectedly(ConnectionManager context, SendbirdException e) {
        SocketConnectionState.DefaultImpls.onWebSocketFailedUnexpectedly(this, context, e);
    }

    /**
     * The wait is over: the next attempt keeps the count, and with both flags false it does not
     * tell the handlers again that a reconnect started.
     */
    @Override
    public void onStateTimedOut(ConnectionManager context) {
        ((ConnectionStateManager) context).changeState(new ReconnectingState(false, false, failedAttempts));
    }
}
