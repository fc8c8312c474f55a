/*
 * Lists the six values the cancel-success wiring reads from its host. RentalScreenComponent wraps
 * each getter in a provider that throws on null.
 */
package app.rental.di;

import com.apollographql.apollo.ApolloClient;
import app.ui.widget.ToastNotifier;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import navigation.RemoteConfigSource;

public interface RentalAnalyticsComponent {

    RemoteConfigSource getRemoteConfig();

    HcTracker getTracker();

    ApolloClient getPreferences();

    AppNavigator getNavigator();

    ToastNotifier getHcToast();

    HcRes getResources();
}
