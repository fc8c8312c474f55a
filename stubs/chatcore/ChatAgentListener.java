// Stand-in for the support-chat SDK (not served): what the agent does.
package chatcore;

import chatdata.AgentInformation;

public interface ChatAgentListener {
    void onAgentJoined(AgentInformation agent);

    void onChatUpdated();

    void onAgentJoinedConference(String conferenceId);

    void onAgentLeftConference(String conferenceId);

    void onAgentTransferred(AgentInformation agent);

    void onAgentTyping(boolean isTyping);
}
