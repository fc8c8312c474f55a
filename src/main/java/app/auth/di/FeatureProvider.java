package app.auth.di;

import android.app.Activity;
import android.content.SharedPreferences;

import auth.analytics.TrackerHolder;

import app.analytics.claim.DamageReportTracker;
import app.analytics.claim.RentalActionsDelegate;

import com.welvolin.analytics.core.HcTracker;

import j3.a0_2;

import app.navigation4.HomeRedirector;

/**
 * providerId selects the binding. Ids above 3 fall through to the redirector branch.
 */
public final class FeatureProvider implements jb0.b_2 {
    public final int providerId;

    public final kd0.a_2 provider;

    public FeatureProvider(
            kd0.a_2 provider,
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
                a0_2.e(tracker, "tracker");
                return new TrackerHolder(tracker);
            case 1:
                Activity activity = (Activity) provider.get();
                a0_2.e(activity, "activity");
                // Preferences file "bgc" in private mode. It is read from the application, not the
                // activity, so it does not depend on the activity's lifetime.
                SharedPreferences sharedPreferences = activity.getApplication().getSharedPreferences("bgc", 0);
                a0_2.d(sharedPreferences, "activity.application.getSharedPreferences(\"bgc\", Context.MODE_PRIVATE)");
                return sharedPreferences;
            case 2:
                // Builds Resources from the activity.
                return android.support.v4.media.session.b_2.a((Activity) provider.get(), "activity", "activity.resources");
            case 3:
                DamageReportTracker claimTracker = (DamageReportTracker) provider.get();
                a0_2.e(claimTracker, "claimTracker");
                return new RentalActionsDelegate(claimTracker);
            default:
                // The provider must supply a DefaultActivityFinisher, not just any
                // ActivityFinisher, or the cast throws.
                DefaultActivityFinisher authNavigator = (DefaultActivityFinisher) provider.get();
                a0_2.e(authNavigator, "authNavigator");
                return new HomeRedirector(authNavigator);
        }
    }
}
