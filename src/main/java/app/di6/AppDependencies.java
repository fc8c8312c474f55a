/*
 * Declares the six dependencies a host supplies to MainComponent: tracker, navigator, toast
 * notifier, auth Apollo client, remote config and resources. Each MainComponent nested provider
 * calls one of these and rejects null.
 */
package app.di6;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;
import navigation.RemoteConfigSource;
import com.apollographql.apollo.ApolloClient;
import app.ui.widget.ToastNotifier;

public interface AppDependencies {
    HcTracker getTracker();

    AppNavigator getNavigator();

    ToastNotifier getHcToast();

    ApolloClient getAuthApolloClient();

    RemoteConfigSource getRemoteConfig();

    HcRes res();
}
