// Stand-in for the support-chat SDK (not served): reads one message of the session's message poll
// and tells the matching listeners (queue, agent, messages) or moves the session on. The queue and
// agent messages are read into the tree's response classes that the LiveAgent session maps these
// message types to (chat/response: ChatRequestSuccess QueueStatusResponse, QueueUpdate
// QueuePositionResponse, ChatEstablished ChatConfigResponse, ChatTransferred ChatConfigSummary).
package chatdata;

import chatapi.ChatMessageListener;
import chatapi.ChatQueueListener;

import chatcore.ChatAgentListener;
import chatcore.ChatListenerRegistry;

import chatstate.ChatEndReason;

import chat.response.ChatConfigResponse;
import chat.response.ChatConfigSummary;
import chat.response.QueuePositionResponse;
import chat.response.QueueStatusResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

import livechat.LiveChatState;

import session.StateTracker;

import transfer.TransferHandler;

public final class ChatDataParser {
    private static final Gson GSON = new Gson();

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public void dispatch(String type, JsonObject message, ChatListenerRegistry registry, StateTracker tracker,
                         TransferHandler transferHandler) {
        switch (type) {
            case "ChatRequestSuccess":
            case "QueueUpdate": {
                int position, wait;
                if (type.equals("QueueUpdate")) {
                    QueuePositionResponse update = GSON.fromJson(message, QueuePositionResponse.class);
                    position = update.getPosition();
                    wait = update.getEstimatedWaitTime();
                } else {
                    QueueStatusResponse status = GSON.fromJson(message, QueueStatusResponse.class);
                    position = status.getQueuePosition();
                    wait = status.getEstimatedWaitTime();
                }
                tracker.moveTo(LiveChatState.InQueue);
                for (ChatQueueListener listener : registry.queueListeners) {
                    listener.onQueuePositionChanged(position);
                    listener.onEstimatedWaitTimeChanged(wait, position);
                }
                break;
            }
            case "ChatEstablished": {
                ChatConfigResponse established = GSON.fromJson(message, ChatConfigResponse.class);
                AgentInformation agent = new AgentInformation(established.getName(), established.getUserId(), false);
                for (ChatAgentListener listener : registry.agentListeners) listener.onAgentJoined(agent);
                tracker.moveTo(LiveChatState.Chatting);
                break;
            }
            case "ChatTransferred": {
                ChatConfigSummary transferred = GSON.fromJson(message, ChatConfigSummary.class);
                transferHandler.onTransferred(new AgentInformation(transferred.getName(), transferred.getUserId(), false));
                break;
            }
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
