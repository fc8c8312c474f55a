/*
 * Declares the accessors a booking-flow component reads its objects from. ReviewBookingComponent
 * wraps every accessor except getBookingState in a provider that rejects null, so those eight must
 * return non-null values.
 */
package bookingflow.inject;

import app.analytics5.Analytics;
import app.driver.SessionStore;
import app.toolbar.views.HcToolbarHolder;
import app.ui.widget.ToastNotifier;

import booking.navigation.BookingNavigator;

import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.utils.android.ResultSource;

import navigation.RemoteConfigSource;

public interface BookingFlowDependencies {
  HcToolbarHolder getBookingState();

  BookingFlowRepository getRepository();

  BookingNavigator getNavigator();

  ResultSource getActivityResults();

  RemoteConfigSource getRemoteConfig();

  SessionStore getUserManager();

  String getCarId();

  ToastNotifier getToast();

  Analytics getAnalytics();
}
