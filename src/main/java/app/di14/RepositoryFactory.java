package app.di14;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.home.HomeActivity;
import com.lanletor.coremodule.core.AppNavigator;

import actions.ActionHandler;
import app.chat2.ChatNavigatorImpl;
import app.profile2.VerifApi;
import app.ui.flow.VerifRepositoryImpl;
import bgc.analytics.AppSettings;
import app.stats.a0_2;

/**
 * Two-delegate factory: kind 0 builds a VerifRepositoryImpl and 1 an ActionHandler. Any other
 * value builds a ChatNavigatorImpl from a HomeActivity and an AppNavigator.
 */
public final class RepositoryFactory
        implements jb0.b_2 {

    public final int kind;

    public final kd0.a_2 delegate;

    public final kd0.a_2 otherDelegate;

    @Override
    public Object get() {
        // Both delegates are read before any check, so each get runs on every call and must return
        // the type this kind casts to.
        switch (kind) {
            case 0:
                h5.c_2 apolloClient = (h5.c_2) delegate.get();
                VerifApi apiVerString = (VerifApi) otherDelegate.get();

                a0_2.e(apolloClient, "authApolloClient");
                a0_2.e(apiVerString, "verifApi");

                return new VerifRepositoryImpl(apolloClient, apiVerString);

            case 1:
                BgcNavigator bgcNavigator = (BgcNavigator) delegate.get();
                AppSettings appSettings = (AppSettings) otherDelegate.get();
                a0_2.e(bgcNavigator, "bgcNavigator");
                a0_2.e(appSettings, "bgcAnalytics");
                return new ActionHandler(bgcNavigator, appSettings);
        }

        HomeActivity homeActivity = (HomeActivity) delegate.get();
        AppNavigator appNavigator = (AppNavigator) otherDelegate.get();
        a0_2.e(homeActivity, "homeActivity");
        a0_2.e(appNavigator, "appNavigator");
        return new ChatNavigatorImpl(homeActivity, appNavigator);
    }

    public RepositoryFactory(
            kd0.a_2 delegate0,
            kd0.a_2 delegate1,
            int kind0) {
        this.kind = kind0;
        this.delegate = delegate0;
        this.otherDelegate = delegate1;
    }
}
