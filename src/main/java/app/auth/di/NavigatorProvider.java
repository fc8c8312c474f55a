/*
 * Builds either the auth remote source from two ApolloClient instances or an app router from an
 * activity and a navigator, picked by an id fixed at construction. The two providers are stored in
 * a fixed order, and each case reads them as its own pair of types. So for id 0 the two slots
 * carry the clients, and for every other id they carry an activity and a navigator.
 */
package app.auth.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.profile2.ApolloAuthRemoteSource;

import com.lanletor.coremodule.core.AppNavigator;

import com.apollographql.apollo.ApolloClient;

import app.navigation3.AppRouterImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class NavigatorProvider implements Factory {
    public final int providerId;

    /**
     * Despite its name, for id 0 this provider must yield an ApolloClient.
     */
    public final Provider activityProvider;
    public final Provider navigatorProvider;

    public NavigatorProvider(
            Provider activityProvider,
            Provider navigatorProvider,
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
                // the auth client. Swapping them would mix up the two ApolloClient instances.
                ApolloClient apolloClient = (ApolloClient) activityProvider.get();
                ApolloClient authApolloClient = (ApolloClient) navigatorProvider.get();
                Intrinsics.checkNotNullParameter(apolloClient, "apolloClient");
                Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");
                return new ApolloAuthRemoteSource(apolloClient, authApolloClient);
            default:
                // Default path for any id other than 0.
                Activity activity = (Activity) activityProvider.get();
                AppNavigator navigator = (AppNavigator) navigatorProvider.get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(navigator, "appNavigator");
                // The activity is cast down to FragmentActivity for the router. A plain Activity
                // passes the null check but fails this cast with ClassCastException.
                return new AppRouterImpl((FragmentActivity) activity, navigator);
        }
    }
}
