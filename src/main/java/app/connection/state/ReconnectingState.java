/*
 * Makes one reconnect attempt: onCreate may tell the handlers, arms the state timer and asks the
 * manager to reconnect. A LOGI success moves to ConnectedState marked as reconnected; a revoked
 * session or the session-key error moves to LogoutState; any other failure, a socket failure or
 * close, or the timeout goes through retryLater to ReconnectWaitState with the count raised by
 * one. Network loss or the background delay drop to InternalDisconnectedState instead of retrying.
 * The count travels between this state and ReconnectWaitState, which builds the next attempt.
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
 * Stand-in for the chat SDK's (not served) reconnecting state: the connection is remade with the
 * session key under the state timer. A signed-in answer connects (reconnected); a refused one, a
 * failed or closed socket or the timer running out wait and try again (ReconnectWaitState); a
 * refused session logs out. [command] keeps the reconnect's settings for the reconnect events.
 */
public final class ReconnectingState implements SocketConnectionState {
    public final boolean lazyCallNotAllowed;
    /**
     * Whether onCreate announces the reconnect to the handlers; the one-argument constructor sets
     * it, the attempts ReconnectWaitState builds pass false.
     */
    public final boolean callReconnectionStarted;
    /** The reconnect's settings, as the reconnecting events report them. */
    public final reconnect.ReconnectBypass command;
    /** How many reconnects failed before this one. */
    public final int failedAttempts;

    /**
     * Starts a fresh series: the reconnect is announced and no failures are counted yet.
     */
    public ReconnectingState(boolean lazyCallNotAllowed) {
        this(lazyCallNotAllowed, true);
    }

    public ReconnectingState(boolean lazyCallNotAllowed, boolean callReconnectionStarted) {
        this(lazyCallNotAllowed, callReconnectionStarted, 0);
    }

    /**
     * failedAttempts is the count ReconnectWaitState hands back, or 0 to start over.
     */
    public ReconnectingState(boolean lazyCallNotAllowed, boolean callReconnectionStarted, int failedAttempts) {
        this.lazyCallNotAllowed = lazyCallNotAllowed;
        this.callReconnectionStarted = callReconnectionStarted;
        // Built from the same two flags, so the events show the settings of this state.
        this.command = new reconnect.ReconnectBypass(lazyCallNotAllowed, callReconnectionStarted);
        this.failedAttempts = failedAttempts;
    }

    public String toString() {
        return "ReconnectingState(lazyCallNotAllowed=" + lazyCallNotAllowed + ", failedAttempts=" + failedAttempts + ')';
    }

    /**
     * Closes what the attempt left open, then waits; with failedAttempts 2 the wait state gets 3
     * and waits 4 000 ms before the next attempt.
     */
    private void retryLater(ConnectionManager context, SendbirdException e) {
        context.tryDisconnect();
        ((ConnectionStateManager) context).changeState(new ReconnectWaitState(e, failedAttempts + 1));
    }

    @Override
    public String getStateName() {
        return SocketConnectionState.DefaultImpls.getStateName(this);
    }

    @Override
    public void onCreate(ConnectionManager context) {
        if (callReconnectionStarted) {
            // Tells the handlers a reconnect started.
            context.connectForeground();
        }
        // Armed before tryReconnect so an attempt that never gets an answer ends in
        // onStateTimedOut.
        context.startStateTimer2(context.getTimeout());
        try {
            context.tryReconnect();
        } catch (SendbirdException e) {
            Logger2.debug("[" + getStateName() + "] reconnect failed: " + e);
            // The attempt failed before any answer, so the timer is stopped before the state
            // changes.
            context.stopStateTimer2();
            // Only this code logs out; any other thrown error is counted and retried.
            if (e.getCode() == 800110) {
                // No session key: nothing to reconnect with.
                ((ConnectionStateManager) context).changeState(new LogoutState(DisconnectReason.SESSION_KEY_EXPIRED));
            } else {
                retryLater(context, e);
            }
        }
    }

    @Override
    public void onDestroy(ConnectionManager context) {
        context.stopStateTimer2();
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
    public void disconnect(ConnectionManager context, DisconnectHandler handler) {
        // Disconnecting in the middle of an attempt logs out instead of retrying.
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

    /**
     * Network loss ends the series: no wait state and no count carried on.
     */
    @Override
    public void onNetworkDisconnected(ConnectionManager context) {
        ((ConnectionStateManager) context).changeState(new InternalDisconnectedState());
    }

    @Override
    public void onEnterForeground(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onEnterForeground(this, context);
    }

    /**
     * Same as network loss once the app has stayed in the background past the delay.
     */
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
        // Stopped first so no timeout follows the answer.
        context.stopStateTimer2();
        // A success reconnects with reconnected=true, so ConnectedState reports a reconnect; a
        // failure whose error says the session was revoked logs out; anything else is retried.
        if (command instanceof LoginCommand.Success) {
            ((ConnectionStateManager) context).changeState(new ConnectedState((LoginCommand.Success) command, true));
        } else if (command instanceof LoginCommand.Failure && ((LoginCommand.Failure) command).error.isSessionRevoked()) {
            ((ConnectionStateManager) context).changeState(new LogoutState(DisconnectReason.SESSION_TOKEN_REVOKED));
        } else {
            // A failure passes its error on to the wait state; an answer that is not a
            // LoginCommand.Failure passes null.
            retryLater(context, command instanceof LoginCommand.Failure ? ((LoginCommand.Failure) command).error : null);
        }
    }

    @Override
    public void onWebSocketOpened(ConnectionManager context) {
        SocketConnectionState.DefaultImpls.onWebSocketOpened(this, context);
    }

    @Override
    public void onWebSocketClosedUnexpectedly(ConnectionManager context) {
        // A close carries no error, so the wait state gets null.
        retryLater(context, null);
    }

    @Override
    public void onWebSocketFailedUnexpectedly(ConnectionManager context, SendbirdException e) {
        retryLater(context, e);
    }

    @Override
    public void onStateTimedOut(ConnectionManager context) {
        // The timeout becomes an error with code 800190, so the wait state holds an error like the
        // other failures.
        retryLater(context, new SendbirdException("Reconnect timed out.", 800190));
    }
}
