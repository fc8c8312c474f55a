package app.ixlatec;

import com.google.gson.annotations.SerializedName;

/**
 * The user action a connection waits for (a sync status's "user_action"), under the name
 * SyncStatusResult gives it; the MFA screen answers it by its id.
 */
public final class RentalPeriodViewModel {
    @SerializedName("id")
    private String id;

    public final String getId() {
        return this.id;
    }

    /** The kind of action ("mfa" for a code) and, for a code, its type and message. */
    @SerializedName("type")
    private String type;

    @SerializedName("data")
    private Data data;

    public final String getType() {
        return this.type;
    }

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        @SerializedName("mfa_type")
        private String mfaType;

        @SerializedName("mfa_message")
        private String mfaMessage;

        public final String getMfaType() {
            return this.mfaType;
        }

        public final String getMfaMessage() {
            return this.mfaMessage;
        }
    }
}
