/*
 * Declares the five outside objects the document component reads through its providers, each of
 * which must be non-null.
 */
package quarodor.di;

import com.apollographql.apollo.ApolloClient;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.HcRes;

import navigation.RemoteConfigSource;

import quarodor.RentalNavigationListener;

public interface QuaroDorDependencies {
  RemoteConfigSource getRemoteConfig();

  RentalNavigationListener getNavigator();

  HcTracker getTracker();

  HcRes getRes();

  ApolloClient getAnalytics();
}
