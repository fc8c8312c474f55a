package injection;

import android.app.Activity;

import com.welvolin.utils.android.DefaultPermissionChecker;
import com.welvolin.utils.android.PermissionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity-scoped binding of the location search graph: kind 5 is the permission checker of the
 * activity (location access for the "near me" search).
 */
public final class PermissionCheckerFactory implements Factory<PermissionChecker> {
    public final Provider activityProvider;
    public final int kind;

    public PermissionCheckerFactory(Provider activityProvider, int kind) {
        this.activityProvider = activityProvider;
        this.kind = kind;
    }

    @Override
    public PermissionChecker get() {
        Activity activity = (Activity) activityProvider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new DefaultPermissionChecker(activity);
    }
}
