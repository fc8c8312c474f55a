/*
 * Holds the same chat configuration fields as ChatConfigResponse except items, each bound to its
 * JSON key through Gson's @SerializedName. Getters expose only the user id and name, and missing
 * keys leave fields null, false or 0.
 */
package chat.response;

import com.google.gson.annotations.SerializedName;

public final class ChatConfigSummary {
    private static final String KEY_CHAT_VISITOR_USER_ID = "userId";
    private static final String KEY_NAME = "name";
    private static final String KEY_SNEAK_PEEK_ENABLED = "sneakPeekEnabled";
    private static final String KEY_IDLE_TIMEOUT = "chasitorIdleTimeout";

    @SerializedName(KEY_NAME)
    private String name;

    @SerializedName(KEY_CHAT_VISITOR_USER_ID)
    private String userId;

    @SerializedName(KEY_SNEAK_PEEK_ENABLED)
    private boolean sneakPeekEnabled;

    @SerializedName(KEY_IDLE_TIMEOUT)
    private IdleTimeoutSettings idleTimeout;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unused")
    public static final class IdleTimeoutSettings {
        private static final String KEY_ENABLED = "isEnabled";
        private static final String KEY_TIMEOUT = "timeout";
        private static final String KEY_WARNING_TIME = "warningTime";

        @SerializedName(KEY_ENABLED)
        private boolean enabled;

        @SerializedName(KEY_TIMEOUT)
        private int timeout;

        @SerializedName(KEY_WARNING_TIME)
        private int warningTime;
    }
}
