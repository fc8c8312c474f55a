/*
 * Holds the queue status read from JSON: queue position, connection timeout, estimated wait time,
 * a visitor id and an array of sensitive-data rules, each bound to its key by Gson's
 * @SerializedName. Int fields read 0, and the visitor id and rule array read null, when their keys
 * are absent.
 */
package chat.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class QueueStatusResponse {
    // The constant's name says seconds, but nothing here applies a unit; it only names the JSON
    // key estimatedWaitTime.
    public static final String KEY_ESTIMATED_WAIT_SECONDS = "estimatedWaitTime";
    public static final String KEY_CONNECTION_TIMEOUT = "connectionTimeout";
    public static final String KEY_QUEUE_POSITION = "queuePosition";
    private static final String KEY_VISITOR_ID = "visitorId";
    private static final String KEY_SENSITIVE_DATA_RULES = "sensitiveDataRules";

    @SerializedName(KEY_QUEUE_POSITION)
    private int queuePosition;

    @SerializedName(KEY_CONNECTION_TIMEOUT)
    private int connectionTimeout;

    @SerializedName(KEY_ESTIMATED_WAIT_SECONDS)
    private int estimatedWaitTime;

    @SerializedName(KEY_VISITOR_ID)
    private String visitorId;

    @SerializedName(KEY_SENSITIVE_DATA_RULES)
    private SensitiveDataRule[] sensitiveDataRules;

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getEstimatedWaitTime() {
        return estimatedWaitTime;
    }

    public int getQueuePosition() {
        return queuePosition;
    }

    // Returns the parsed array itself, so changes made through it show in this object; it is null
    // when the key is missing.
    public SensitiveDataRule[] getSensitiveDataRules() {
        return sensitiveDataRules;
    }

    @SuppressWarnings("unused")
    public static final class SensitiveDataRule {
        private static final String KEY_REPLACEMENT = "replacement";
        private static final String KEY_NAME = "name";
        private static final String KEY_ACTION_TYPE = "actionType";
        private static final String KEY_ID = "id";
        private static final String KEY_PATTERN = "pattern";

        @SerializedName(KEY_REPLACEMENT)
        private String replacement;

        @SerializedName(KEY_PATTERN)
        private String pattern;

        @SerializedName(KEY_NAME)
        private String name;

        @SerializedName(KEY_ACTION_TYPE)
        private String actionType;

        @SerializedName(KEY_ID)
        private String id;

        public String getActionType() {
            return actionType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPattern() {
            return pattern;
        }

        public String getReplacement() {
            return replacement;
        }
    }
}
