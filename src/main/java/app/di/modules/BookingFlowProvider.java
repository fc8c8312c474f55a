package app.di.modules;

import booking.flow.BookingCache;
import booking.flow.BookingFlowRepositoryImpl;

import com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource;
import com.welvolin.utils.android.GeocoderSource;

/**
 * Builds a repository from three providers; each is pulled once per get() call.
 */
public final class BookingFlowProvider implements jb0.b_2 {
  public final kd0.a_2<BookingFlowRemoteSource> remoteSourceProvider;
  public final kd0.a_2<GeocoderSource> locationUtilsProvider;
  public final kd0.a_2<BookingCache> cacheProvider;

  public BookingFlowProvider(kd0.a_2<BookingFlowRemoteSource> remoteSourceProvider,
      kd0.a_2<GeocoderSource> locationUtilsProvider, kd0.a_2<BookingCache> cacheProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final Object get() {
    // Dependencies are pulled in constructor order: remote source, geocoder, cache.
    BookingFlowRemoteSource remoteSource = this.remoteSourceProvider.get();
    GeocoderSource locationUtils = this.locationUtilsProvider.get();
    BookingCache cache = this.cacheProvider.get();
    return new BookingFlowRepositoryImpl(remoteSource, locationUtils, cache);
  }
}
