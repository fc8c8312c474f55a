/*
 * Lists the five values RentalViewModelComponent reads through its null-checking providers;
 * RentalDependencyComponent implements it, forwarding most getters and serving the toast itself.
 */
package app.rental.di;

import com.apollographql.apollo.ApolloClient;
import app.ui.widget.ToastNotifier;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import navigation.RemoteConfigSource;

public interface RentalViewModelDependencies {

    RemoteConfigSource getRemoteConfig();

    HcTracker getTracker();

    ApolloClient getPreferences();

    AppNavigator getNavigator();

    ToastNotifier getHcToast();
}
