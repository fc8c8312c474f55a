package app.auth.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.utils.android.ActivityResultDispatcherImpl;

import analytics.upload.DocumentUploadTracker;

import j3.a0_2;

import app.ui.widget.ToastMessenger;

import app.ui.flow.PhoneVerifNavigatorImpl;

/**
 * One class serves several bindings, and providerId picks which object get() builds.
 */
public final class PresenterProvider implements jb0.b_2 {
    public final int providerId;

    public final kd0.a_2 provider;

    public PresenterProvider(
            kd0.a_2 provider,
            int i
    ) {
        this.providerId = i;
        this.provider = provider;
    }


    @Override
    public final Object get() {
        // Any id other than 0 to 2 falls to the tracker branch.
        switch (providerId) {
            case 0:
                // Id 0 returns the dispatcher itself, not a wrapper.
                ActivityResultDispatcherImpl impl = (ActivityResultDispatcherImpl) provider.get();
                // Each branch checks its dependency for null before use.
                a0_2.e(impl, "impl");
                return impl;
            case 1:
                FragmentActivity fragmentActivity = (FragmentActivity) provider.get();
                a0_2.e(fragmentActivity, "activity");
                return new PhoneVerifNavigatorImpl(fragmentActivity);
            case 2:
                Activity activity = (Activity) provider.get();
                a0_2.e(activity, "activity");
                return new ToastMessenger(activity);
            default:
                HcTracker tracker = (HcTracker) provider.get();
                a0_2.e(tracker, "tracker");
                return new DocumentUploadTracker(tracker);
        }
    }
}
