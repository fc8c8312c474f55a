package app.injection;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import locationsearch.PlacesRepository;
import locationsearch.PlacesSource;

/**
 * Activity-scoped binding of the location search graph: kind 5 is the place search source over
 * the activity's Places client.
 */
public final class SdkProviderFactory implements Factory<PlacesSource> {
    public final Provider placesClientProvider;
    public final int kind;

    public SdkProviderFactory(Provider placesClientProvider, int kind) {
        this.placesClientProvider = placesClientProvider;
        this.kind = kind;
    }

    @Override
    public PlacesSource get() {
        PlacesClient placesClient = (PlacesClient) placesClientProvider.get();
        Intrinsics.checkNotNullParameter(placesClient, "placesClient");
        return new PlacesRepository(placesClient);
    }
}
