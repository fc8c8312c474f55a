/*
 * Immutable record of one request entry: a key and value, a JSON payload, an enabled flag and the
 * ad unit's name.
 */
package ads2;

import org.json.JSONObject;

public final class AdRequestInfo2 {

    public final String adUnitName;
    public final JSONObject payload;
    public final String key;
    public final String value;
    public final boolean enabled;

    public AdRequestInfo2(String key, AdUnitInfo adUnit, String value, JSONObject payload, boolean enabled) {

        // Only the unit's name is kept, read at construction, so a null adUnit fails here.
        this.adUnitName = adUnit.name;
        this.payload = payload;
        this.key = key;
        this.value = value;
        this.enabled = enabled;
    }
}
