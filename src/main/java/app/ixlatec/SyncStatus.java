/*
 * Synchronisation states bound to JSON text by SerializedName, each also stored in string;
 * isInProgress picks the three active ones.
 */
package app.ixlatec;

import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;

public enum SyncStatus {

    /**
     * The constant name and the JSON text differ here, so code matching on getString() must use
     * awaiting_user_action.
     */
    @SerializedName("awaiting_user_action")
    USER_ACTION_REQUIRED("awaiting_user_action"),

    @SerializedName("awaiting_confirmation")
    AWAITING_CONFIRMATION("awaiting_confirmation"),

    @SerializedName("updating")
    UPDATING("updating"),

    @SerializedName("scanning")
    SCANNING("scanning"),

    @SerializedName("awaiting_connection")
    AWAITING_CONNECTION("awaiting_connection"),

    @SerializedName("error")
    ERROR("error"),

    @SerializedName("success")
    SUCCESS("success"),

    @SerializedName("update_scheduled")
    UPDATE_SCHEDULED("update_scheduled"),
    
    @SerializedName("idle")
    IDLE("idle");

    private final String string;

    /**
     * True only for AWAITING_CONNECTION, SCANNING and UPDATING; UPDATE_SCHEDULED and
     * AWAITING_CONFIRMATION return false.
     */
    public final boolean isInProgress() {
        return CollectionsKt.listOf(new SyncStatus[]{AWAITING_CONNECTION, SCANNING, UPDATING}).contains(this);
    }

    SyncStatus(String string) {
        this.string = string;
    }

    public final String getString() {
        return this.string;
    }
}
