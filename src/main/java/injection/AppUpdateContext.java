package injection;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Activity-scoped binding of the location search graph: kind 2 is the activity as the lifecycle
 * owner the view model observes with.
 */
public final class AppUpdateContext implements Factory<LifecycleOwner> {
    public final Provider activityProvider;
    public final int kind;

    public AppUpdateContext(Provider activityProvider, int kind) {
        this.activityProvider = activityProvider;
        this.kind = kind;
    }

    @Override
    public LifecycleOwner get() {
        return (LifecycleOwner) activityProvider.get();
    }
}
