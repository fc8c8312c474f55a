// Stand-in for the support-chat SDK (not served): reads a ChatWindowMenu from its JSON object.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class ChatWindowMenuDeserializer implements JsonDeserializer<ChatWindowMenu> {
    @Override
    public ChatWindowMenu deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return new ChatWindowMenu(json.getAsJsonObject());
    }
}
