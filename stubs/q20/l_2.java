// Stand-in for the support-chat SDK (not served): the app's session state listener, under the name the
// app's code uses: j the session ended (with its reason), l the session state changed.
package q20;

import chatstate.ChatEndReason;
import chatstate.ChatSessionState;

public interface l_2 {
    void j(ChatEndReason reason);

    void l(ChatSessionState state);
}
