// Stand-in for the support-chat SDK (not served): the app's session state listener: onSessionEnded
// the session ended (with its reason), onSessionStateChange the session state changed.
package q20;

import chatstate.ChatEndReason;
import chatstate.ChatSessionState;

public interface SessionStateListener {
    void onSessionEnded(ChatEndReason reason);

    void onSessionStateChange(ChatSessionState state);
}
