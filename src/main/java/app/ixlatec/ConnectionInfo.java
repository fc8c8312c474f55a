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
