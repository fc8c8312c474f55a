// Stand-in for the support-chat SDK (not served): tells the listeners about a transfer to another
// agent and remembers that agent.
package transfer;

import chatcore.ChatAgentListener;
import chatcore.ChatListenerRegistry;

import chatdata.AgentInformation;

import httpclient.ChatClient;

import tracking.TransferTracker;

import transport.RequestManager;

public final class TransferHandler {
    public final ChatListenerRegistry listenerRegistry;
    public final TransferTracker tracker;

    public TransferHandler(Builder builder) {
        this.listenerRegistry = builder.listenerRegistry;
        this.tracker = builder.tracker;
    }

    public void onTransferred(AgentInformation agent) {
        tracker.current = agent;
        for (ChatAgentListener listener : listenerRegistry.agentListeners) {
            listener.onAgentTransferred(agent);
        }
    }

    public static final class Builder {
        public ChatClient client;
        public RequestManager requestManager;
        public ChatListenerRegistry listenerRegistry;
        public TransferTracker tracker;
    }
}
