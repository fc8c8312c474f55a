// Stand-in for the support-chat SDK (not served): starts the session (create it, ask for a chat,
// then poll) and ends it; the visitor's own end is sent to the server first.
package session;

import chatstate.ChatEndReason;

import app.network2.HttpRequestHolder;

import httpclient.ChatClient;
import httpclient.SessionInfo;

import livechat.LiveChatState;

import rendavan.chat.ChatEndRequest;

import transfer.TransferHandler;

public final class SessionCoordinator {
    public final ChatClient client;
    public final LiveChatSession liveChatSession;
    public final ChatMessenger messenger;
    public final StateTracker stateTracker;
    public final SessionMonitor sessionMonitor;
    public final TransferHandler transferHandler;

    public SessionCoordinator(ChatClient client, LiveChatSession liveChatSession, ChatMessenger messenger,
                              StateTracker stateTracker, SessionMonitor sessionMonitor, TransferHandler transferHandler) {
        this.client = client;
        this.liveChatSession = liveChatSession;
        this.messenger = messenger;
        this.stateTracker = stateTracker;
        this.sessionMonitor = sessionMonitor;
        this.transferHandler = transferHandler;
    }

    public void start() {
        sessionMonitor.executor.execute(() -> {
            try {
                liveChatSession.start(stateTracker);
                sessionMonitor.start(messenger.messageReceiver, stateTracker, transferHandler);
            } catch (Exception e) {
                stateTracker.end(ChatEndReason.NetworkError);
            }
        });
    }

    public void end(ChatEndReason reason) {
        sessionMonitor.stop();
        sessionMonitor.executor.execute(() -> {
            if (stateTracker.stateMachine.isFinal()) {
                return;
            }
            stateTracker.moveTo(LiveChatState.EndingSession);
            SessionInfo info = liveChatSession.sessionInfo;
            if (reason == ChatEndReason.EndedByClient && info != null) {
                try {
                    ChatEndRequest request = new ChatEndRequest(info.sessionKey, info.affinityToken);
                    HttpRequestHolder http = (HttpRequestHolder) request.buildRequest(client.httpFactory.serverPod,
                            client.httpFactory.gson, client.interceptor.sequence.incrementAndGet());
                    client.call(http.request);
                } catch (Exception e) {
                    // The session ends here either way.
                }
            }
            stateTracker.end(reason);
        });
    }
}
