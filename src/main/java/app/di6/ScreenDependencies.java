/*
 * Declares six accessors that a ScreenProvider hands out as one bundle: tracker, navigator, auth
 * Apollo client, remote config, toast notifier and resources.
 */
package app.di6;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;
import navigation.RemoteConfigSource;
import com.apollographql.apollo.ApolloClient;
import app.ui.widget.ToastNotifier;

public interface ScreenDependencies {
    HcTracker getTracker();

    AppNavigator getNavigator();

    ApolloClient getAuthApolloClient();

    RemoteConfigSource getRemoteConfig();

    ToastNotifier getHcToast();

    HcRes res();
}
