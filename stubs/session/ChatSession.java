// Stand-in for the support-chat SDK (not served): the session the app holds while the chat service
// is bound: it passes the service's reports on to the app's listeners, sends messages through
// the service's messenger, and unbinds the service once the session is over.
package session;

import app.chat.connection.ChatServiceConnection;
import app.chat.event.ChatEvent;
import app.config.ConfigSet;

import chatapi.ChatSessionHandle;

import chatdata.AgentInformation;
import chatdata.ChatMessage;
import chatdata.ChatRecommendations;

import chatstate.BadRequestError;
import chatstate.ChatEndReason;
import chatstate.ChatEndType;
import chatstate.ChatEndedInfo;
import chatstate.ChatSessionState;
import chatstate.FailureReason;

import com.salesforce.android.chat.core.internal.service.ChatServiceController;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import listeners.ChatServiceListener;

import promise.Promise;
import promise.SettablePromise;

public final class ChatSession implements ChatSessionHandle, ChatServiceListener {
    public final ChatServiceConnection connection;
    public final ChatServiceController controller;
    public final Set<q20.SessionStateListener> stateListeners = new CopyOnWriteArraySet<>();
    public final Set<q20.ChatEventListener> chatListeners = new CopyOnWriteArraySet<>();
    public volatile ChatSessionState state = ChatSessionState.Initializing;

    public ChatSession(ChatServiceConnection connection, ChatServiceController controller, ConnectionStatusListener statusListener) {
        this.connection = connection;
        this.controller = controller;
        statusListener.session = this;
        connection.listener = statusListener;
        controller.listener = this;
    }

    /** What the app hands the service connection: the status listener its sessions share. */
    public static final class SessionHolder {
        public ConnectionStatusListener statusListener;
    }

    @Override
    public ChatSessionState getSessionState() {
        return state;
    }

    @Override
    public ChatSessionHandle addSessionStateListener(q20.SessionStateListener listener) {
        stateListeners.add(listener);
        return this;
    }

    @Override
    public ChatSessionHandle addChatListener(q20.ChatEventListener listener) {
        chatListeners.add(listener);
        return this;
    }

    @Override
    public ChatSessionHandle removeSessionStateListener(q20.SessionStateListener listener) {
        stateListeners.remove(listener);
        return this;
    }

    @Override
    public ChatSessionHandle removeChatListener(q20.ChatEventListener listener) {
        chatListeners.remove(listener);
        return this;
    }

    @Override
    public void endChatSession() {
        controller.component.coordinator.end(ChatEndReason.EndedByClient);
    }

    @Override
    public Promise<ConfigSet> sendChatMessage(String text) {
        if (state != ChatSessionState.Connected) {
            return SettablePromise.ofError(new IllegalStateException("The chat is not connected"));
        }
        return controller.component.messenger.send(text);
    }

    @Override
    public void onSessionStateChanged(ChatSessionState newState) {
        state = newState;
        for (q20.SessionStateListener listener : stateListeners) listener.onSessionStateChange(newState);
        if (newState == ChatSessionState.Disconnected) {
            // The session is over: the service goes, and a new chat may bind it again.
            controller.service.getApplicationContext().unbindService(connection);
            ChatServiceConnection.connected = false;
        }
    }

    @Override
    public void onChatEndReason(ChatEndReason reason) {
        for (q20.SessionStateListener listener : stateListeners) listener.onSessionEnded(reason);
    }

    @Override
    public void onAgentJoined(AgentInformation agent) {
        for (q20.ChatEventListener listener : chatListeners) listener.onAgentJoined(agent);
    }

    @Override
    public void onChatUpdated() {
        for (q20.ChatEventListener listener : chatListeners) listener.onChatUpdated();
    }

    @Override
    public void onAgentJoinedConference(String conferenceId) {
        for (q20.ChatEventListener listener : chatListeners) listener.onAgentJoinedConference(conferenceId);
    }

    @Override
    public void onMessageReceived(ChatMessage message) {
        for (q20.ChatEventListener listener : chatListeners) listener.onMessageReceived(message);
    }

    @Override
    public void onAgentLeftConference(String conferenceId) {
        for (q20.ChatEventListener listener : chatListeners) listener.onAgentLeftConference(conferenceId);
    }

    @Override
    public void onAgentTransferred(AgentInformation agent) {
        for (q20.ChatEventListener listener : chatListeners) listener.onAgentTransferred(agent);
    }

    @Override
    public void onAgentTyping(boolean isTyping) {
        for (q20.ChatEventListener listener : chatListeners) listener.onAgentTyping(isTyping);
    }

    @Override
    public void onChatEvent(ChatEvent event) {
    }

    @Override
    public void onBadRequestError(BadRequestError error) {
    }

    @Override
    public void onOptionMessage(String optionMessage) {
    }

    @Override
    public void onQueuePositionChanged(int position) {
    }

    @Override
    public void onEstimatedWaitTimeChanged(int estimatedWaitTime, int queueLength) {
    }

    @Override
    public void onChatRecommendations(ChatRecommendations recommendations) {
    }

    @Override
    public void onFailureReason(FailureReason reason) {
    }

    @Override
    public void onChatEndedInfo(ChatEndedInfo ended) {
    }

    @Override
    public void onChatEndType(ChatEndType endType) {
    }
}
