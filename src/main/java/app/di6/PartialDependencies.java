/*
 * Declares five host accessors: tracker, navigator, auth Apollo client, remote config and toast
 * notifier. It has no resources accessor, which every other bundle in this package carries.
 */
package app.di6;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import navigation.RemoteConfigSource;
import com.apollographql.apollo.ApolloClient;
import app.ui.widget.ToastNotifier;

public interface PartialDependencies {
    HcTracker getTracker();

    AppNavigator getNavigator();

    ApolloClient getAuthApolloClient();

    RemoteConfigSource getRemoteConfig();

    ToastNotifier getHcToast();

}
