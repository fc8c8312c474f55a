/*
 * Factory whose get builds one of two objects chosen by index, reading both inputs from two
 * untyped providers. Index 0 makes an AlertDialogsImpl from an activity and a navigator; any other
 * index makes an ExploreCarsRepositoryImpl from a remote config and an Apollo client.
 */
package app.explore.di;

import androidx.fragment.app.FragmentActivity;

import app.ownerprofile.AlertDialogsImpl;

import com.welvolin.explore_car.data.ExploreCarsRepositoryImpl;

import com.apollographql.apollo.ApolloClient;
import navigation.RemoteConfigSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreRepositoryFactory
        implements Factory {
    /**
     * Untyped, so each provider must supply the type the chosen branch casts to, or get throws
     * ClassCastException.
     */
    public final Provider dependencyA;
    public final Provider dependencyB;

    public ExploreRepositoryFactory(Provider dependencyA, Provider dependencyB, int index) {
        this.index = index;
        this.dependencyA = dependencyA;
        this.dependencyB = dependencyB;
    }

    /**
     * Builds a new object on every call; callers wrap the factory in DoubleCheck.provider to keep
     * one instance.
     */
    @Override
    public final Object get() {
        Object exploreCarsRepositoryImpl = null;
        switch (this.index) {
            case 0: {
                FragmentActivity fragmentActivity = (FragmentActivity) this.dependencyA.get();

                com.lanletor.coremodule.core.AppNavigator appNavigator = (com.lanletor.coremodule.core.AppNavigator) this.dependencyB.get();

                // A null from either provider throws here, before any object is created.
                Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
                Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");


                Object ownerprofileRepositoryImpl = new AlertDialogsImpl(fragmentActivity, appNavigator);


                exploreCarsRepositoryImpl = ownerprofileRepositoryImpl;
                break;
            }

            default: {
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.dependencyA.get();

                ApolloClient authApolloClient = (ApolloClient) this.dependencyB.get();

                Intrinsics.checkNotNullParameter(remoteConfigSource, "remoteConfig");
                Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");
                exploreCarsRepositoryImpl = new ExploreCarsRepositoryImpl(remoteConfigSource, authApolloClient);

                break;
            }
        }

        return exploreCarsRepositoryImpl;
    }

    /**
     * Fixed at construction; selects the branch in get.
     */
    public final int index;

}
