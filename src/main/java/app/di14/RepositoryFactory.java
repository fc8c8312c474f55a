package app.di14;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.home.HomeActivity;
import com.lanletor.coremodule.core.AppNavigator;

import actions.ActionHandler;
import app.chat2.ChatNavigatorImpl;
import app.profile2.PhoneVerificationApi;
import app.ui.flow.VerifRepositoryImpl;
import bgc.analytics.AppSettings;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-delegate factory: kind 0 builds a VerifRepositoryImpl and 1 an ActionHandler. Any other
 * value builds a ChatNavigatorImpl from a HomeActivity and an AppNavigator.
 */
public final class RepositoryFactory
        implements Factory {

    public final int kind;

    public final Provider delegate;

    public final Provider otherDelegate;

    @Override
    public Object get() {
        // Both delegates are read before any check, so each get runs on every call and must return
        // the type this kind casts to.
        switch (kind) {
            case 0:
                ApolloClient apolloClient = (ApolloClient) delegate.get();
                PhoneVerificationApi apiVerString = (PhoneVerificationApi) otherDelegate.get();

                Intrinsics.checkNotNullParameter(apolloClient, "authApolloClient");
                Intrinsics.checkNotNullParameter(apiVerString, "verifApi");

                return new VerifRepositoryImpl(apolloClient, apiVerString);

            case 1:
                BgcNavigator bgcNavigator = (BgcNavigator) delegate.get();
                AppSettings appSettings = (AppSettings) otherDelegate.get();
                Intrinsics.checkNotNullParameter(bgcNavigator, "bgcNavigator");
                Intrinsics.checkNotNullParameter(appSettings, "bgcAnalytics");
                return new ActionHandler(bgcNavigator, appSettings);
        }

        HomeActivity homeActivity = (HomeActivity) delegate.get();
        AppNavigator appNavigator = (AppNavigator) otherDelegate.get();
        Intrinsics.checkNotNullParameter(homeActivity, "homeActivity");
        Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
        return new ChatNavigatorImpl(homeActivity, appNavigator);
    }

    public RepositoryFactory(
            Provider delegate0,
            Provider delegate1,
            int kind0) {
        this.kind = kind0;
        this.delegate = delegate0;
        this.otherDelegate = delegate1;
    }
}
