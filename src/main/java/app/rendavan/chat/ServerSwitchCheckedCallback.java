/*
 * Moves the session machine on once the verification promise completes, by enqueuing
 * ServerSwitchChecked and processing it at once.
 */
package app.rendavan.chat;

import app.state.StateMachine;
import promise.Promise;
import session.SessionEvent;
import session.SessionState;

public final class ServerSwitchCheckedCallback implements Promise.ResolveListener {
    public final RendaVanSession session;

    /**
     * The resolved promise is not inspected, so the same event follows any completion.
     */
    @Override
    public void onResolved(Promise<?> result) {
        StateMachine<SessionState, SessionEvent> stateMachine;
        stateMachine = session.stateMachine;
        stateMachine.enqueue(SessionEvent.ServerSwitchChecked, true);
        stateMachine.process();
    }

    public ServerSwitchCheckedCallback(RendaVanSession session) {
        this.session = session;
    }
}
