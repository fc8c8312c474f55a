/*
 * Passes an activity straight to the Play services LifecycleActivity wrapper.
 */
package app.parcel2;

import android.app.Activity;

public final class ActivityBridge extends com.google.android.gms.common.api.internal.LifecycleActivity {
    public ActivityBridge(Activity activity) {
        super(activity);
    }
}
