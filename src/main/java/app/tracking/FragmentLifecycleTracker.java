/*
 * Fragment lifecycle callback set that forwards each fragment event it receives to the shared
 * Instabug internal tracking delegate. Only the fragment is passed on, and the FragmentManager and
 * Context arguments are ignored. The delegate instance is fetched on every call, and nothing is
 * stored here, so the overrides are independent and can run in any order.
 */
package app.tracking;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

public final class FragmentLifecycleTracker extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public final void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
        InstabugInternalTrackingDelegate.getInstance().onFragmentAttached(fragment);
    }

    /**
     * This override reports its fragment to the delegate as detached.
     */
    @Override
    public final void f(Fragment fragment) {
        InstabugInternalTrackingDelegate.getInstance().onFragmentDetached(fragment);
    }

    @Override
    public final void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
        InstabugInternalTrackingDelegate.getInstance().onFragmentPaused(fragment);
    }

    @Override
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        InstabugInternalTrackingDelegate.getInstance().onFragmentResumed(fragment);
    }

    @Override
    public final void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
        InstabugInternalTrackingDelegate.getInstance().onFragmentStarted(fragment);
    }

    /**
     * This override reports its fragment to the delegate as stopped.
     */
    @Override
    public final void j(Fragment fragment) {
        InstabugInternalTrackingDelegate.getInstance().onFragmentStopped(fragment);
    }

    /**
     * This override reports its fragment to the delegate as having its view created.
     */
    @Override
    public final void k(Fragment fragment) {
        InstabugInternalTrackingDelegate.getInstance().onFragmentViewCreated(fragment);
    }
}
