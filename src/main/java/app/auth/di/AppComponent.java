package app.auth.di;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import io.DeepLinkHandlerRegistry;

import navigation.RemoteConfigSource;

import app.driver.SessionStore;

/**
 * Dependencies that the app component exposes to the auth code.
 */
public interface AppComponent {
    RemoteConfigSource remoteConfig();

    HcTracker tracker();

    /**
     * Two clients share type h5.c_2, so callers must pick the right method.
     */
    h5.c_2 getApolloClient();

    SessionStore getUserManager();

    DeepLinkHandlerRegistry getDeepLinkManager();

    AppNavigator getAppNavigator();

    HcRes getRes();

    h5.c_2 getAuthApolloClient();

    ActivityFinisher getAuthNavigator();
}
