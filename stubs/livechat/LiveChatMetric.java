// Stand-in for the support-chat SDK (not served): the steps of a live chat session.
package livechat;

public enum LiveChatMetric {
    SessionCreated, ChatRequested, AgentJoined, SessionEnded
}
