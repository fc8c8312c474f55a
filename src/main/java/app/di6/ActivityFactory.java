/*
 * Builds one of two navigation objects for an activity-scoped graph, chosen by the id fixed at
 * construction. Each call to get pulls the activity and the app navigator from their providers,
 * null-checks both with Kotlin intrinsics, and wraps them in a new router or rental navigator.
 */
package app.di6;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.lanletor.coremodule.core.AppNavigator;
import javax.inject.Provider;
import app.navigation3.AppRouterImpl;
import dagger.internal.Factory;
import rental.navigation.AppRentalNavigator;

public final class ActivityFactory implements Factory {
    /**
     * Selects the branch in get: 0 yields an AppRouterImpl and every other value an
     * AppRentalNavigator, so id 3 falls to the default branch.
     */
    public final int id;

    public final Provider activityProvider;

    public final Provider navigatorProvider;

    public ActivityFactory(Provider activityProvider, Provider navigatorProvider, int id) {
        this.id = id;
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        // 0 builds the app router, any other id the rental navigator
        switch (this.id) {
            case 0: {
                Activity activity = (Activity) activityProvider.get();
                AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                // A null from either provider fails here, labelled with the given name, before any
                // object is constructed.
                Intrinsics.checkNotNull(activity, "activity");
                Intrinsics.checkNotNull(navigator, "appNavigator");
                // The cast throws ClassCastException when the provided activity is not a
                // FragmentActivity.
                return new AppRouterImpl((FragmentActivity) activity, navigator);
            }
            default: {
                Activity activity = (Activity) activityProvider.get();
                AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                Intrinsics.checkNotNull(activity, "activity");
                Intrinsics.checkNotNull(navigator, "appNavigator");
                return new AppRentalNavigator((FragmentActivity) activity, navigator);
            }
        }
    }
}
