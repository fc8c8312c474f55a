/*
 * Declares the application-wide objects other code draws on: the authenticated Apollo client,
 * session store, navigator, resource helper, tracker, location provider and remote configuration.
 */
package app.di.modules;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import app.driver.SessionStore;

import navigation.RemoteConfigSource;
import com.apollographql.apollo.ApolloClient;

public interface AppComponent {
    ApolloClient getAuthApolloClient();

    SessionStore getUserManager();

    AppNavigator getNavigator();

    HcRes getHcRes();

    HcTracker getTracker();

    HcLocationProvider getLocationProvider();

    RemoteConfigSource getRemoteConfig();
}
