/* Stand-in for the mobile-ads SDK's debug-log updater (not served): no ads debug server here. */
package app.elnobex;

import android.content.Context;

import ads2.StatsResult;

/**
 * Updates whether ad debug logging is on for this device. No ads debug server is reachable here,
 * so an update leaves the setting as it is and reports a completed result.
 */
public final class DebugLogUpdater {
    public final Context context;

    public DebugLogUpdater(Context context) {
        this.context = context;
    }

    public StatsResult update() {
        return new StatsResult();
    }
}
