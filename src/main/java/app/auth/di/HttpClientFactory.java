package app.auth.di;

import androidx.fragment.app.FragmentActivity;
import app.analytics.claim.RentalActions;
import app.renrivik.ImageAdapter;
import com.welvolin.analytics.core.HcTracker;
import j3.a0_2;
import network.HttpClientBuilder;
import rental.detail.RentalDetailView;
import security.SslConfig;
import security.SslTrustManager;
import tracking.AnalyticsTracker;

import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Variant 0 builds the shared HTTP client; the remaining variants build unrelated objects from the
 * same single provider.
 */
public final class HttpClientFactory implements jb0.b_2 {
  public final int variant;

  public final kd0.a_2 provider;

  public HttpClientFactory(kd0.a_2 provider, int i) {
    variant = i;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (variant) {
      case 0:
        Cache cache = (Cache) provider.get();
        a0_2.e(cache, "cache");
        // The cache must be set on the builder before build(), since the built client does not
        // pick up later builder changes.
        OkHttpClient.Builder newBuilder = HttpClientBuilder.newBuilder();
        newBuilder.cache(cache);
        // Socket factory and trust manager are passed together so that OkHttp validates
        // certificates using this exact trust manager.
        SSLSocketFactory socketFactory = SslConfig.sslSocketFactory();
        a0_2.d(socketFactory, "getSSLSocketFactory()");
        SslTrustManager sslTrustManager = SslConfig.trustManager;
        a0_2.d(sslTrustManager, "getTrustManager()");
        newBuilder.sslSocketFactory(socketFactory, sslTrustManager);
        // Redirects are disabled for both HTTP and HTTPS, so callers receive 3xx responses
        // directly rather than having them followed.
        OkHttpClient client = newBuilder.addInterceptor(SslConfig.createInterceptor()).followRedirects(false).followSslRedirects(false).build();
        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
      case 1:
        RentalActions rentalActions = (RentalActions) provider.get();
        a0_2.e(rentalActions, "analytics");
        return new ImageAdapter(rentalActions);
      case 2:
        FragmentActivity activity = (FragmentActivity) provider.get();
        a0_2.e(activity, "activity");
        return new RentalDetailView(activity);
      default:
        HcTracker hcTracker = (HcTracker) provider.get();
        a0_2.e(hcTracker, "hcTracker");
        return new AnalyticsTracker(hcTracker);
    }
  }
}
