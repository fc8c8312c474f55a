package app.auth.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.profile2.ApolloAuthRemoteSource;

import com.lanletor.coremodule.core.AppNavigator;

import j3.a0_2;

import app.navigation3.AppRouterImpl;

/**
 * Both providers are used in each branch, but their meaning depends on the id: case 0 reads two
 * clients, and the default reads an activity and a navigator.
 */
public final class NavigatorProvider implements jb0.b_2 {
    public final int providerId;

    public final kd0.a_2 activityProvider;
    public final kd0.a_2 navigatorProvider;

    public NavigatorProvider(
            kd0.a_2 activityProvider,
            kd0.a_2 navigatorProvider,
            int i
    ) {
        this.providerId = i;
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
    }


    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                // Here activityProvider supplies the main client and navigatorProvider supplies
                // the auth client. Swapping them would mix up the two h5.c_2 instances.
                h5.c_2 apolloClient = (h5.c_2) activityProvider.get();
                h5.c_2 authApolloClient = (h5.c_2) navigatorProvider.get();
                a0_2.e(apolloClient, "apolloClient");
                a0_2.e(authApolloClient, "authApolloClient");
                return new ApolloAuthRemoteSource(apolloClient, authApolloClient);
            default:
                Activity activity = (Activity) activityProvider.get();
                AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                a0_2.e(activity, "activity");
                a0_2.e(navigator, "appNavigator");
                // The activity must really be a FragmentActivity, or the cast throws.
                return new AppRouterImpl((FragmentActivity) activity, navigator);
        }
    }
}
