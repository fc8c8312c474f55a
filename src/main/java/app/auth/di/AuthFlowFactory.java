/*
 * Creates an AuthEventDispatcher for the authentication screen from four typed providers: an
 * activity finisher, the AuthenticationActivity, the deep link registry and the app navigator. get
 * pulls one value from each provider in that order, checks every value is not null, and passes
 * them to the constructor in the same order.
 */
package app.auth.di;

import com.welvolin.authentication.AuthenticationActivity;
import com.lanletor.coremodule.core.AppNavigator;

import io.DeepLinkHandlerRegistry;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class AuthFlowFactory implements Factory {

    /**
     * Each provider is typed, so unlike the id-switched factories beside it, no cast is needed.
     */
    public final Provider<ActivityFinisher> authNavigatorProvider;

    public final Provider<AuthenticationActivity> activityProvider;
    public final Provider<DeepLinkHandlerRegistry> deepLinkManagerProvider;
    public final Provider<AppNavigator> appNavigatorProvider;

    public AuthFlowFactory(
            Provider<ActivityFinisher> authNavigatorProvider,
            Provider<AuthenticationActivity> activityProvider,
            Provider<DeepLinkHandlerRegistry> deepLinkManagerProvider,
            Provider<AppNavigator> appNavigatorProvider
    ) {
        this.authNavigatorProvider = authNavigatorProvider;
        this.activityProvider = activityProvider;
        this.deepLinkManagerProvider = deepLinkManagerProvider;
        this.appNavigatorProvider = appNavigatorProvider;
    }


    @Override
    public final Object get() {
        // All four values are fetched before any null check runs, so every provider is invoked
        // even when an earlier one returned null.
        ActivityFinisher authNavigator = authNavigatorProvider.get();
        AuthenticationActivity activity = activityProvider.get();
        DeepLinkHandlerRegistry deepLinkManager = deepLinkManagerProvider.get();
        AppNavigator appNavigator = appNavigatorProvider.get();
        Intrinsics.checkNotNullParameter(authNavigator, "authNavigator");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(deepLinkManager, "deepLinkManager");
        Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
        // A new dispatcher is returned on every call; nothing is cached here.
        return new AuthEventDispatcher(authNavigator, activity, deepLinkManager, appNavigator);
    }
}
