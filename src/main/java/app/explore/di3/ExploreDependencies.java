/*
 * Lists the seven external services ExploreComponent needs. Each method is read by one adapter
 * class there, and each must return non-null or that adapter's get() throws.
 */
package app.explore.di3;

import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import app.analytics5.Analytics;
import com.apollographql.apollo.ApolloClient;
import navigation.RemoteConfigSource;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;

public interface ExploreDependencies {
    HcLocationProvider locationProvider();

    ApolloClient getLocalStore();

    SessionStore getUserManager();

    RemoteConfigSource getRemoteConfig();

    Analytics getExploreAnalytics();

    ToastNotifier getCsService();

    HcRes getResources2();
}
