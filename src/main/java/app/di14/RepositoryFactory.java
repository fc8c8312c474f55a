package app.di14;

import com.welvolin.home.HomeActivity;
import com.lanletor.coremodule.core.AppNavigator;

import app.chat2.ChatNavigatorImpl;
import app.profile2.PhoneVerificationApi;
import app.ui.flow.VerifRepositoryImpl;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-delegate factory: kind 0 builds a VerifRepositoryImpl. Any value but 0 and 1 builds a
 * ChatNavigatorImpl from a HomeActivity and an AppNavigator. (Kind 1, an action handler over the
 * background-check navigator and its analytics, is left out: nothing builds it with kind 1 and the
 * tree holds no such handler.)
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
                throw new AssertionError(kind);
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
