package app.auth.di;

import android.content.Context;
import android.content.res.Resources;
import android.location.Geocoder;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.home.HomeActivity;
import com.welvolin.utils.android.AndroidGeocoder;

import events.EventLogger;

import j3.a0_2;

/**
 * providerId selects the binding. Ids 0 and 3 both return Resources, from different sources.
 */
public final class ResourcesProvider implements jb0.b_2 {
    public final int providerId;

    public final kd0.a_2 provider;

    public ResourcesProvider(
            kd0.a_2 provider,
            int i
    ) {
        this.providerId = i;
        this.provider = provider;
    }


    /**
     * Id 0 reads a Context, and every other id reads a HomeActivity.
     */
    public final Resources provideResources() {
        switch (providerId) {
            case 0:
                Context context = (Context) provider.get();
                a0_2.e(context, "context");
                Resources resources = context.getResources();
                a0_2.d(resources, "context.resources");
                return resources;
            default:
                HomeActivity homeActivity = (HomeActivity) provider.get();
                a0_2.e(homeActivity, "homeActivity");
                Resources homeResources = homeActivity.getResources();
                a0_2.d(homeResources, "homeActivity.resources");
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
                a0_2.e(tracker, "tracker");
                return new EventLogger(tracker);
            case 2:
                // Wraps the platform Geocoder.
                Geocoder geocoder = (Geocoder) provider.get();
                a0_2.e(geocoder, "geoCoder");
                return new AndroidGeocoder(geocoder);
            default:
                return provideResources();
        }
    }

}
