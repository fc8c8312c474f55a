/*
 * Lists the values the booking flow component pulls in. Its providers call six of these getters
 * and throw if any of them returns null.
 */
package app.booking.di2;

import com.welvolin.booking_flow.data.BookingFlowRepository;

import app.toolbar.views.HcToolbarHolder;
import app.ui.widget.ToastNotifier;

import app.analytics5.Analytics;
import booking.navigation.BookingNavigator;

import navigation.RemoteConfigSource;

public interface BookingFlowDependencies {
    String getCarId();

    BookingNavigator getNavigator();

    HcToolbarHolder getFlowSettings();

    BookingFlowRepository getRepository();

    ToastNotifier getToast();

    Analytics getAnalytics();

    RemoteConfigSource getRemoteConfig();
}
