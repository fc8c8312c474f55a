// Stand-in for the support-chat SDK (not served): the parts of one chat session, built once per
// chat service.
package chatcore;

import android.content.Context;

import availability.AvailabilityService;

import chatapi.ChatConfiguration;

import httpclient.ChatClient;
import httpclient.ClientSettings;
import httpclient.HttpFactory;

import livechat.LiveChatMetric;
import livechat.LiveChatState;

import session.ChatMessenger;
import session.LiveChatSession;
import session.SessionCoordinator;
import session.SessionMonitor;
import session.StateTracker;

import statemachine.StateMachine;

import transfer.TransferHandler;

import transport.RequestManager;

public final class ChatComponent {
    public final Context context;
    public final ChatConfiguration configuration;
    public final ChatClient client;
    public final RequestManager requestManager;
    public final StateMachine<LiveChatState, LiveChatMetric> stateMachine;
    public final ChatListenerRegistry listenerRegistry;
    public final LiveChatSession liveChatSession;
    public final ChatMessenger messenger;
    public final TransferHandler transferHandler;
    public final StateTracker stateTracker;
    public final SessionMonitor sessionMonitor;
    public final AvailabilityService availabilityService;
    public final SessionCoordinator coordinator;

    public ChatComponent(Builder builder) {
        this.context = builder.context;
        this.configuration = builder.configuration;
        this.client = builder.client;
        this.requestManager = builder.requestManager;
        this.stateMachine = builder.stateMachine;
        this.listenerRegistry = builder.listenerRegistry;
        this.liveChatSession = builder.liveChatSession;
        this.messenger = builder.messenger;
        this.transferHandler = builder.transferHandler;
        this.stateTracker = builder.stateTracker;
        this.sessionMonitor = builder.sessionMonitor;
        this.availabilityService = builder.availabilityService;
        this.coordinator = builder.coordinator;
    }

    public static final class Builder {
        public Context context;
        public ChatConfiguration configuration;
        public ClientSettings clientSettings;
        public HttpFactory httpFactory;
        public ChatClient client;
        public RequestManager requestManager;
        public StateMachine<LiveChatState, LiveChatMetric> stateMachine;
        public ChatListenerRegistry listenerRegistry;
        public LiveChatSession liveChatSession;
        public ChatMessenger messenger;
        public TransferHandler transferHandler;
        public StateTracker stateTracker;
        public SessionMonitor sessionMonitor;
        public AvailabilityService availabilityService;
        public SessionCoordinator coordinator;
    }
}
