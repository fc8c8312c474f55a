// Stand-in (help-centre SDK, not served): whether the device is offline.
package util;

import android.content.Context;

public final class Connectivity {
    private Connectivity() {
    }

    public static boolean isOffline(Context context) {
        return !NetworkUtils.isOnline(context);
    }
}
