/*
 * Holds a queue position and an estimated wait time read from JSON under position and
 * estimatedWaitTime; both are ints that read 0 when their key is absent.
 */
package chat.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public final class QueuePositionResponse {
    public static final String KEY_POSITION = "position";
    public static final String KEY_ESTIMATED_WAIT_TIME = "estimatedWaitTime";

    @SerializedName(KEY_POSITION)
    private int position;

    @SerializedName(KEY_ESTIMATED_WAIT_TIME)
    private int estimatedWaitTime;

    public int getEstimatedWaitTime() {
        return estimatedWaitTime;
    }

    public int getPosition() {
        return position;
    }
}
