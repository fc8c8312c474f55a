// Stand-in for the support-chat SDK (not served): who ended a chat.
package chatstate;

public enum ChatEndType {
    Client, Agent, System
}
