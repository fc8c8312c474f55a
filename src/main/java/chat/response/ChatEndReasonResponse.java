/*
 * Holds the reason a chat ended, read from the JSON key reason.
 */
package chat.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class ChatEndReasonResponse {
    public static final String KEY_REASON = "reason";

    @SerializedName(KEY_REASON)
    private String reason;

    public String getReason() {
        // A missing or null reason comes back as "Unknown", so callers never get null.
        return reason != null ? reason : "Unknown";
    }
}
