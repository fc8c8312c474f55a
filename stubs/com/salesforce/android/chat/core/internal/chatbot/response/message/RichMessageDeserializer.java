// Stand-in for the support-chat SDK (not served): reads a RichMessage from its JSON object.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

import chatbot.RichMessage;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class RichMessageDeserializer implements JsonDeserializer<RichMessage> {
    @Override
    public RichMessage deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return new RichMessage(json.getAsJsonObject());
    }
}
