package location;

import android.content.Context;

public final class LocationContext {

    public final Context context;

    /**
     * Holds the Android context that the location clients are built from.
     */
    public LocationContext(Context context, kn0.b_2 configuration) {
        this.context = context;
    }
}
