/*
 * Declares what the rentals code needs from outside: a toast notifier, session store, Apollo
 * client, app navigator and remote config source.
 */
package app.rental.di2;

import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;

import com.apollographql.apollo.ApolloClient;
import com.lanletor.coremodule.core.AppNavigator;

import navigation.RemoteConfigSource;

public interface RentalsDependencies {
    ToastNotifier csService();

    SessionStore userManager();

    ApolloClient localStore();

    AppNavigator appNavigator();

    RemoteConfigSource remoteConfig();
}
