/*
 * Source contract for the tracker, Apollo client, navigator and remote config.
 * CoreDependencyDelegate adapts it to CoreServices.
 */
package app.di8;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import com.apollographql.apollo.ApolloClient;
import navigation.RemoteConfigSource;

public interface CoreDependencies {


    HcTracker tracker();

    ApolloClient getPreferences2();

    AppNavigator navigator2();

    RemoteConfigSource remoteConfig();
}
