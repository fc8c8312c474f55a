/*
 * An AdError that also carries the AdResponseInfo of the failed response and adds it to JSON
 * output when a registry flag allows.
 */
package ads;

import ads2.AdsRegistry;
import ads2.Flag;
import ads2.Flags;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseAdError extends AdError {

  public final AdResponseInfo responseInfo;

    public ResponseAdError(
            int code,
            String message,
            String domain,
            AdError cause,
            AdResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    @Override
    public final String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        Flag flag = Flags.includeResponseInfo;
        AdResponseInfo responseInfo;
        if (AdsRegistry.instance.flags.getValue(flag).booleanValue()) {
            responseInfo = this.responseInfo;
        } else {
            responseInfo = null;
        }
        if (responseInfo == null) {
            json.put("Response Info", "null");
        } else {
            json.put("Response Info", responseInfo.toJson());
        }
        return json;
    }
}
