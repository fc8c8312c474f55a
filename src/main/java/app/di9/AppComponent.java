/*
 * Lists the four app-wide objects that ActivityComponent's delegates fetch, each of which must be
 * non-null.
 */
package app.di9;

import com.apollographql.apollo.ApolloClient;
import app.driver.SessionStore;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.location.HcLocationProvider;

public interface AppComponent {
    HcTracker tracker();

    ApolloClient getPreferences2();

    SessionStore getUserManager();

    HcLocationProvider getLocationProvider();
}
