/*
 * Supplies Resources, registration analytics or a geocoder wrapper from one provider, chosen by an
 * id fixed at construction. get handles ids 1 and 2 itself and sends 0 and every other id to
 * provideResources. That method switches on the same id again to decide whether the provider
 * yields a Context or a HomeActivity.
 */
package app.auth.di;

import android.content.Context;
import android.content.res.Resources;
import android.location.Geocoder;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.home.HomeActivity;
import com.welvolin.utils.android.AndroidGeocoder;

import app.registration.RegistrationAnalytics;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcesProvider implements Factory {
    public final int providerId;

    public final Provider provider;

    public ResourcesProvider(
            Provider provider,
            int i
    ) {
        this.providerId = i;
        this.provider = provider;
    }


    /**
     * Returns the provided value's Resources: id 0 reads them from a Context, and any other id
     * from a HomeActivity. Since get calls this only for 0 and ids outside 0 to 2, the
     * HomeActivity branch serves ids such as 3.
     */
    public final Resources provideResources() {
        switch (providerId) {
            case 0:
                Context context = (Context) provider.get();
                Intrinsics.checkNotNullParameter(context, "context");
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                return resources;
            default:
                HomeActivity homeActivity = (HomeActivity) provider.get();
                Intrinsics.checkNotNullParameter(homeActivity, "homeActivity");
                Resources homeResources = homeActivity.getResources();
                Intrinsics.checkNotNullExpressionValue(homeResources, "homeActivity.resources");
                return homeResources;
        }
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                return provideResources();
            case 1:
                HcTracker tracker = (HcTracker) provider.get();
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                return new RegistrationAnalytics(tracker);
            case 2:
                Geocoder geocoder = (Geocoder) provider.get();
                Intrinsics.checkNotNullParameter(geocoder, "geoCoder");
                // Wraps the platform Geocoder, creating a new wrapper on each call.
                return new AndroidGeocoder(geocoder);
            default:
                // Reached for any id outside 0 to 2, for example 3, which reads Resources from a
                // HomeActivity.
                return provideResources();
        }
    }

}
