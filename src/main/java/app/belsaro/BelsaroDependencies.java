package app.belsaro;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import com.apollographql.apollo.ApolloClient;
import app.driver.SessionStore;
import navigation.RemoteConfigSource;

/**
 * The BelsaroDependencies interface has the necessary dependencies required for Belsaro services
 *
 */
public interface BelsaroDependencies {
     /**
      * Remote config source that the activity component hands on unchanged through its own getter.
      */
     RemoteConfigSource remoteConfig();

     HcTracker tracker();

     ApolloClient getPreferences2();

     SessionStore  getUserManager();

     AppNavigator navigator2();
}
