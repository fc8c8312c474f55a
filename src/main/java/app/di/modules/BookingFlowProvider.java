/*
 * Builds a BookingFlowRepositoryImpl from a remote source, a geocoder source and a booking cache.
 * Each get pulls all three providers in that order and returns a new repository. Nothing is cached
 * here, so any sharing of one instance depends on scoping applied by whatever wraps this factory.
 */
package app.di.modules;

import booking.flow.BookingCache;
import booking.flow.BookingFlowRepositoryImpl;

import com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource;
import com.welvolin.utils.android.GeocoderSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookingFlowProvider implements Factory {
  public final Provider<BookingFlowRemoteSource> remoteSourceProvider;
  public final Provider<GeocoderSource> locationUtilsProvider;
  public final Provider<BookingCache> cacheProvider;

  public BookingFlowProvider(Provider<BookingFlowRemoteSource> remoteSourceProvider,
      Provider<GeocoderSource> locationUtilsProvider, Provider<BookingCache> cacheProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final Object get() {
    BookingFlowRemoteSource remoteSource = this.remoteSourceProvider.get();
    GeocoderSource locationUtils = this.locationUtilsProvider.get();
    BookingCache cache = this.cacheProvider.get();
    return new BookingFlowRepositoryImpl(remoteSource, locationUtils, cache);
  }
}
