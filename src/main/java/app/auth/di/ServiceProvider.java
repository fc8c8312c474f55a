package app.auth.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import auth.analytics.AuthAnalyticsTracker;
import auth.analytics.TrackerHolder;

import authapi.AuthInterceptor;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import zalrivel.upload.ApolloDocumentUploader;

import interceptors.RequestInterceptor;

import j3.a0_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import app.navigation4.HomeRedirector;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.driver.SessionStore;

import ssl.SslConfig;
import ssl.SslTrustManager;

/**
 * providerId selects the binding. Ids above 4 fall through to the redirector branch.
 */
public final class ServiceProvider implements jb0.b_2 {
    public final int providerId;

    public final kd0.a_2 provider;

    public ServiceProvider(
            kd0.a_2 provider,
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
                a0_2.e(authTracker, "authTracker");
                return new AuthAnalyticsTracker(authTracker);
            case 1:
                SessionStore userManager = (SessionStore) provider.get();
                a0_2.e(userManager, "userManager");
                // Calls are made with a 60 second connect timeout. App interceptors run in the
                // order added, and Stetho sees network traffic.
                OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).addInterceptor(new AuthInterceptor(userManager)).addInterceptor(new RequestInterceptor()).addNetworkInterceptor(new StethoInterceptor());
                SSLSocketFactory sslSocketFactory = SslConfig.getSSLSocketFactory();
                a0_2.d(sslSocketFactory, "getSSLSocketFactory()");
                // The socket factory and trust manager must come from the same SslConfig so that
                // they agree.
                SslTrustManager trustManager = SslConfig.trustManager;
                a0_2.d(trustManager, "getTrustManager()");
                OkHttpClient.Builder secureBuilder = builder.sslSocketFactory(sslSocketFactory, trustManager).addInterceptor(SslConfig.getInterceptor());
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(null, 1, null);
                // BASIC level logs request and response lines only, without headers or bodies.
                httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
                OkHttpClient okHttpClient = secureBuilder.addInterceptor(httpLoggingInterceptor).build();
                // Provider methods must not return null, so null fails here.
                Objects.requireNonNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
                return okHttpClient;
            case 2:
                // Builds Resources from the activity.
                return android.support.v4.media.session.b_2.a((Activity) provider.get(), "activity", "activity.resources");
            case 3:
                // Returns the activity itself so it can be bound under another type.
                FragmentActivity fragmentActivity = (FragmentActivity) provider.get();
                a0_2.e(fragmentActivity, "activity");
                return fragmentActivity;
            case 4:
                h5.c_2 authApolloClient = (h5.c_2) provider.get();
                a0_2.e(authApolloClient, "authApolloClient");
                return new ApolloDocumentUploader(authApolloClient);
            default:
                HomeRedirector globalNavigator = (HomeRedirector) provider.get();
                a0_2.e(globalNavigator, "globalNavigator");
                return globalNavigator;
        }
    }
}
