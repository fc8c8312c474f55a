// Stand-in for the support-chat SDK (not served): the client's handle on a running chat session.
package chatapi;

import app.config.ConfigSet;

import chatstate.ChatSessionState;

import promise.Promise;

public interface ChatSessionHandle {
    ChatSessionState getSessionState();

    ChatSessionHandle addSessionStateListener(q20.SessionStateListener listener);

    ChatSessionHandle addChatListener(q20.ChatEventListener listener);

    ChatSessionHandle removeSessionStateListener(q20.SessionStateListener listener);

    void endChatSession();

    ChatSessionHandle removeChatListener(q20.ChatEventListener listener);

    Promise<ConfigSet> sendChatMessage(String text);
}
