package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Encodes a value (e.g. a channel URL) for use inside a request path or query, as UTF-8. */
public final class UrlEncoder {
    private UrlEncoder() {
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
