/*
 * Exposes the five app-wide objects that ActivityComponent's factories pull in; FragmentComponent
 * implements it by delegating to CoreDependencies.
 */
package app.di6;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import navigation.RemoteConfigSource;
import app.ui.widget.ToastNotifier;
import com.apollographql.apollo.ApolloClient;

public interface AppComponent {
    ApolloClient getAuthApolloClient();

    AppNavigator getNavigator();

    RemoteConfigSource getRemoteConfig();

    ToastNotifier getHcToast();

    HcTracker getTracker();
}
