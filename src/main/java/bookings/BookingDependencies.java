package bookings;

import com.apollographql.apollo.ApolloClient;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import io.DeepLinkHandlerRegistry;

import tracking.di.TrackingDependencies;

/**
 * The app-wide values the booking flow's component is built from (the Application's graph, through
 * flowdi.BookingFlowParentProvider); on top of the tracking ones its payment step uses.
 */
public interface BookingDependencies extends TrackingDependencies {
  ApolloClient getApolloClient();

  AppNavigator getAppNavigator();

  HcRes getRes();

  DeepLinkHandlerRegistry getDeepLinkManager();
}
