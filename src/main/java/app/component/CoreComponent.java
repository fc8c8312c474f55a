/*
 * Supplies six shared objects: remote config, tracker, Apollo client, session store, navigator and
 * resources. AppComponentImpl reads each one through it and rejects null.
 */
package app.component;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import app.driver.SessionStore;
import navigation.RemoteConfigSource;
import com.apollographql.apollo.ApolloClient;

public interface CoreComponent {

    RemoteConfigSource remoteConfig();

    HcTracker tracker();

    ApolloClient apolloClient();

    SessionStore getUserManager();

    AppNavigator navigator();

    HcRes getRes();
}
