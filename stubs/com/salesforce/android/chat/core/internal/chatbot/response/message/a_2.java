// Stand-in (support-chat SDK, not served), under its R8 name: the chatbot message that the
// chat-established message's "items" are read into (chat/response/ChatConfigResponse); nothing in the
// tree reads a member of it.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

public class a_2 {
}
