/*
 * The four services a CoreComponent draws on. Each nested provider there calls one getter per
 * get() and rejects a null result.
 */
package app.di8;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import com.apollographql.apollo.ApolloClient;
import navigation.RemoteConfigSource;

public interface CoreServices {

    RemoteConfigSource getRemoteConfig();

    HcTracker getTracker();

    ApolloClient getSessionStore();

    AppNavigator getNavigator();
}
