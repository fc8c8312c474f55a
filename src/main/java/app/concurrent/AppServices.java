/*
 * Gives components one access point for the Android context, configuration, storage, analytics and
 * network service.
 */
package app.concurrent;

import android.content.Context;

public interface AppServices {
    bd.c_2 getConfig();

    Context getContext();

    FocusMeteringController getStorage();

    ad.d_2 getAnalytics();

    NetworkService getNetwork();
}
