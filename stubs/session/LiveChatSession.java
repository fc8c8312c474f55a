// Stand-in for the support-chat SDK (not served): opens a session with the server and asks for a
// chat in it (the visitor's name and pre-chat fields).
package session;

import chatapi.ChatConfiguration;

import chatcore.ChatListenerRegistry;
import chatcore.ChatSessionListener;

import chatdata.ChatDataParser;

import com.google.gson.JsonObject;

import httpclient.ChatClient;
import httpclient.ClientSettings;
import httpclient.SessionInfo;

import java.io.IOException;

import livechat.LiveChatMetric;
import livechat.LiveChatState;

import requests.RequestFactory;

import statemachine.StateMachine;

import transport.RequestManager;

public final class LiveChatSession {
    public final ChatConfiguration configuration;
    public final ChatClient client;
    public final ChatListenerRegistry listenerRegistry;
    public final RequestFactory requestFactory;
    public volatile SessionInfo sessionInfo;

    public LiveChatSession(Builder builder) {
        this.configuration = builder.configuration;
        this.client = builder.client;
        this.listenerRegistry = builder.listenerRegistry;
        this.requestFactory = builder.requestFactory;
    }

    public SessionInfo start(StateTracker tracker) throws IOException {
        tracker.moveTo(LiveChatState.CreatingSession);
        JsonObject answer = client.get("System/SessionId");
        if (answer == null) {
            throw new IOException("No session in the answer");
        }
        SessionInfo info = new SessionInfo(answer.get("id").getAsString(), answer.get("key").getAsString(),
                answer.get("affinityToken").getAsString(), answer.get("clientPollTimeout").getAsInt());
        client.interceptor.session = info;
        sessionInfo = info;
        for (ChatSessionListener listener : listenerRegistry.sessionListeners) {
            listener.onSessionCreated(info);
        }
        client.post("Chasitor/ChasitorInit", requestFactory.chatRequest(configuration, info.sessionId));
        return info;
    }

    public static final class Builder {
        public ChatConfiguration configuration;
        public StateMachine<LiveChatState, LiveChatMetric> stateMachine;
        public ChatClient client;
        public RequestManager requestManager;
        public ClientSettings clientSettings;
        public ChatListenerRegistry listenerRegistry;
        public RequestFactory requestFactory;
        public ChatDataParser dataParser;
    }
}
