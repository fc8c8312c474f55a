// Stand-in for the support-chat SDK (not served): the app's chat listener, told when an agent
// joins, the chat is updated, an agent joins or leaves a conference, a message arrives, the chat is
// transferred to another agent, and the agent is typing.
package q20;

import chatdata.AgentInformation;
import chatdata.ChatMessage;

public interface ChatEventListener {
    void onAgentJoined(AgentInformation information);

    void onChatUpdated();

    void onAgentJoinedConference(String conferenceId);

    void onMessageReceived(ChatMessage message);

    void onAgentLeftConference(String conferenceId);

    void onAgentTransferred(AgentInformation information);

    void onAgentTyping(boolean typing);
}
