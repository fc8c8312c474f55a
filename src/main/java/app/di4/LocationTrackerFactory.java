/*
 * A Dagger factory that builds a LocationTracker from the application, the session store and a
 * location sample listener. It reads the signed-in user's zip code once, when the tracker is
 * created, and passes it into a LocationConfig. The string handed over is therefore fixed for the
 * life of that config.
 */
package app.di4;

import android.app.Application;

import com.welvolin.usermanager.User;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import geo.LocationProvider;

import location.pulse.LocationConfig;
import location.pulse.LocationTracker;

import location.telematics.LocationSampleListener;

import javax.inject.Provider;

import app.driver.SessionStore;

public final class LocationTrackerFactory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<LocationSampleListener> locationAnalyticsProvider;
    public final Provider<SessionStore> userManagerProvider;

    public LocationTrackerFactory(Provider<Application> applicationProvider,
            Provider<SessionStore> userManagerProvider, Provider<LocationSampleListener> locationAnalyticsProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.locationAnalyticsProvider = locationAnalyticsProvider;
    }

    @Override
    public final Object get() {
        Application app = this.applicationProvider.get();
        SessionStore userManager = this.userManagerProvider.get();
        LocationSampleListener locationAnalytics = this.locationAnalyticsProvider.get();
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(locationAnalytics, "locationAnalytics");
        // With no stored user, or a user whose zip is null, the config receives an empty string
        // instead. For example, a user with zip 94105 passes that value through unchanged.
        User user = userManager.user;
        String str;
        if (user == null || (str = user.getZip()) == null) {
            str = "";
        }
        return new LocationTracker(new LocationProvider(app), new LocationConfig(app, str), locationAnalytics);
    }
}
