// Stand-in for the support-chat SDK (not served): a chatbot windowmenu message.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

import chatbot.RichMessage;

import com.google.gson.JsonObject;

public final class ChatWindowMenu extends RichMessage {
    public ChatWindowMenu(JsonObject json) {
        super(json);
    }
}
