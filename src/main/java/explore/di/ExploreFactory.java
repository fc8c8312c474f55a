/*
 * One Factory class serves several bindings, chosen by providerId: get reads primary and
 * secondary, casts them to the types that mode expects and builds the object. Mode 0 builds an
 * ExploreNavigatorImpl. Mode 1 builds a CarListAdapter3 for the car-details tab. Mode 2, or any
 * other value, builds a RentalRepositoryImpl over a RentalRemoteDataSource. Each call builds a
 * fresh object, so any caching is left to the caller, as ExploreComponent does with DoubleCheck.
 */
package explore.di;

import android.content.res.Resources;

import app.carlist.CarListAdapter3;
import app.carlist.DetailTab;

import com.welvolin.ExploreContainerFragment;
import com.lanletor.coremodule.core.AppNavigator;

import dagger.internal.Factory;

import com.apollographql.apollo.ApolloClient;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import explore.map.ExploreCarsViewModel2;

import app.explore.nav.ExploreNavigatorImpl;

import navigation.RemoteConfigSource;

import app.rental.di2.RentalRemoteDataSource;

import app.rentals.RentalRepository;
import app.rentals.RentalRepositoryImpl;

public final class ExploreFactory implements Factory {
    /**
     * Selects the binding. Callers must pair it with providers of matching types, since a mismatch
     * only shows up as a ClassCastException when get runs.
     */
    public final int providerId;
    public final Provider primary;
    public final Provider secondary;

    public ExploreFactory(Provider primary, Provider secondary, int providerId) {
        this.providerId = providerId;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both branches build the same object, so the result does not depend on providerId; primary
     * must supply an ApolloClient and secondary a RemoteConfigSource.
     */
    public final RentalRepository createRentalRepository() {
        switch (this.providerId) {
            case 2: {
                ApolloClient authApolloClient = (ApolloClient) this.primary.get();
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.secondary.get();
                // Both providers are invoked before these checks, so a null from either one fails
                // here, with the Kotlin parameter name in the message.
                Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");
                Intrinsics.checkNotNullParameter(remoteConfigSource, "remoteConfig");
                return new RentalRepositoryImpl(new RentalRemoteDataSource(authApolloClient), remoteConfigSource);
            }
            default: {
                ApolloClient authApolloClient3 = (ApolloClient) this.primary.get();
                RemoteConfigSource remoteConfigSource3 = (RemoteConfigSource) this.secondary.get();
                Intrinsics.checkNotNullParameter(authApolloClient3, "authApolloClient");
                Intrinsics.checkNotNullParameter(remoteConfigSource3, "remoteConfig");
                return new RentalRepositoryImpl(new RentalRemoteDataSource(authApolloClient3), remoteConfigSource3);
            }
        }
    }

    @Override
    public final Object get() {
        // For example, ExploreComponent passes 0 with the fragment and navigator providers, so
        // this returns a new ExploreNavigatorImpl.
        switch (this.providerId) {
            case 0:
                ExploreContainerFragment exploreContainerFragment = (ExploreContainerFragment) this.primary.get();
                AppNavigator appNavigator = (AppNavigator) this.secondary.get();
                Intrinsics.checkNotNullParameter(exploreContainerFragment, "exploreContainerFragment");
                Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
                return new ExploreNavigatorImpl(exploreContainerFragment, appNavigator);
            case 1:
                Resources resources = (Resources) this.primary.get();
                ExploreCarsViewModel2 exploreCarsViewModel = (ExploreCarsViewModel2) this.secondary.get();
                Intrinsics.checkNotNullParameter(resources, "res");
                Intrinsics.checkNotNullParameter(exploreCarsViewModel, "viewModel");
                return new CarListAdapter3(resources, exploreCarsViewModel, DetailTab.CAR_DETAILS);
            case 2:
                return createRentalRepository();
            default:
                return createRentalRepository();
        }
    }
}
