/*
 * Describes an ad error by code, message and domain, optionally chained to a cause, and renders it
 * either as an Event or as JSON; toString pretty-prints that JSON.
 */
package ads;

import ads2.Event;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {
    public final int code;
    public final String message;
    public final String domain;
    public final AdError cause;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = null;
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    /**
     * Only one level of cause survives: the cause's Event gets null for its own cause, so any
     * deeper links are dropped.
     */
    public final Event toErrorInfo() {
        Event causeErrInfo = cause == null ? null
                : new Event(cause.code, cause.message, cause.domain, null, null);
        return new Event(code, message, domain, causeErrInfo, null);
    }

    @Override
    public String toString() {
        // Indents by two spaces; on JSONException a fixed text is returned instead of throwing.
        try {
            return toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }

    /**
     * Recurses through the whole cause chain, each level nested under Cause; a missing cause is
     * written as the string "null", not as JSON null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);
        if (cause == null) {
            json.put("Cause", "null");
        } else {
            json.put("Cause", cause.toJson());
        }
        return json;
    }
}
