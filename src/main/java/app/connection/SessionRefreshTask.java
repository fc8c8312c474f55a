package app.connection;

import com.sendbird.android.internal.network.connection.state.SocketConnectionState;

import java.util.concurrent.Callable;

import app.chat.channel.LoginCommand;

import kotlin.Unit;

/**
 * Passes a login response to a handler of the current connection state.
 * <p>
 * Submitted to the manager's connection executor.
 */
public final class SessionRefreshTask implements Callable {
    /** Owning ConnectionStateManager instance */
    public final ConnectionStateManager manager;
    /** Login response to pass on */
    public final LoginCommand request;
    /** Dependency constructor */
    public SessionRefreshTask(ConnectionStateManager csm, LoginCommand op) {

        manager = csm;
        request = op;
    }
    /** Executes session refresh handling with current state */
    @Override
    public final Object call() {
        // The response goes to whichever state is current when the task runs; a state change
        // queued before it decides the handler.
        SocketConnectionState state = manager.stateRef.get();
        state.onLogiReceived(manager, request);

        return Unit.INSTANCE;
    }
}
