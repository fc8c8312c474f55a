// Stand-in for the support-chat SDK (not served): a chatbot footermenu message.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

import chatbot.RichMessage;

import com.google.gson.JsonObject;

public final class ChatFooterMenu extends RichMessage {
    public ChatFooterMenu(JsonObject json) {
        super(json);
    }
}
