/*
 * Declares the objects a booking flow needs from its host. BookingFlowComponent reads four of
 * them: repository, calendar, appName and remoteConfig, each of which it requires to be non-null.
 */
package app.bookingflow;

import com.welvolin.booking_flow.data.BookingFlowRepository;

import com.lanletor.coremodule.core.HcRes;

import app.toolbar.views.HcToolbarHolder;

import booking.navigation.BookingNavigator;

import navigation.RemoteConfigSource;

public interface BookingFlowDependencies {
    BookingFlowRepository repository();
    HcToolbarHolder flowSettings();
    HcRes hcResources();
    BookingNavigator calendar();
    String appName();
    RemoteConfigSource remoteConfig();
}
