// Stand-in for the support-chat SDK (not served): reads one message of the session's message poll
// and tells the matching listeners (queue, agent, messages) or moves the session on.
package chatdata;

import chatapi.ChatMessageListener;
import chatapi.ChatQueueListener;

import chatcore.ChatAgentListener;
import chatcore.ChatListenerRegistry;

import chatstate.ChatEndReason;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

import livechat.LiveChatState;

import session.StateTracker;

import transfer.TransferHandler;

public final class ChatDataParser {
    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? -1 : value.getAsInt();
    }

    public void dispatch(String type, JsonObject message, ChatListenerRegistry registry, StateTracker tracker,
                         TransferHandler transferHandler) {
        switch (type) {
            case "ChatRequestSuccess":
            case "QueueUpdate": {
                int position = number(message, type.equals("QueueUpdate") ? "position" : "queuePosition");
                int wait = number(message, "estimatedWaitTime");
                tracker.moveTo(LiveChatState.InQueue);
                for (ChatQueueListener listener : registry.queueListeners) {
                    listener.onQueuePositionChanged(position);
                    listener.onEstimatedWaitTimeChanged(wait, position);
                }
                break;
            }
            case "ChatEstablished": {
                AgentInformation agent = new AgentInformation(text(message, "name"), text(message, "userId"), false);
                for (ChatAgentListener listener : registry.agentListeners) listener.onAgentJoined(agent);
                tracker.moveTo(LiveChatState.Chatting);
                break;
            }
            case "ChatTransferred":
                transferHandler.onTransferred(new AgentInformation(text(message, "name"), text(message, "userId"), false));
                break;
            case "ChatMessage": {
                ChatMessage chatMessage = new ChatMessage(text(message, "agentId"), text(message, "name"),
                        text(message, "text"), new Date());
                for (ChatMessageListener listener : registry.messageListeners) listener.onMessageReceived(chatMessage);
                break;
            }
            case "AgentTyping":
            case "AgentNotTyping":
                for (ChatAgentListener listener : registry.agentListeners) listener.onAgentTyping(type.equals("AgentTyping"));
                break;
            case "ChatRequestFail":
                tracker.end(ChatEndReason.NoAgentsAvailable);
                break;
            case "ChatEnded":
            case "AgentDisconnect":
                tracker.end(ChatEndReason.EndedByAgent);
                break;
            default:
                break;
        }
    }
}
