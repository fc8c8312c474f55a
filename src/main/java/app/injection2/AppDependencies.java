/*
 * Supplies the remote config, ApolloClient and resources that AppComponent reads from its parent;
 * AppComponent rejects a null return from any of them.
 */
package app.injection2;

import com.apollographql.apollo.ApolloClient;

import com.lanletor.coremodule.core.HcRes;

import navigation.RemoteConfigSource;

public interface AppDependencies {

    RemoteConfigSource remoteConfig();

    ApolloClient getPreferences2();

    HcRes getRes();
}
