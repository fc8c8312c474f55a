// Stand-in for the support-chat SDK (not served): the listeners of a chat session, one set per
// kind; the session's parts report through it.
package chatcore;

import chatapi.ChatMessageListener;
import chatapi.ChatQueueListener;
import chatapi.ChatStateListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ChatListenerRegistry {
    public final Set<ChatAgentListener> agentListeners = new CopyOnWriteArraySet<>();
    public final Set<ChatSessionListener> sessionListeners = new CopyOnWriteArraySet<>();
    public final Set<ChatStateListener> stateListeners = new CopyOnWriteArraySet<>();
    public final Set<ChatQueueListener> queueListeners = new CopyOnWriteArraySet<>();
    public final Set<ChatMessageListener> messageListeners = new CopyOnWriteArraySet<>();
}
