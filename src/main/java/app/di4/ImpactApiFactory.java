/*
 * A Dagger factory that builds an ImpactTracker together with the HTTP stack it talks through.
 * Each get() call creates a new OkHttpClient with user-agent, auth-header and logging
 * interceptors. It then builds a Retrofit instance with RxJava2 call adapters and Gson conversion
 * against a base URL resolved through ServerSettings, and from that a PageLoadApi implementation.
 * That API, the session store, the cache, the authenticated Apollo client and the application are
 * passed to the tracker.
 */
package app.di4;

import android.app.Application;

import com.welvolin.utils.android.HcCache;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

import app.support3.UserAgentInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import retrofit2.Retrofit;

import com.apollographql.apollo.ApolloClient;
import app.deeplink.api.AuthHeaderInterceptor;
import app.deeplink.api.ImpactTracker;
import app.deeplink.api.PageLoadApi;
import app.driver.SessionStore;

public final class ImpactApiFactory implements Factory {
    public final Provider<HcCache> hcCacheProvider;
    public final Provider<ApolloClient> authApolloClientProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<SessionStore> sessionStoreProvider;

    public ImpactApiFactory(Provider<SessionStore> sessionStoreProvider, Provider<Application> applicationProvider,
            Provider<HcCache> hcCacheProvider, Provider<ApolloClient> authApolloClientProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.applicationProvider = applicationProvider;
        this.hcCacheProvider = hcCacheProvider;
        this.authApolloClientProvider = authApolloClientProvider;
    }

    @Override
    public final Object get() {
        SessionStore sessionStore = this.sessionStoreProvider.get();
        Application application = this.applicationProvider.get();
        HcCache hcCache = this.hcCacheProvider.get();
        ApolloClient authApolloClient = this.authApolloClientProvider.get();
        // These checks cover only the injected dependencies, because the HTTP objects below are
        // constructed here.
        Intrinsics.checkNotNullParameter(sessionStore, "userManager");
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(hcCache, "hcCache");
        Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");
        // Interceptors run in the order added, so request and auth headers are set before the
        // logging interceptors see the request. Each of the three logging interceptors is set to
        // the NONE level, so none of them writes to the log.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor())
                .addInterceptor(new AuthHeaderInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .build();
        // Adding to the builder's factory lists directly has the same effect as
        // addCallAdapterFactory and addConverterFactory, and Retrofit consults these lists in
        // insertion order.
        Retrofit.Builder builder = new Retrofit.Builder();
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.callAdapterFactories().add(callAdapterFactory);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        builder.converterFactories().add(converterFactory);
        // The base URL goes through ServerSettings.url rather than being used as written, so the
        // host actually contacted depends on that method's result.
        builder.baseUrl(com.lanletor.coremodule.core.ServerSettings.url("https://trkapi.impact.com"));
        builder.client(client);
        // Retrofit generates a proxy that implements PageLoadApi, whose methods can return RxJava2
        // types because of the adapter registered above.
        Object api = builder.build().create(PageLoadApi.class);
        Intrinsics.checkNotNullExpressionValue(api,
                "Builder()\n        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())\n        .addConverterFactory(GsonConverterFactory.create())\n        .baseUrl(BuildConfig.IMPACT_PAGE_LOAD_URL)\n        .client(okHttpClient)\n        .build()\n        .create(ImpactApi::class.java)");
        // The cast only narrows the Object returned above, since create already produced a
        // PageLoadApi.
        PageLoadApi pageLoadApi = (PageLoadApi) api;
        return new ImpactTracker(pageLoadApi, sessionStore, hcCache, authApolloClient, application);
    }
}
