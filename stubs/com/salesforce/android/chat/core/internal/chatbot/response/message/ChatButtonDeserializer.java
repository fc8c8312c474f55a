// Stand-in for the support-chat SDK (not served): reads a ChatButton from its JSON object.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class ChatButtonDeserializer implements JsonDeserializer<ChatButton> {
    @Override
    public ChatButton deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return new ChatButton(json.getAsJsonObject());
    }
}
