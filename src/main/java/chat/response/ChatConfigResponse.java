/*
 * Holds the chat configuration read from JSON, each field bound to its key by Gson's
 * @SerializedName, with the idle-timeout settings as a nested object. Only the user id, name and
 * items have getters. A key absent from the JSON leaves its field at the Java default, which is
 * null or false.
 */
package chat.response;

import com.salesforce.android.chat.core.internal.chatbot.response.message.a_2;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class ChatConfigResponse {
    private static final String KEY_CHAT_VISITOR_USER_ID = "userId";
    private static final String KEY_NAME = "name";
    private static final String KEY_SNEAK_PEEK_ENABLED = "sneakPeekEnabled";
    private static final String KEY_ITEMS = "items";
    /**
     * The idle-timeout object is read from the key chasitorIdleTimeout, not from a key named after
     * the field.
     */
    private static final String KEY_IDLE_TIMEOUT = "chasitorIdleTimeout";

    @SerializedName(KEY_NAME)
    private String name;

    @SerializedName(KEY_CHAT_VISITOR_USER_ID)
    private String userId;

    @SerializedName(KEY_SNEAK_PEEK_ENABLED)
    private boolean sneakPeekEnabled;

    @SerializedName(KEY_IDLE_TIMEOUT)
    private IdleTimeoutConfig idleTimeout;

    @SerializedName(KEY_ITEMS)
    private a_2 items;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public a_2 getItems() {
        return items;
    }

    /**
     * Mapped from the object under chasitorIdleTimeout; its int fields read 0 when their keys are
     * absent.
     */
    public static final class IdleTimeoutConfig {
        private static final String KEY_ENABLED = "isEnabled";
        private static final String KEY_TIMEOUT = "timeout";
        private static final String KEY_WARNING_TIME = "warningTime";

        @SerializedName(KEY_ENABLED)
        private boolean enabled;

        @SerializedName(KEY_TIMEOUT)
        private int timeout;

        @SuppressWarnings("unused")
        @SerializedName(KEY_WARNING_TIME)
        private int warningTime;
    }
}
