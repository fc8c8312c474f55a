package injection;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Activity-scoped binding of the location search graph: kind 5 is the screen's activity, bound as
 * an Activity.
 */
public final class ActivityProvider implements Factory<Activity> {
    public final Provider activityProvider;
    public final int kind;

    public ActivityProvider(Provider activityProvider, int kind) {
        this.activityProvider = activityProvider;
        this.kind = kind;
    }

    @Override
    public Activity get() {
        return (Activity) activityProvider.get();
    }
}
