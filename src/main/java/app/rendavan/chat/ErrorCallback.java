package app.rendavan.chat;

import app.state.StateMachine;
import promise.Promise;
import session.SessionEvent;
import session.SessionState;

/**
 * Error listener for the verification promise. It reports the failure, then forces the session to
 * its end state.
 */
public final class ErrorCallback implements Promise.ErrorListener
{
	public final RendaVanSession session;

	public ErrorCallback(RendaVanSession session)
	{
		this.session = session;
	}

	@Override
	public void onFailed(Throwable error)
	{
		// Reports the error before the state jump, so the ending handler sees it before
		// EndingSession runs.
		session.endingHandler.onError(error);
		// jump straight to the end state
		StateMachine<SessionState, SessionEvent> stateMachine = session.stateMachine;
		// Assigns the state directly instead of enqueuing an event. endState is EndingSession,
		// which the RendaVanSession constructor sets.
		stateMachine.currentState = stateMachine.endState;
		stateMachine.process();
	}
}
