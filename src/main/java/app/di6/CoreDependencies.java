/*
 * Lists five dependencies that a CoreProvider hands out as one bundle: tracker, navigator, an
 * Apollo client, remote config and resources.
 */
package app.di6;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;
import navigation.RemoteConfigSource;
import com.apollographql.apollo.ApolloClient;

public interface CoreDependencies {
    HcTracker tracker();

    AppNavigator navigator2();

    ApolloClient getPreferences2();

    RemoteConfigSource remoteConfig();

    HcRes getRes();
}
