package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Encodes a value (e.g. a channel URL) for use inside a request path or query, as UTF-8. */
public final class UrlEncoder {
    private UrlEncoder() {
    }

    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** The values encoded and joined with commas (one query value for a list); null when there are none. */
    public static String encodeAll(java.util.Collection<String> values) {
        if (values == null || values.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(encode(value));
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /** The (already encoded) pairs as a query string: k1=v1&k2=v2. */
    public static String query(java.util.Map<String, String> pairs) {
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<String, String> entry : pairs.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
