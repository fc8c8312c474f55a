/*
 * Factory whose kind picks what it builds from the object its delegate provides. Kind 0 wraps a
 * CouponRepository in a CouponRemoteSource, kind 1 returns an Activity's resources, and kind 2
 * wraps an HcTracker in an HcTrackerAdapter. Any other kind builds a tracker from a SessionStore.
 * Nothing is cached here: every get asks the delegate again.
 */
package app.injection2;

import android.app.Activity;

import app.analytics2.InstabugTrackerImpl;

import app.contract.HcTrackerAdapter;

import app.coupon.CouponRepository;

import app.driver.SessionStore;

import com.welvolin.analytics.core.HcTracker;

import coupon.CouponRemoteSource;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory implements Factory {
    public final Provider delegate;
    public final int kind;

    public ProviderFactory(Provider delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // The delegate must yield the type the chosen kind casts to; otherwise a
        // ClassCastException is thrown.
        switch (kind) {
            case 0:
                CouponRepository couponRepository = (CouponRepository) this.delegate.get();
                Intrinsics.checkNotNullParameter(couponRepository, "couponRemote");
                return new CouponRemoteSource(couponRepository);

            case 1:
                return ((Activity) this.delegate.get()).getResources();

            case 2:
                HcTracker hcTracker = (HcTracker) this.delegate.get();
                Intrinsics.checkNotNullParameter(hcTracker, "hcTracker");
                return new HcTrackerAdapter(hcTracker);

            default:
                SessionStore sessionStore = (SessionStore) this.delegate.get();
                Intrinsics.checkNotNullParameter(sessionStore, "userManager");
                return new InstabugTrackerImpl(sessionStore);
        }
    }
}
