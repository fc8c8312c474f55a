// Stand-in for the support-chat SDK (not served): hears that the chat service went
// away and ends the app's session with a network error.
package session;

import app.chat.connection.ChatServiceConnection;

import chatmodel.ConnectionErrorType;

import chatstate.ChatEndReason;
import chatstate.ChatSessionState;

public final class ConnectionStatusListener implements ChatServiceConnection.ConnectionListener {
    public volatile ChatSession session;

    public void onConnectionLost(ConnectionErrorType type) {
        ChatSession current = session;
        if (current == null || current.state == ChatSessionState.Disconnected) {
            return;
        }
        current.onChatEndReason(ChatEndReason.NetworkError);
        current.state = ChatSessionState.Disconnected;
        for (q20.SessionStateListener listener : current.stateListeners) listener.onSessionStateChange(ChatSessionState.Disconnected);
        ChatServiceConnection.connected = false;
    }
}
