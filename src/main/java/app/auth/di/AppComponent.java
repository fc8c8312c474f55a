/*
 * Declares the application-wide objects the component exposes to feature code: remote config,
 * tracking, session, deep links, navigation, resources and the two GraphQL clients.
 */
package app.auth.di;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import io.DeepLinkHandlerRegistry;

import navigation.RemoteConfigSource;

import app.driver.SessionStore;
import com.apollographql.apollo.ApolloClient;

public interface AppComponent {
    RemoteConfigSource remoteConfig();

    HcTracker tracker();

    /**
     * Two clients share type ApolloClient, so callers must pick the right method.
     */
    ApolloClient getApolloClient();

    SessionStore getUserManager();

    DeepLinkHandlerRegistry getDeepLinkManager();

    AppNavigator getAppNavigator();

    HcRes getRes();

    /**
     * Kept apart from getApolloClient; a component must return the matching instance from each of
     * the two methods.
     */
    ApolloClient getAuthApolloClient();

    ActivityFinisher getAuthNavigator();
}
