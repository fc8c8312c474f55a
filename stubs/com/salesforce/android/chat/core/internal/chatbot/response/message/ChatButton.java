// Stand-in for the support-chat SDK (not served): a chatbot button message.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

import chatbot.RichMessage;

import com.google.gson.JsonObject;

public final class ChatButton extends RichMessage {
    public ChatButton(JsonObject json) {
        super(json);
    }
}
