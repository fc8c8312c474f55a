/*
 * Holds a key and its header map; ResponseTransformer hands the map to the handler registered
 * under the key.
 */
package ads2;

import java.util.Map;

public final class HeaderEntry {
	public String key;
	public Map<String, String> headers;

	public HeaderEntry(String key, Map<String, String> headers) {
		this.key = key;
		this.headers = headers;
	}
}
