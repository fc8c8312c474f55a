// Stand-in for the support-chat SDK (not served): messages and events from the agent side.
package chatapi;

import app.chat.event.ChatEvent;

import chatdata.ChatMessage;
import chatdata.ChatRecommendations;

public interface ChatMessageListener {
    void onMessageReceived(ChatMessage message);

    void onChatEvent(ChatEvent event);

    void onOptionMessage(String optionMessage);

    void onChatRecommendations(ChatRecommendations recommendations);
}
