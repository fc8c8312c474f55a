/*
 * Wraps a response parcel, converts its error Event into an AdError at construction, and renders
 * adapter, latency, extras and error as JSON for toString.
 */
package ads;

import ads2.AdParcelable2;
import ads2.Event;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponseInfo {
    public final AdParcelable2 response;
    public final AdError error;

    public AdResponseInfo(AdParcelable2 response) {
        this.response = response;

        // response must be non-null here. Only one cause level is copied, so the cause's own cause
        // is not carried over.
        Event errInfo = response.adError;
        AdError err = null;
        if (errInfo != null) {
            Event causeErrInfo = errInfo.cause;
            AdError cause =
                    causeErrInfo != null
                            ? new AdError(causeErrInfo.code, causeErrInfo.message, causeErrInfo.domain)
                            : null;
            err = new AdError(errInfo.code, errInfo.message, errInfo.domain, cause);
        }
        this.error = err;
    }

    public final String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Adapter", response.key);
        json.put("Latency", response.timestamp);
        JSONObject credentials = new JSONObject();
        // Copies each extras entry unchanged under Credentials, so empty extras give an empty
        // object.
        for (String key : response.extras.keySet()) {
            credentials.put(key, response.extras.get(key));
        }
        json.put("Credentials", credentials);
        if (error == null) {
            // An absent error is written as the string "null", matching the Cause format in
            // AdError.
            json.put("Ad Error", "null");
        } else {
            json.put("Ad Error", error.toJson());
        }
        return json;
    }
}
