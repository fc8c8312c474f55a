// Stand-in for the support-chat SDK (not served): a message from the agent.
package chatdata;

import java.util.Date;

public final class ChatMessage {
    public final String agentId;
    public final String agentName;
    public final String text;
    public final Date timestamp;

    public ChatMessage(String agentId, String agentName, String text, Date timestamp) {
        this.agentId = agentId;
        this.agentName = agentName;
        this.text = text;
        this.timestamp = timestamp;
    }
}
