package app.ixlatec;

import com.google.gson.annotations.SerializedName;

/**
 * An account's connection to its link item as the link API answers it: the connection state, the
 * error code of a failed attempt and the user action (an MFA code, say) it waits for.
 */
public final class ConnectionInfo {
    @SerializedName("status")
    private LinkState status;

    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("user_action")
    private RentalPeriodViewModel userAction;

    /** The code request of a connection awaiting MFA: its type and the message to show. */
    @SerializedName("mfa")
    private Mfa mfa;

    public final Mfa getMfa() {
        return this.mfa;
    }

    public static final class Mfa {
        @SerializedName("type")
        private String type;

        @SerializedName("message")
        private String message;

        public final String getType() {
            return this.type;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    public final LinkState getStatus() {
        return this.status;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final RentalPeriodViewModel getUserAction() {
        return this.userAction;
    }
}
