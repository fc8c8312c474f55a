package app.di7;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import navigation.RemoteConfigSource;

/**
 * What the renter rules graph (AppProviders) takes from the application graph; the same accessors
 * as the rental graphs' RentalAnalyticsComponent, so one app-wide component serves both.
 */
public interface AppDependencies {

    RemoteConfigSource getRemoteConfig();

    HcTracker getTracker();

    AppNavigator getNavigator();

    HcRes getResources();
}
