/*
 * Dagger factory choosing by variant what get() builds from one provider. Variant 0 expects a
 * Cache and yields the configured OkHttpClient; 1 turns a RentalActions into an ImageAdapter; 2
 * turns a FragmentActivity into a RentalDetailView; any other value turns an HcTracker into an
 * AnalyticsTracker.
 */
package app.auth.di;

import androidx.fragment.app.FragmentActivity;
import app.analytics.claim.RentalActions;
import app.renrivik.ImageAdapter;
import com.welvolin.analytics.core.HcTracker;
import dagger.internal.Factory;
import app.net.util.HttpClientBuilder;
import rental.detail.RentalDetailView;
import security.SslConfig;
import security.SslTrustManager;
import tracking.AnalyticsTracker;

import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class HttpClientFactory implements Factory {
  public final int variant;

  public final Provider provider;

  public HttpClientFactory(Provider provider, int i) {
    variant = i;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (variant) {
      case 0:
        Cache cache = (Cache) provider.get();
        Intrinsics.checkNotNullParameter(cache, "cache");
        // Starts from HttpClientBuilder's builder and adds the cache that CacheAndTrackerFactory
        // variant 0 produces in AuthComponent.
        OkHttpClient.Builder newBuilder = HttpClientBuilder.builder();
        newBuilder.cache(cache);
        SSLSocketFactory socketFactory = SslConfig.getSSLSocketFactory();
        Intrinsics.checkNotNullExpressionValue(socketFactory, "getSSLSocketFactory()");
        SslTrustManager sslTrustManager = SslConfig.trustManager;
        Intrinsics.checkNotNullExpressionValue(sslTrustManager, "getTrustManager()");
        // The socket factory and trust manager both come from SslConfig, since this OkHttp
        // overload takes them as a pair.
        newBuilder.sslSocketFactory(socketFactory, sslTrustManager);
        // With both redirect flags false, OkHttp returns 3xx responses to the caller instead of
        // following them, including HTTP-to-HTTPS hops.
        OkHttpClient client = newBuilder.addInterceptor(SslConfig.getInterceptor()).followRedirects(false).followSslRedirects(false).build();
        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
      case 1:
        RentalActions rentalActions = (RentalActions) provider.get();
        Intrinsics.checkNotNullParameter(rentalActions, "analytics");
        return new ImageAdapter(rentalActions);
      case 2:
        FragmentActivity activity = (FragmentActivity) provider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new RentalDetailView(activity);
      default:
        HcTracker hcTracker = (HcTracker) provider.get();
        Intrinsics.checkNotNullParameter(hcTracker, "hcTracker");
        return new AnalyticsTracker(hcTracker);
    }
  }
}
