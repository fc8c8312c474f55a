// Stand-in for the support-chat SDK (not served): a chatbot message with more than text (a menu, buttons),
// kept as the JSON the server sent.
package chatbot;

import com.google.gson.JsonObject;

public class RichMessage {
    public final JsonObject json;

    public RichMessage(JsonObject json) {
        this.json = json;
    }
}
