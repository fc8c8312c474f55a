/*
 * An immutable, serializable pair of flags that configures the link-item connecting screen.
 * Equality and hashing go by value, so any two instances with the same flags are interchangeable.
 * Shared constants cover the solo-circle cases, and the no-argument constructor gives the plain
 * case with both flags false.
 */
package app.connecting;

import app.map.DisposableHelper;

import text.StringBuilders;

import java.io.Serializable;

public final class LinkItemConnectingConfig implements Serializable {
    /**
     * Solo circle without updating; equals any other instance built with (true, false).
     */
    public static final LinkItemConnectingConfig SOLO_CIRCLE = new LinkItemConnectingConfig(true, false);
    public static final LinkItemConnectingConfig SOLO_CIRCLE_UPDATING_PDS = new LinkItemConnectingConfig(true, true);
    /** The pay split edit screen's submit, shown as the review's confirm is. */
    public static final LinkItemConnectingConfig PAY_DISTRIBUTION = SOLO_CIRCLE_UPDATING_PDS;
    public final boolean isSoloCircle;
    public final boolean isUpdatingPDS;

    public LinkItemConnectingConfig() {
        this(false, false);
    }

    @Override
    public String toString() {
        // Text is built from a class-name prefix, each flag after its literal label, and a closing
        // parenthesis.
        return StringBuilders.appendLast(DisposableHelper.newBuilder("LinkItemConnectingConfig(isSoloCircle=")
                .append(this.isSoloCircle)
                .append(", isUpdatingPDS="), this.isUpdatingPDS, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkItemConnectingConfig)) {
            return false;
        }
        LinkItemConnectingConfig linkItemConnectingConfig = (LinkItemConnectingConfig) obj;
        if (this.isSoloCircle != linkItemConnectingConfig.isSoloCircle) {
            return false;
        }
        return this.isUpdatingPDS == linkItemConnectingConfig.isUpdatingPDS;
    }

    @Override
    public int hashCode() {
        // Reduces to 31 * isSoloCircle + isUpdatingPDS with each flag as 0 or 1: (true, true)
        // gives 32, (true, false) 31, (false, true) 1 and (false, false) 0, which agrees with
        // equals.
        boolean soloCircle = this.isSoloCircle;
        int updatingHash = 1;
        if (soloCircle) {
            soloCircle = true;
        }
        int result = (soloCircle ? 1 : 0) * 31;
        boolean updatingPDS = this.isUpdatingPDS;
        if (!updatingPDS) {
            updatingHash = updatingPDS ? 1 : 0;
        }
        return result + updatingHash;
    }

    public LinkItemConnectingConfig(boolean isSoloCircle, boolean isUpdatingPDS) {
        this.isSoloCircle = isSoloCircle;
        this.isUpdatingPDS = isUpdatingPDS;
    }
}
