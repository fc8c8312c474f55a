/*
 * Dagger factory whose kind picks the product from one delegate: kind 0 wraps an HcTracker in a
 * PhoneVettingTracker, kind 2 returns an ActivityResultDispatcher unchanged, kinds 1 and 3 go
 * through getResources, and any other kind returns the delegate's HomeRedirector.
 */
package app.di14;

import android.app.Activity;
import android.content.res.Resources;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.utils.android.ActivityResultDispatcher;

import app.navigation4.HomeRedirector;
import app.ui.flow.PhoneVettingTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcesFactory
        implements Factory {

    public final int kind;

    public final Provider delegate;

    /**
     * All three branches run the same code, casting the delegate to Activity and returning what
     * b_2.a gives for it with two label strings; kind only changes which branch runs.
     */
    public Resources getResources() {
        switch (kind) {
            case 3:
                Activity activity2 = (Activity) delegate.get();
                return android.support.v4.media.session.b_2.a(activity2, "activity", "activity.resources");
            case 1:
                Activity activity1 = (Activity) delegate.get();
                return android.support.v4.media.session.b_2.a(activity1, "activity", "activity.resources");
        }

        Activity activity0 = (Activity) delegate.get();
        return android.support.v4.media.session.b_2.a(activity0, "activity", "activity.resources");
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                HcTracker tracker = (HcTracker) delegate.get();
                Intrinsics.checkNotNullParameter(tracker, "hctracker");
                return new PhoneVettingTracker(tracker);
        }

        switch (kind) {
            case 2:
                ActivityResultDispatcher impl = (ActivityResultDispatcher) delegate.get();
                Intrinsics.checkNotNullParameter(impl, "impl");
                return impl;
        }

        // Reached only for kinds other than 0 and 2; for example kind 5 fails both tests and is
        // cast to HomeRedirector, while kind 3 returns resources.
        if (kind != 1) {
            if (kind != 3) {
                HomeRedirector caMiHomeRedirector = (HomeRedirector) delegate.get();

                Intrinsics.checkNotNullParameter(caMiHomeRedirector, "globalNavigator");
                return caMiHomeRedirector;
            } else {
                return getResources();
            }
        }

        return getResources();
    }

    public ResourcesFactory(
            Provider delegate0,
            int kind0) {
        this.kind = kind0;
        this.delegate = delegate0;
    }
}
