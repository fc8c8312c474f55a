/*
 * Builds a Places client for the activity its provider yields, a new one on each get.
 */
package injection;

import android.app.Activity;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity-scoped binding of the location search graph: kind 4 is the Places client of the
 * activity.
 */
public final class ResourcesFactory implements Factory<PlacesClient> {
    /**
     * The provider is untyped. get casts its value to Activity, so any other type fails with
     * ClassCastException.
     */
    public final Provider activityProvider;
    public final int kind;

    public ResourcesFactory(Provider activityProvider, int kind) {
        this.activityProvider = activityProvider;
        this.kind = kind;
    }

    @Override
    public PlacesClient get() {
        Activity activity = (Activity) activityProvider.get();
        // Throws NullPointerException when the provider yields null, so Places.createClient never
        // receives a null context.
        Intrinsics.checkNotNullParameter(activity, "activity");
        return Places.createClient(activity);
    }
}
