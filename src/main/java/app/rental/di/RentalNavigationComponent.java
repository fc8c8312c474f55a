/*
 * Lists what RentalDependencyComponent reads from its host; its getters and its NavigatorProvider
 * forward to these methods and throw on null results.
 */
package app.rental.di;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import com.apollographql.apollo.ApolloClient;

import navigation.RemoteConfigSource;

public interface RentalNavigationComponent {

    RemoteConfigSource remoteConfig();

    HcTracker tracker();

    ApolloClient preferences();

    AppNavigator navigator();

    HcRes getRes();
}
