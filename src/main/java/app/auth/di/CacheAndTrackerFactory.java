package app.auth.di;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import app.analytics.claim.DamageReportTracker;
import app.ui.widget.ToastMessenger;
import com.welvolin.analytics.core.HcTracker;
import j3.a0_2;
import navigation.RemoteConfigSource;
import update.AppUpdateManager;

import java.io.File;

import okhttp3.Cache;

/**
 * Variant selects the binding; variants 1 and 3 both yield the activity's Resources.
 */
public final class CacheAndTrackerFactory implements jb0.b_2 {
  public final int variant;

  public final kd0.a_2 provider;

  public final Resources activityResources() {
    switch (variant) {
      case 1:
        return android.support.v4.media.session.b_2.a((Activity) provider.get(), "activity", "activity.resources");
      default:
        return android.support.v4.media.session.b_2.a((Activity) provider.get(), "activity", "activity.resources");
    }
  }

  public CacheAndTrackerFactory(kd0.a_2 provider, int i) {
    variant = i;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (variant) {
      case 0:
        Context context = (Context) provider.get();
        a0_2.e(context, "context");
        File cacheDir = context.getCacheDir();
        a0_2.d(cacheDir, "context.cacheDir");
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB HTTP disk cache kept in the app's cache
        // directory, which the system may clear.
        return new Cache(cacheDir, 10485760L);
      case 1:
        return activityResources();
      case 2:
        HcTracker hcTracker = (HcTracker) provider.get();
        a0_2.e(hcTracker, "hcTracker");
        return new DamageReportTracker(hcTracker);
      case 3:
        return activityResources();
      case 4:
        Activity activity = (Activity) provider.get();
        a0_2.e(activity, "activity");
        return new ToastMessenger(activity);
      default:
        RemoteConfigSource remoteConfig = (RemoteConfigSource) provider.get();
        a0_2.e(remoteConfig, "remoteConfig");
        return new AppUpdateManager(remoteConfig);
    }
  }
}
