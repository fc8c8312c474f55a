// Stand-in for the chat SDK's (not served) stat kinds: each with the wire value it is sent as.
package app.stat;

public enum StatType {
    API_RESULT("api:result"),
    WEBSOCKET_CONNECT("ws:connect"),
    WEBSOCKET_DISCONNECT("ws:disconnect"),
    FEATURE_LOCAL_CACHE("feature:local_cache"),
    FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event");

    public static final Companion Companion = new Companion();

    private final String value;

    StatType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        /** The kind sent as the given value, or null when none is. */
        public final StatType fromValue(String value) {
            for (StatType type : StatType.values()) {
                if (type.value.equals(value)) return type;
            }
            return null;
        }

        public final StatType from(String value) {
            return fromValue(value);
        }
    }
}
