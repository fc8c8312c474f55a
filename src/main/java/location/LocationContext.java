/*
 * Holds the Android Context that GoogleApiObservable reads when it builds its clients.
 */
package location;

import android.content.Context;

import app.di13.StorageModule;

public final class LocationContext {

    public final Context context;

    public LocationContext(Context context, StorageModule configuration) {
        this.context = context;
    }
}
