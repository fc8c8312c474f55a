/*
 * Dagger factory that switches on its construction-time variant to build one of several objects
 * from the single wrapped provider. That provider's value must have the type the chosen branch
 * casts to: a Context for 0, an Activity for 1, 3 and 4, an HcTracker for 2, and a
 * RemoteConfigSource for any other value.
 */
package app.auth.di;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import app.analytics.claim.DamageReportTracker;
import app.ui.widget.ToastMessenger;
import com.welvolin.analytics.core.HcTracker;
import dagger.internal.Factory;
import navigation.RemoteConfigSource;
import activity.AppUpdateManager;

import java.io.File;

import okhttp3.Cache;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class CacheAndTrackerFactory implements Factory {
  public final int variant;

  public final Provider provider;

  /**
   * Both branches are identical, so variants 1 and 3 return the same activity Resources.
   */
  public final Resources activityResources() {
    switch (variant) {
      case 1:
        return ((Activity) provider.get()).getResources();
      default:
        return ((Activity) provider.get()).getResources();
    }
  }

  public CacheAndTrackerFactory(Provider provider, int i) {
    variant = i;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (variant) {
      case 0:
        Context context = (Context) provider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB limit; each call makes a new Cache object
        // on the context's cache directory.
        return new Cache(cacheDir, 10485760L);
      case 1:
        return activityResources();
      case 2:
        HcTracker hcTracker = (HcTracker) provider.get();
        Intrinsics.checkNotNullParameter(hcTracker, "hcTracker");
        return new DamageReportTracker(hcTracker);
      case 3:
        return activityResources();
      case 4:
        Activity activity = (Activity) provider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new ToastMessenger(activity);
      default:
        RemoteConfigSource remoteConfig = (RemoteConfigSource) provider.get();
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        return new AppUpdateManager(remoteConfig);
    }
  }
}
