// Stand-in for the support-chat SDK (not served): a session the server created.
package chatcore;

import httpclient.SessionInfo;

public interface ChatSessionListener {
    void onSessionCreated(SessionInfo sessionInfo);
}
