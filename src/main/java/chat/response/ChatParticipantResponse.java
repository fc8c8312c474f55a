/*
 * Holds one chat participant's name and two flags, read from JSON under name, isTransferFailure
 * and showRichAvatar.
 */
package chat.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class ChatParticipantResponse {
    public static final String KEY_NAME = "name";
    public static final String KEY_TRANSFER_FAILURE = "isTransferFailure";
    public static final String KEY_SHOW_RICH_AVATAR = "showRichAvatar";

    @SerializedName(KEY_NAME)
    private String name;

    @SerializedName(KEY_TRANSFER_FAILURE)
    private boolean isTransferFailure;

    @SerializedName(KEY_SHOW_RICH_AVATAR)
    private boolean showRichAvatar;

    /**
     * Returns the name as parsed, which is null when the key is absent or null.
     */
    public String getName() {
        return name;
    }
}
