// Stand-in for the hosted car-search client library (see Client): the search parameters of one
// query, sent url-encoded as the "params" of the request.
package search;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Query {
    private final Map<String, String> params = new LinkedHashMap<>();

    public Query() {
    }

    public Query(String query) {
        set("query", query);
    }

    /** Sets a parameter; a null value removes it. */
    public Query set(String name, Object value) {
        if (value == null) params.remove(name);
        else params.put(name, String.valueOf(value));
        return this;
    }

    public String get(String name) {
        return params.get(name);
    }

    public Query aroundLatLng(Geo.GeoPoint location) {
        return set("aroundLatLng", location == null ? null : location.lat + "," + location.lng);
    }

    public Query aroundRadius(Integer radius) {
        return set("aroundRadius", radius);
    }

    public Query restrictSearchableAttributes(String... attributes) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < attributes.length; i++) {
            if (i > 0) b.append(',');
            b.append('"').append(attributes[i]).append('"');
        }
        return set("restrictSearchableAttributes", b.append(']').toString());
    }

    /** The url-encoded form of the parameters. */
    public String build() {
        StringBuilder b = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (b.length() > 0) b.append('&');
                b.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return b.toString();
    }

    @Override
    public String toString() {
        return "Query{" + build() + "}";
    }

    /** A rectangle given by two corners. */
    public static class BoundingBox {
        public final Geo.GeoPoint topLeft;
        public final Geo.GeoPoint bottomRight;

        public BoundingBox(Geo.GeoPoint topLeft, Geo.GeoPoint bottomRight) {
            this.topLeft = topLeft;
            this.bottomRight = bottomRight;
        }
    }
}
