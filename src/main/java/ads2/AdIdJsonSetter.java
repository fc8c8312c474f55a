package ads2;

import app.util2.AppUtils;
import org.json.JSONException;
import org.json.JSONObject;

// Puts the ad id into the given JSON object under the empty key.
public final class AdIdJsonSetter implements JsonConsumer {
	public final String adId;

	public AdIdJsonSetter(String adId) {
		this.adId = adId;
	}

	@Override
	public final void accept(Object json) {
		JSONObject j = (JSONObject) json;
		try {
			j.put("", this.adId);
		} catch (JSONException e) {
			AppUtils.logVerbose("Failed putting Ad ID.", e);
		}
	}
}
