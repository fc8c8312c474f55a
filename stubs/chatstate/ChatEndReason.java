// Stand-in for the support-chat SDK (not served): why a chat ended.
package chatstate;

public enum ChatEndReason {
    EndedByClient, EndedByAgent, NoAgentsAvailable, RendaVanTimeout, NetworkError, Unknown
}
