/*
 * Returns one of four objects from a single provider, chosen by the id given at construction: the
 * dispatcher passed through unchanged, a phone verification navigator, a toast messenger or a
 * document upload tracker. Each get call re-reads the provider and checks its value is not null
 * before using it.
 */
package app.auth.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.utils.android.ActivityResultDispatcher;

import analytics.upload.DocumentUploadTracker;

import dagger.internal.Factory;

import app.ui.widget.ToastMessenger;

import app.ui.flow.PhoneVerifNavigatorImpl;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterProvider implements Factory {
    public final int providerId;

    public final Provider provider;

    public PresenterProvider(
            Provider provider,
            int i
    ) {
        this.providerId = i;
        this.provider = provider;
    }


    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                ActivityResultDispatcher impl = (ActivityResultDispatcher) provider.get();
                Intrinsics.checkNotNullParameter(impl, "impl");
                // Case 0 binds the provided implementation to its own type without wrapping it;
                // the only thing added is the null check.
                return impl;
            case 1:
                FragmentActivity fragmentActivity = (FragmentActivity) provider.get();
                Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
                return new PhoneVerifNavigatorImpl(fragmentActivity);
            case 2:
                Activity activity = (Activity) provider.get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                return new ToastMessenger(activity);
            // Any id other than 0 to 2 builds the DocumentUploadTracker.
            default:
                HcTracker tracker = (HcTracker) provider.get();
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                return new DocumentUploadTracker(tracker);
        }
    }
}
