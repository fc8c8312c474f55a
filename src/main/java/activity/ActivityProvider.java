package activity;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the activity held by an activity module. The kind is kept for the callers' form
 * (BelsaroActivityComponent passes 2); every kind yields the module's activity.
 */
public final class ActivityProvider implements Factory {
    public final Provider activityModule;
    public final int kind;

    public ActivityProvider(Provider activityModule, int kind) {
        this.activityModule = activityModule;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Activity activity = (Activity) this.activityModule.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return activity;
    }
}
