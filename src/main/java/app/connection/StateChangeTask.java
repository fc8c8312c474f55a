package app.connection;

import com.sendbird.android.internal.network.connection.state.SocketConnectionState;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Passes the owning manager to a handler of its current connection state.
 * <p>
 * Submitted to the manager's connection executor.
 */
public final class StateChangeTask implements Callable {
    /** Owning ConnectionStateManager instance */
    public final ConnectionStateManager manager;
    /** Dependency constructor */
    public StateChangeTask(ConnectionStateManager csm) {
        manager = csm;
    }
    /** Executes state change handling */
    @Override
    public final Object call() {

        // Reads the state at the moment the task runs on the executor, not when it was submitted,
        // so an earlier queued transition is already reflected.
        SocketConnectionState state = manager.stateRef.get();
        state.onSessionRefreshed(manager);

        return Unit.INSTANCE;
    }
}
