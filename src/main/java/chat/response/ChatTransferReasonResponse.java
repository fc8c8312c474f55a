/*
 * Holds the reason given for a chat transfer, read from the JSON key reason.
 */
package chat.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class ChatTransferReasonResponse {
    public static final String KEY_REASON = "reason";

    @SerializedName(KEY_REASON)
    private String reason;

    public String getReason() {
        // Null becomes lowercase "unknown", unlike the capitalized fallback in
        // ChatEndReasonResponse.
        return reason != null ? reason : "unknown";
    }
}
