/*
 * Reports activity pause and resume to the Adjust SDK so it can track sessions, and does nothing
 * else. The other lifecycle callbacks only check that their arguments are non-null. Adjust sees
 * these events only if an instance is registered with the Application.
 */
package ra0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks
{
    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
    
    @Override
    public final void onActivityDestroyed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
    
    @Override
    public final void onActivityPaused(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Every pause is forwarded, so with several activities Adjust sees a pause and a resume at
        // each switch between them.
        Adjust.onPause();
    }
    
    @Override
    public final void onActivityResumed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Paired with onActivityPaused; dropping either side would leave Adjust's foreground state
        // wrong.
        Adjust.onResume();
    }
    
    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }
    
    @Override
    public final void onActivityStarted(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
    
    @Override
    public final void onActivityStopped(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
