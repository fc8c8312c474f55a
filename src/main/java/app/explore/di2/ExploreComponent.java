/*
 * Lists what an outer component must supply to the explore feature; ExploreComponentImpl wraps
 * each method in a provider that rejects null returns.
 */
package app.explore.di2;

import app.analytics5.Analytics;

import com.lanletor.location.HcLocationProvider;

import com.apollographql.apollo.ApolloClient;

import navigation.RemoteConfigSource;

import app.toolbar.views.BottomNavHolder;

import app.driver.SessionStore;

public interface ExploreComponent {

    HcLocationProvider locationProvider();

    Analytics analytics();

    ApolloClient getLocalStore();

    RemoteConfigSource getRemoteConfig();

    SessionStore getUserManager();

    BottomNavHolder getChannelRepository();
}
