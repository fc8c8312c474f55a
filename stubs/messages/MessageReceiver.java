// Stand-in for the support-chat SDK (not served): hands each message of a poll answer
// ({"messages": [{"type", "message"}]}) to the parser, in order.
package messages;

import chatcore.ChatListenerRegistry;

import chatdata.ChatDataParser;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import session.StateTracker;

import transfer.TransferHandler;

public final class MessageReceiver {
    public final ChatDataParser dataParser;

    public MessageReceiver(Builder builder) {
        this.dataParser = builder.dataParser;
    }

    public void receive(JsonObject answer, ChatListenerRegistry registry, StateTracker tracker, TransferHandler transferHandler) {
        if (answer == null || !answer.has("messages")) {
            return;
        }
        for (JsonElement element : answer.getAsJsonArray("messages")) {
            JsonObject entry = element.getAsJsonObject();
            dataParser.dispatch(entry.get("type").getAsString(), entry.getAsJsonObject("message"), registry, tracker,
                    transferHandler);
        }
    }

    public static final class Builder {
        public ChatDataParser dataParser;
    }
}
