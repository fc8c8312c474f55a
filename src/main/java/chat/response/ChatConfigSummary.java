package chat.response;

/**
 * Same keys as ChatConfigResponse without the items list.
 */
public final class ChatConfigSummary {
    private static final String KEY_CHAT_VISITOR_USER_ID = "userId";
    private static final String KEY_NAME = "name";
    private static final String KEY_SNEAK_PEEK_ENABLED = "sneakPeekEnabled";
    private static final String KEY_IDLE_TIMEOUT = "chasitorIdleTimeout";

    @wi.c_2(KEY_NAME)
    private String name;

    @wi.c_2(KEY_CHAT_VISITOR_USER_ID)
    private String userId;

    @wi.c_2(KEY_SNEAK_PEEK_ENABLED)
    private boolean sneakPeekEnabled;

    /**
     * Null when the key is absent; the nested numbers read as 0 when their keys are missing.
     */
    @wi.c_2(KEY_IDLE_TIMEOUT)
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

        @wi.c_2(KEY_ENABLED)
        private boolean enabled;

        @wi.c_2(KEY_TIMEOUT)
        private int timeout;

        @wi.c_2(KEY_WARNING_TIME)
        private int warningTime;
    }
}
