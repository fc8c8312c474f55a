/*
 * Parses the response's rawJson into a new JSONObject on every get(). Malformed text gives null
 * instead of an exception, so callers must check for null.
 */
package ads2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectProvider implements Provider {
    public final LazyProvider3<AdResponseInfo> responseProvider;

    public JsonObjectProvider(LazyProvider3<AdResponseInfo> responseProvider) {
        this.responseProvider = responseProvider;
    }

    @Override
    public final Object get() {
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(this.responseProvider.get().rawJson);
        } catch (JSONException unused) {
        }
        return jSONObject;
    }
}
