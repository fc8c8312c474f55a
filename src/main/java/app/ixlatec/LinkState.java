/*
 * Connection states that Gson reads from JSON through each constant's SerializedName, with the
 * same text kept in string for getString. isInProgress marks the three states that are still under
 * way.
 */
package app.ixlatec;

import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;

public enum LinkState {

    @SerializedName("error")
    ERROR("error"),

    @SerializedName("awaiting_mfa")
    AWAITING_MFA("awaiting_mfa"),

    @SerializedName("submitting_mfa")
    SUBMITTING_MFA("submitting_mfa"),

    @SerializedName("connected")
    CONNECTED("connected"),

    @SerializedName("pending")
    PENDING("pending"),

    @SerializedName("authenticating")
    AUTHENTICATING("authenticating");

    private final String string;

    LinkState(String string) {
        this.string = string;
    }

    /**
     * Builds a fresh list on each call; AWAITING_MFA, CONNECTED and ERROR return false.
     */
    public final boolean isInProgress() {
        return CollectionsKt.listOf(new LinkState[]{PENDING, AUTHENTICATING, SUBMITTING_MFA}).contains(this);
    }

    public final String getString() {
        return this.string;
    }
}
