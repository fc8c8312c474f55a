/*
 * Holds one sync result read from JSON: an error code, an id, a SyncStatus and a
 * RentalPeriodViewModel for user action, each null when absent.
 */
package app.ixlatec;

import com.google.gson.annotations.SerializedName;

public final class SyncStatusResult {

    @SerializedName("error_code")
    private String errorCode;

    /** The pay distribution's id; absent when the account has none. */
    @SerializedName("id")
    private String id;

    /**
     * Gson's enum handling gives null for a status text that matches no SyncStatus constant.
     */
    @SerializedName("status")
    private SyncStatus status;

    @SerializedName("user_action")
    private RentalPeriodViewModel userAction;

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getId() {
        return this.id;
    }

    public final SyncStatus getStatus() {
        return this.status;
    }

    public final RentalPeriodViewModel getUserAction() {
        return this.userAction;
    }

}
