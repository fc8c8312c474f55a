package com.welvolin.profile;

import android.content.res.Resources;

import app.profile2.PhoneVerificationApi;
import navigation.RemoteConfigSource;
import documents.MainDocumentAdapter;
import app.ui.flow.VerifRepositoryImpl;

import j3.a0_2;

public final class ServiceFactory implements jb0.b_2 {
    public final int variant;
    public final kd0.a_2 firstProvider;
    public final kd0.a_2 secondProvider;

    public ServiceFactory(
            kd0.a_2 coverImage, kd0.a_2 profileApplication, int i) {
        this.variant = i;
        this.firstProvider = coverImage;
        this.secondProvider = profileApplication;
    }

    @Override
    public final Object get() {
        // Any nonzero variant builds the document adapter; only 0 builds the verification
        // repository, and the providers are cast to match.
        if (variant != 0){
            RemoteConfigSource remoteConfig = (RemoteConfigSource) firstProvider.get();
            Resources res = (Resources) secondProvider.get();
            a0_2.e(remoteConfig, "remoteConfig");
            a0_2.e(res, "res");
            return new MainDocumentAdapter(remoteConfig, res);
        } else {
            h5.c_2 authGraphQLClient = (h5.c_2) firstProvider.get();
            PhoneVerificationApi verifApi = (PhoneVerificationApi) secondProvider.get();
            a0_2.e(authGraphQLClient, "authApolloClient");
            a0_2.e(verifApi, "verifApi");
            return new VerifRepositoryImpl(authGraphQLClient, verifApi);
        }
    }
}
