package app.rendavan.chat;

import app.filter.ReleaseInfo;
import app.filter.RuleEntry;

/**
 * Interface for receiving chat-related events
 * Implement this to get notified of messages, typing indicators, and status changes
 */
public interface ChatListener {
    /**
     * Called when a new chat message is received
     */
    void onMessage(RuleEntry message);

    /**
     * Called when the chat connection is successfully established
     */
    void onConnected();

    /**
     * Called with the typing progress text; ListenerDispatcher passes the value through unchanged
     * to every registered chat listener.
     */
    void onTyping(String progress);

    /**
     * Called when connection status changes
     */
    void onStatusChanged(ReleaseInfo status);

    /**
     * Called when an error occurs
     */
    void onError(String error);

    /**
     * Called when an agent joins the chat
     */
    void onAgentJoined(RuleEntry agent);

    /**
     * Called when the agent's typing state changes
     */
    void onAgentTypingChanged(boolean isTyping);
}
