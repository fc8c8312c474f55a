// Stand-in for the support-chat SDK (not served): the states of a live chat session, in order;
// the last one is final.
package livechat;

public enum LiveChatState {
    Initializing, Verification, CreatingSession, InQueue, Chatting, EndingSession, Ended
}
