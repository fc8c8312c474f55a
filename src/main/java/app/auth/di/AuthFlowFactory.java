package app.auth.di;

import com.welvolin.authentication.AuthenticationActivity;
import com.lanletor.coremodule.core.AppNavigator;

import io.DeepLinkHandlerRegistry;

import j3.a0_2;

/**
 * Builds a new AuthEventDispatcher on each get(), using four providers.
 */
public final class AuthFlowFactory implements jb0.b_2 {

    public final kd0.a_2<ActivityFinisher> authNavigatorProvider;

    public final kd0.a_2<AuthenticationActivity> activityProvider;
    public final kd0.a_2<DeepLinkHandlerRegistry> deepLinkManagerProvider;
    public final kd0.a_2<AppNavigator> appNavigatorProvider;

    public AuthFlowFactory(
            kd0.a_2<ActivityFinisher> authNavigatorProvider,
            kd0.a_2<AuthenticationActivity> activityProvider,
            kd0.a_2<DeepLinkHandlerRegistry> deepLinkManagerProvider,
            kd0.a_2<AppNavigator> appNavigatorProvider
    ) {
        this.authNavigatorProvider = authNavigatorProvider;
        this.activityProvider = activityProvider;
        this.deepLinkManagerProvider = deepLinkManagerProvider;
        this.appNavigatorProvider = appNavigatorProvider;
    }


    @Override
    public final Object get() {
        // All four are fetched before any null check, so a failing provider throws before
        // validation.
        ActivityFinisher authNavigator = authNavigatorProvider.get();
        AuthenticationActivity activity = activityProvider.get();
        DeepLinkHandlerRegistry deepLinkManager = deepLinkManagerProvider.get();
        AppNavigator appNavigator = appNavigatorProvider.get();
        a0_2.e(authNavigator, "authNavigator");
        a0_2.e(activity, "activity");
        a0_2.e(deepLinkManager, "deepLinkManager");
        a0_2.e(appNavigator, "appNavigator");
        // Arguments are passed in constructor order; reordering them changes which dependency goes
        // where.
        return new AuthEventDispatcher(authNavigator, activity, deepLinkManager, appNavigator);
    }
}
