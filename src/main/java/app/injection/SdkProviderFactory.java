package app.injection;

import android.content.Context;

import app.ui.widget.ToastMessenger;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import locationsearch.PlacesRepository;
import locationsearch.PlacesSource;

import payment.StripeSdk;

/**
 * Activity-scoped binding of the location search graph: kind 5 is the place search source over
 * the activity's Places client; kind 1 (the support-chat graph) is the toast messenger on the activity;
 * kind 3 (the payment graph) is the payment SDK's client on the activity.
 */
public final class SdkProviderFactory implements Factory {
    public final Provider placesClientProvider;
    public final int kind;

    public SdkProviderFactory(Provider placesClientProvider, int kind) {
        this.placesClientProvider = placesClientProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return new ToastMessenger((Context) placesClientProvider.get());
        }
        if (kind == 3) {
            return StripeSdk.create((Context) placesClientProvider.get());
        }
        PlacesClient placesClient = (PlacesClient) placesClientProvider.get();
        Intrinsics.checkNotNullParameter(placesClient, "placesClient");
        return new PlacesRepository(placesClient);
    }
}
