/*
 * Declares the app-level dependencies the booking flow draws on. BookingFlowActivityComponent's
 * nested providers call these getters, and each of them throws if the getter it calls returns
 * null.
 */
package app.di3;

import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.lanletor.location.HcLocationProvider;
import app.analytics5.Analytics;
import io.DeepLinkHandlerRegistry;
import booking.navigation.BookingNavigator;
import navigation.RemoteConfigSource;

public interface BookingFlowAppComponent {
   BookingNavigator getNavigator();

   SessionStore getUserManager();

   DeepLinkHandlerRegistry getDeeplinkParser();

   RemoteConfigSource getRemoteConfig();

   ToastNotifier getToast();

   BookingFlowRepository getBookingFlowRepository();

   HcLocationProvider getLocationProvider();

   String getCarId();

   Analytics getAnalytics();
}
