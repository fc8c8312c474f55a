// Stand-in for the support-chat SDK (not served): the bodies of the session's requests.
package requests;

import chatapi.ChatConfiguration;

import chatdata.ChatField;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class RequestFactory {
    /** The visitor's chat request: ids, name and the pre-chat fields. */
    public JsonObject chatRequest(ChatConfiguration configuration, String sessionId) {
        JsonObject body = new JsonObject();
        body.addProperty("organizationId", configuration.organizationId);
        body.addProperty("deploymentId", configuration.deploymentId);
        body.addProperty("buttonId", configuration.buttonId);
        body.addProperty("sessionId", sessionId);
        body.addProperty("visitorName", configuration.visitorName);
        JsonArray details = new JsonArray();
        for (ChatField field : configuration.fields) {
            JsonObject detail = new JsonObject();
            detail.addProperty("label", field.name);
            detail.addProperty("value", field.value);
            details.add(detail);
        }
        body.add("prechatDetails", details);
        return body;
    }

    public JsonObject chatMessage(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        return body;
    }
}
