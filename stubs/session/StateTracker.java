// Stand-in for the support-chat SDK (not served): moves the session from state to state and tells the
// state listeners; an end reason is reported before the final state.
package session;

import chatapi.ChatStateListener;

import chatcore.ChatListenerRegistry;

import chatstate.ChatEndReason;

import httpclient.ChatClient;

import livechat.LiveChatMetric;
import livechat.LiveChatState;

import requests.RequestFactory;

import statemachine.StateMachine;

import transport.RequestManager;

public final class StateTracker {
    public final StateMachine<LiveChatState, LiveChatMetric> stateMachine;
    public final ChatListenerRegistry listenerRegistry;

    public StateTracker(Builder builder) {
        this.stateMachine = builder.stateMachine;
        this.listenerRegistry = builder.listenerRegistry;
    }

    public void moveTo(LiveChatState state) {
        LiveChatState old = stateMachine.moveTo(state);
        if (old == null) {
            return;
        }
        for (ChatStateListener listener : listenerRegistry.stateListeners) {
            listener.onStateChanged(state, old);
        }
    }

    /** Ends the session once: the reason goes out first, then the final state. */
    public synchronized void end(ChatEndReason reason) {
        if (stateMachine.isFinal()) {
            return;
        }
        for (ChatStateListener listener : listenerRegistry.stateListeners) {
            listener.onChatEndReason(reason);
        }
        moveTo(LiveChatState.Ended);
    }

    public static final class Builder {
        public ChatClient client;
        public RequestManager requestManager;
        public StateMachine<LiveChatState, LiveChatMetric> stateMachine;
        public ChatListenerRegistry listenerRegistry;
        public RequestFactory requestFactory;
    }
}
