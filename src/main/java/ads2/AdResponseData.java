/*
 * Holds an immutable HTTP-style response: a status code, body bytes, a cache flag, and headers
 * kept both as a name-to-value map and as an ordered entry list. Each public constructor that
 * receives only one header form derives the other through toHeaderList or toHeaderMap. It then
 * delegates to the canonical constructor, so the two forms match when built that way.
 */
package ads2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class AdResponseData {
    /** The status code. */
    public final int statusCode;

    /** Raw data from this response. */
    public final byte[] body;

    public final boolean cached;

    /** Response headers. */
    public final Map<String, String> headers;

    /**
     * Unmodifiable view of the entry list passed in, or null when none was given; unlike the map,
     * it can keep repeated header names.
     */
    public final List<HeaderEntry> headerList;

    @Deprecated
    public AdResponseData(
            int statusCode,
            byte[] body,
            Map<String, String> headers,
            boolean cached,
            long networkTimeMs) {
        this(statusCode, body, headers, toHeaderList(headers), cached);
    }

    public AdResponseData(
            int statusCode,
            byte[] body,
            boolean cached,
            long networkTimeMs,
            List<HeaderEntry> headers) {
        this(statusCode, body, toHeaderMap(headers), headers, cached);
    }

    public AdResponseData(
            int statusCode,
            byte[] body,
            Map<String, String> headers,
            List<HeaderEntry> headerList,
            boolean cached) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
        // Null stays null instead of becoming an empty list, so callers can tell a missing header
        // collection from an empty one.
        if (headerList == null) {
            this.headerList = null;
        } else {
            this.headerList = Collections.unmodifiableList(headerList);
        }
        this.cached = cached;
    }

    private static List<HeaderEntry> toHeaderList(Map<String, String> headers) {
        if (headers == null) {
            return null;
        } else if (headers.isEmpty()) {
            return Collections.emptyList();
        } else {
            List<HeaderEntry> headerList = new ArrayList<>(headers.size());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerList.add(new HeaderEntry(entry.getKey(), entry.getValue()));
            }
            return headerList;
        }
    }

    private static Map<String, String> toHeaderMap(List<HeaderEntry> headerList) {
        if (headerList == null) {
            return null;
        } else if (headerList.isEmpty()) {
            return Collections.emptyMap();
        } else {
            // Names compare case-insensitively, so entries that differ only in case collapse to
            // one key and the later entry's value wins; for example, Set-Cookie: a followed by
            // set-cookie: b gives one key with value b.
            Map<String, String> headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
            for (HeaderEntry header : headerList) {
                headers.put(header.name, header.value);
            }
            return headers;
        }
    }
}
