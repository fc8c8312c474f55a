/*
 * Lists the values the booking graph needs from outside. BookingComponent reads five of them
 * through its providers and does not call getFlowRouter.
 */
package app.booking.di;

import app.toolbar.views.HcToolbarHolder;

import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.lanletor.location.HcLocationProvider;

import navigation.RemoteConfigSource;

import booking.navigation.BookingNavigator;

public interface BookingDependencies {
	BookingFlowRepository getRepository();
	BookingNavigator getNavigator();
	HcLocationProvider getLocationProvider();
	String getCarId();
	RemoteConfigSource getRemoteConfig();
	HcToolbarHolder getFlowRouter();
}
