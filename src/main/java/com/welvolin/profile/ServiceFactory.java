/*
 * Builds one of two objects for Dagger from a pair of untyped providers. Variant 0 gives a
 * VerifRepositoryImpl from an Apollo client and a phone verification API. Any other variant gives
 * a MainDocumentAdapter from remote config and resources.
 */
package com.welvolin.profile;

import android.content.res.Resources;

import app.profile2.PhoneVerificationApi;
import navigation.RemoteConfigSource;
import app.belvorix.MainDocumentAdapter;
import app.ui.flow.VerifRepositoryImpl;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory implements Factory {
    public final int variant;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * Because the providers are untyped, firstProvider and secondProvider must supply the types
     * the chosen variant expects. A mismatch shows up only when get casts the values.
     */
    public ServiceFactory(
            Provider coverImage, Provider profileApplication, int i) {
        this.variant = i;
        this.firstProvider = coverImage;
        this.secondProvider = profileApplication;
    }

    @Override
    public final Object get() {
        // Any non-zero variant, negative values included, selects the document adapter branch.
        if (variant != 0){
            RemoteConfigSource remoteConfig = (RemoteConfigSource) firstProvider.get();
            Resources res = (Resources) secondProvider.get();
            Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
            Intrinsics.checkNotNullParameter(res, "res");
            return new MainDocumentAdapter(remoteConfig, res);
        } else {
            ApolloClient authGraphQLClient = (ApolloClient) firstProvider.get();
            PhoneVerificationApi verifApi = (PhoneVerificationApi) secondProvider.get();
            Intrinsics.checkNotNullParameter(authGraphQLClient, "authApolloClient");
            Intrinsics.checkNotNullParameter(verifApi, "verifApi");
            return new VerifRepositoryImpl(authGraphQLClient, verifApi);
        }
    }
}
