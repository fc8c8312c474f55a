/*
 * Each get() builds a new SimilarCarsAdapter from the Resources and BookingViewModel that the two
 * providers give at that moment. Nothing is cached, so two calls give two adapters. kind is
 * stored, but get() never reads it, so every kind builds the same adapter.
 */
package presenters;

import android.content.res.Resources;

import app.carlist2.SimilarCarsAdapter;

import booking.BookingViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Provides the booking confirmation's similar-cars adapter (kind 1). */
public final class PresentersModule_InjectPagerAdapterFactory implements Factory<SimilarCarsAdapter> {
    public final Provider<Resources> resourcesProvider;
    public final Provider<BookingViewModel> viewModelProvider;
    public final int kind;

    public PresentersModule_InjectPagerAdapterFactory(Provider<Resources> resourcesProvider, Provider<BookingViewModel> viewModelProvider, int kind) {
        this.resourcesProvider = resourcesProvider;
        this.viewModelProvider = viewModelProvider;
        this.kind = kind;
    }

    @Override
    public SimilarCarsAdapter get() {
        return new SimilarCarsAdapter(resourcesProvider.get(), viewModelProvider.get());
    }
}
