// Stand-in for the support-chat SDK (not served): the agent (or bot) that serves a chat.
package chatdata;

public final class AgentInformation {
    public final String name;
    public final String id;
    public final boolean isChatBot;

    public AgentInformation(String name, String id, boolean isChatBot) {
        this.name = name;
        this.id = id;
        this.isChatBot = isChatBot;
    }
}
