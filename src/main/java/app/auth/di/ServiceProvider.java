package app.auth.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import auth.analytics.AuthAnalyticsTracker;
import auth.analytics.TrackerHolder;

import app.support3.AuthHeaderInterceptor;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import zalrivel.upload.ApolloDocumentUploader;

import network.RequestInterceptor;

import com.apollographql.apollo.ApolloClient;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import app.navigation4.HomeRedirector;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.driver.SessionStore;

import security.SslConfig;
import security.SslTrustManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * providerId selects the binding. Ids above 4 fall through to the redirector branch.
 */
public final class ServiceProvider implements Factory {
    public final int providerId;

    public final Provider provider;

    public ServiceProvider(
            Provider provider,
            int i
    ) {
        this.providerId = i;
        this.provider = provider;
    }


    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                TrackerHolder authTracker = (TrackerHolder) provider.get();
                Intrinsics.checkNotNullParameter(authTracker, "authTracker");
                return new AuthAnalyticsTracker(authTracker);
            case 1:
                SessionStore userManager = (SessionStore) provider.get();
                Intrinsics.checkNotNullParameter(userManager, "userManager");
                // Calls are made with a 60 second connect timeout. App interceptors run in the
                // order added, and Stetho sees network traffic.
                OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).addInterceptor(new AuthHeaderInterceptor(userManager)).addInterceptor(new RequestInterceptor()).addNetworkInterceptor(new StethoInterceptor());
                SSLSocketFactory sslSocketFactory = SslConfig.getSSLSocketFactory();
                Intrinsics.checkNotNullExpressionValue(sslSocketFactory, "getSSLSocketFactory()");
                // The socket factory and trust manager must come from the same SslConfig so that
                // they agree.
                SslTrustManager trustManager = SslConfig.trustManager;
                Intrinsics.checkNotNullExpressionValue(trustManager, "getTrustManager()");
                OkHttpClient.Builder secureBuilder = builder.sslSocketFactory(sslSocketFactory, trustManager).addInterceptor(SslConfig.getInterceptor());
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // BASIC level logs request and response lines only, without headers or bodies.
                httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
                OkHttpClient okHttpClient = secureBuilder.addInterceptor(httpLoggingInterceptor).build();
                // Provider methods must not return null, so null fails here.
                Objects.requireNonNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
                return okHttpClient;
            case 2:
                // Builds Resources from the activity.
                return ((Activity) provider.get()).getResources();
            case 3:
                // Returns the activity itself so it can be bound under another type.
                FragmentActivity fragmentActivity = (FragmentActivity) provider.get();
                Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
                return fragmentActivity;
            case 4:
                ApolloClient authApolloClient = (ApolloClient) provider.get();
                Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");
                return new ApolloDocumentUploader(authApolloClient);
            default:
                HomeRedirector globalNavigator = (HomeRedirector) provider.get();
                Intrinsics.checkNotNullParameter(globalNavigator, "globalNavigator");
                return globalNavigator;
        }
    }
}
