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
}
