/*
 * Declares what the tracking component reads from outside: remote config, tracker, an ApolloClient
 * and a SessionStore.
 */
package tracking.di;

import com.apollographql.apollo.ApolloClient;
import app.driver.SessionStore;

import com.welvolin.analytics.core.HcTracker;

import navigation.RemoteConfigSource;

public interface TrackingDependencies {
  RemoteConfigSource remoteConfig();

  HcTracker tracker();

  ApolloClient getPreferences2();

  SessionStore getUserManager();
}
