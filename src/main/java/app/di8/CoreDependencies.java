package app.di8;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import app.call.AuthApolloClient;
import navigation.RemoteConfigSource;

/**
 * Source of the core dependencies that CoreDependencyDelegate exposes as CoreServices.
 */
public interface CoreDependencies {


    HcTracker tracker();

    AuthApolloClient getPreferences2();

    AppNavigator navigator2();

    RemoteConfigSource remoteConfig();
}
