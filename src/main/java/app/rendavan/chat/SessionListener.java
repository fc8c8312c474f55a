package app.rendavan.chat;

import app.filter.RuleHolder;
import models.SessionEndedEvent;
import network.SessionInfo;
import session.SessionState;

/**
 * Interface for receiving session lifecycle events
 */
public interface SessionListener {
    /**
     * Called when the session has been started
     */
    void onSessionStarted(SessionInfo sessionInfo);

    /**
     * Called on every session state change, with the previous state first and the next state
     * second.
     */
    void onStateTransition(SessionState previousState, SessionState nextState);

    /**
     * Called when the session has ended
     */
    void onSessionEnded(SessionEndedEvent session);

    /**
     * Called when an error occurs
     */
    void onSessionError(RuleHolder value);
}
