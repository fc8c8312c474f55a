/*
 * Declares the same seven services as ExploreDependencies, for ExploreSubcomponent. Each method
 * feeds one adapter there, and that adapter throws if the method returns null.
 */
package app.explore.di3;

import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import app.analytics5.Analytics;
import com.apollographql.apollo.ApolloClient;
import navigation.RemoteConfigSource;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;

public interface ExploreDependencyAccess {
    HcLocationProvider locationProvider();

    ApolloClient getLocalStore();

    SessionStore getUserManager();

    RemoteConfigSource getRemoteConfig();

    Analytics getExploreAnalytics();

    ToastNotifier getCsService();

    HcRes getResources2();
}
