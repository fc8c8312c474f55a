// Stand-in for the support-chat SDK (not served): what the chat service reports to the
// session the app holds.
package listeners;

import app.chat.event.ChatEvent;

import chatdata.AgentInformation;
import chatdata.ChatMessage;
import chatdata.ChatRecommendations;

import chatstate.BadRequestError;
import chatstate.ChatEndReason;
import chatstate.ChatEndType;
import chatstate.ChatEndedInfo;
import chatstate.ChatSessionState;
import chatstate.FailureReason;

public interface ChatServiceListener {
    void onAgentJoined(AgentInformation agent);

    void onChatUpdated();

    void onAgentJoinedConference(String conferenceId);

    void onAgentLeftConference(String conferenceId);

    void onAgentTransferred(AgentInformation agent);

    void onAgentTyping(boolean isTyping);

    void onMessageReceived(ChatMessage message);

    void onChatEndReason(ChatEndReason reason);

    void onSessionStateChanged(ChatSessionState state);

    void onChatEvent(ChatEvent event);

    void onBadRequestError(BadRequestError error);

    void onOptionMessage(String optionMessage);

    void onQueuePositionChanged(int position);

    void onEstimatedWaitTimeChanged(int estimatedWaitTime, int queueLength);

    void onChatRecommendations(ChatRecommendations recommendations);

    void onFailureReason(FailureReason reason);

    void onChatEndedInfo(ChatEndedInfo ended);

    void onChatEndType(ChatEndType endType);
}
