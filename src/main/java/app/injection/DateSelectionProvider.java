/*
 * Each get() hands out a new DateSelectionViewModel and resolves all six providers at that moment.
 * The view model therefore sees whatever each provider yields at that time. The factory holds no
 * state beyond the providers and the kind it was given.
 */
package app.injection;

import android.content.res.Resources;

import booking.dates.DateSelectionViewModel;
import booking.navigation.BookingNavigator;

import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.utils.android.DatePickerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

/** Builds the rental period screen's DateSelectionViewModel (kind 1) from the booking flow graph. */
public final class DateSelectionProvider implements Factory {
    public final Provider<Resources> resourcesProvider;
    public final Provider<DatePickerFactory> datePickerProvider;
    public final Provider<BookingFlowRepository> repositoryProvider;
    public final Provider<BookingNavigator> navigatorProvider;
    public final Provider<String> carIdProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;
    public final int kind;

    /**
     * The parameters are raw Provider types assigned to typed fields, which is an unchecked
     * conversion. A provider of the wrong type is not caught here; it fails with a
     * ClassCastException only when get() passes its value into the view model's typed parameter.
     */
    public DateSelectionProvider(Provider resourcesProvider, Provider datePickerProvider, Provider repositoryProvider,
                                 Provider navigatorProvider, Provider carIdProvider, Provider remoteConfigProvider, int kind) {
        this.resourcesProvider = resourcesProvider;
        this.datePickerProvider = datePickerProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.carIdProvider = carIdProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Arguments go in as resources, repository, date picker factory, navigator, car id, remote
        // config. The repository comes before the date picker factory, which differs from the
        // field order, so keep this order when editing either side.
        return new DateSelectionViewModel(resourcesProvider.get(), repositoryProvider.get(), datePickerProvider.get(),
                navigatorProvider.get(), carIdProvider.get(), remoteConfigProvider.get());
    }
}
