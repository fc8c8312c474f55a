/*
 * Builds one of several activity-bound objects, chosen by providerId: id 1 gives a
 * DamageReasonStore, 2 a DefaultPermissionChecker and 3 a DexterLocationPermissionRequester, while
 * 0 and any other id return the Resources from resolveResources. Each call to get fetches the
 * activity from the wrapped provider and casts it to the type its branch needs. The provider must
 * therefore supply a FragmentActivity for id 1 and a HomeActivity for id 2, or the cast throws
 * ClassCastException.
 */
package com.welvolin.chat.channels.di;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.welvolin.home.HomeActivity;
import com.welvolin.utils.android.DefaultPermissionChecker;

import app.claim.store.DamageReasonStore;

import dagger.internal.Factory;

import onboarding.location.DexterLocationPermissionRequester;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityProvider implements Factory {
    public final Provider activityProvider;
    /**
     * Fixed at construction; it selects both the get branch and the resolveResources branch.
     */
    public final int providerId;

    public ActivityProvider(Provider activityProvider, int providerId) {
        this.providerId = providerId;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        switch(providerId) {
            default: {
                Resources provider = resolveResources();
                return provider;
            }
            case 0: {
                Resources res = resolveResources();
                return res;
            }
            case 1: {
                FragmentActivity activity = (FragmentActivity) this.activityProvider.get();
                // Throws NullPointerException naming "activity" if the provider returned null.
                Intrinsics.checkNotNullParameter(activity, "activity");
                DamageReasonStore storeProvider = new DamageReasonStore(activity);
                return storeProvider;
            }
            case 2: {
                HomeActivity activity2 = (HomeActivity) this.activityProvider.get();
                Intrinsics.checkNotNullParameter(activity2, "activity");
                Object checker = new DefaultPermissionChecker(activity2);
                return checker;
            }
            case 3: {
                Activity activity3 = (Activity) this.activityProvider.get();
                Intrinsics.checkNotNullParameter(activity3, "activity");
                Object requester = new DexterLocationPermissionRequester(activity3);
                return requester;
            }
        }
    }

    /**
     * Both branches make the same call with the same arguments, so the result does not depend on
     * providerId.
     */
    public final Resources resolveResources() {
        switch(providerId) {
            default: {
                return android.support.v4.media.session.b_2.a((Activity) this.activityProvider.get(), "activity", "activity.resources");
            }
            case 0: {
                return android.support.v4.media.session.b_2.a((Activity) this.activityProvider.get(), "activity", "activity.resources");
            }
        }
    }
}
