package app.explore.di;

import androidx.fragment.app.FragmentActivity;

import app.ownerprofile.AlertDialogsImpl;

import com.welvolin.explore_car.data.ExploreCarsRepositoryImpl;

import j3.a0_2;
import navigation.RemoteConfigSource;

/**
 * A factory that switches on index. The meaning of dependencyA and dependencyB depends on the
 * branch taken.
 */
public final class ExploreRepositoryFactory
        implements jb0.b_2 {
    public final kd0.a_2 dependencyA;
    public final kd0.a_2 dependencyB;

    public ExploreRepositoryFactory(kd0.a_2 dependencyA, kd0.a_2 dependencyB, int index) {
        this.index = index;
        this.dependencyA = dependencyA;
        this.dependencyB = dependencyB;
    }

    @Override
    public final Object get() {
        Object exploreCarsRepositoryImpl = null;
        switch (this.index) {
            // 0: A gives the activity and B gives the navigator. The result is AlertDialogsImpl.
            case 0: {
                FragmentActivity fragmentActivity = (FragmentActivity) this.dependencyA.get();

                com.lanletor.coremodule.core.AppNavigator appNavigator = (com.lanletor.coremodule.core.AppNavigator) this.dependencyB.get();

                a0_2.e(fragmentActivity, "activity");
                a0_2.e(appNavigator, "appNavigator");


                Object ownerprofileRepositoryImpl = new AlertDialogsImpl(fragmentActivity, appNavigator);


                exploreCarsRepositoryImpl = ownerprofileRepositoryImpl;
                break;
            }

            // Any other index: A gives remote config and B gives the Apollo client. The result is
            // ExploreCarsRepositoryImpl.
            default: {
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.dependencyA.get();

                h5.c_2 authApolloClient = (h5.c_2) this.dependencyB.get();

                a0_2.e(remoteConfigSource, "remoteConfig");
                a0_2.e(authApolloClient, "authApolloClient");
                exploreCarsRepositoryImpl = new ExploreCarsRepositoryImpl(remoteConfigSource, authApolloClient);

                break;
            }
        }

        return exploreCarsRepositoryImpl;
    }

    public final int index;

}
