/*
 * Dagger factory whose variant, fixed at construction, chooses what get() makes from its one
 * wrapped provider. That provider must yield an OkHttpClient for variant 0 and an Activity for
 * every other variant.
 */
package app.auth.di;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.Factory;
import app.net.util.HttpClientBuilder;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Variant 0 builds the Retrofit of the given OkHttpClient; every other variant returns the
 * activity's Resources.
 */
public final class ApiResourcesFactory implements Factory {
  public final int variant;

  public final Provider provider;

  /**
   * All three branches do the same thing, so variants 1, 2 and any other non-zero value behave
   * identically.
   */
  public final Resources activityResources() {
    switch (variant) {
      case 1:
        return ((Activity) provider.get()).getResources();
      case 2:
        return ((Activity) provider.get()).getResources();
      default:
        return ((Activity) provider.get()).getResources();
    }
  }

  public ApiResourcesFactory(Provider provider, int i) {
    variant = i;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (variant) {
      case 0:
        OkHttpClient okHttpClient = (OkHttpClient) provider.get();
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // A new Retrofit is built on each call; AuthComponent's DoubleCheck wrapper limits this to
        // one per component.
        return HttpClientBuilder.createRetrofitBuilder(okHttpClient).build();
      case 1:
        return activityResources();
      case 2:
        return activityResources();
      default:
        return activityResources();
    }
  }
}
