package app.injection2;

import app.call.AuthApolloClient;

import com.lanletor.coremodule.core.HcRes;

import navigation.RemoteConfigSource;

/**
 * Supplied by the outer graph; AppComponent rejects a null from any of these methods.
 */
public interface AppDependencies {

    RemoteConfigSource remoteConfig();

    AuthApolloClient getPreferences2();

    HcRes getRes();
}
