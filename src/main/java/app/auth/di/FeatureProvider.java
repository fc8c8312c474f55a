/*
 * Produces one of five values from a single provider, picked by the id fixed at construction: a
 * tracker holder, a private SharedPreferences file, activity resources, a rental actions delegate
 * or a home redirector. get keeps no state; each call reads the provider again and returns what
 * that case builds or looks up.
 */
package app.auth.di;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import auth.analytics.TrackerHolder;

import app.analytics.claim.DamageReportTracker;
import app.analytics.claim.RentalActionsDelegate;

import com.welvolin.analytics.core.HcTracker;

import dagger.internal.Factory;

import app.navigation4.HomeRedirector;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureProvider implements Factory {
    /**
     * Any id above 3 or below 0 takes the default HomeRedirector branch.
     */
    public final int providerId;

    public final Provider provider;

    public FeatureProvider(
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
                HcTracker tracker = (HcTracker) provider.get();
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                return new TrackerHolder(tracker);
            case 1:
                Activity activity = (Activity) provider.get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The file is opened through the Application context with MODE_PRIVATE, so only
                // this app can read it. Because the name is fixed, every id 1 call opens that same
                // file.
                SharedPreferences sharedPreferences = activity.getApplication().getSharedPreferences("bgc", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "activity.application.getSharedPreferences(\"bgc\", Context.MODE_PRIVATE)");
                return sharedPreferences;
            case 2:
                // Unlike the other cases, there is no null check here, so a null activity fails
                // with NullPointerException on getResources.
                return ((Activity) provider.get()).getResources();
            case 3:
                DamageReportTracker claimTracker = (DamageReportTracker) provider.get();
                Intrinsics.checkNotNullParameter(claimTracker, "claimTracker");
                return new RentalActionsDelegate(claimTracker);
            default:
                // The provider must yield the concrete DefaultActivityFinisher, not just any
                // ActivityFinisher, or the cast fails.
                DefaultActivityFinisher authNavigator = (DefaultActivityFinisher) provider.get();
                Intrinsics.checkNotNullParameter(authNavigator, "authNavigator");
                return new HomeRedirector(authNavigator);
        }
    }
}
