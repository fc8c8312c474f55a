/*
 * A Dagger factory whose get pulls one value from each of its five providers, checks each is
 * non-null and builds a new AccidentReportStore from them in constructor order. switchId picks
 * what get builds, and only 1 is handled; another id fails on the first get, not at construction.
 * No state is kept between calls, so each get asks every provider again and returns a fresh store.
 */
package storage;

import android.content.SharedPreferences;

import com.apollographql.apollo.ApolloClient;
import com.welvolin.utils.android.GeocoderSource;

import app.claim.store.AccidentReportStore;
import app.driver.SessionStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the store of a claim-flow component by switchId from five providers: 1 is the damage
 * claim draft of the rental the activity was opened for.
 */
public final class StoreSwitchFactory implements Factory {
    public final Provider preferencesProvider;
    public final Provider rentalIdProvider;
    public final Provider apolloClientProvider;
    public final Provider userManagerProvider;
    public final Provider geocoderProvider;
    public final int switchId;

    public StoreSwitchFactory(Provider preferencesProvider, Provider rentalIdProvider, Provider apolloClientProvider,
            Provider userManagerProvider, Provider geocoderProvider, int switchId) {
        this.preferencesProvider = preferencesProvider;
        this.rentalIdProvider = rentalIdProvider;
        this.apolloClientProvider = apolloClientProvider;
        this.userManagerProvider = userManagerProvider;
        this.geocoderProvider = geocoderProvider;
        this.switchId = switchId;
    }

    @Override
    public final Object get() {
        // Any id but 1 ends here with an AssertionError that carries the id, before any provider
        // is asked.
        if (switchId != 1) {
            throw new AssertionError(switchId);
        }
        SharedPreferences preferences = (SharedPreferences) preferencesProvider.get();
        String rentalId = (String) rentalIdProvider.get();
        ApolloClient apolloClient = (ApolloClient) apolloClientProvider.get();
        SessionStore userManager = (SessionStore) userManagerProvider.get();
        GeocoderSource geocoder = (GeocoderSource) geocoderProvider.get();
        // Each check throws on a null value and reports the given name; the client is reported as
        // "authApolloClient". All five get calls come first, so every provider is asked even when
        // an earlier value was null.
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(rentalId, "rentalId");
        Intrinsics.checkNotNullParameter(apolloClient, "authApolloClient");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(geocoder, "geocoder");
        return new AccidentReportStore(preferences, rentalId, apolloClient, userManager, geocoder);
    }
}
