/*
 * Looks up the device's advertising ID through the AndroidX advertising library and returns it, or
 * null when the library is missing, no provider is available, or the lookup fails. The ID is
 * fetched asynchronously, but this call blocks on that result for a bounded time. AdvertiserIdTask
 * calls this as a fallback after its own lookup and reads the two public fields.
 */
package analytics.heap;

import android.content.Context;
import android.util.Log;

import androidx.ads.identifier.AdvertisingIdClient;
import androidx.ads.identifier.AdvertisingIdInfo;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Provides the advertising id through the AndroidX advertising library.
public final class AdvertiserIdProvider  {

  public final Context context;

  /**
   * Only AdvertiserIdTask reads this flag. When it is false, the task returns null before either
   * lookup runs.
   */
  public final boolean fallbackEnabled;

  public AdvertiserIdProvider(Context context, boolean fallbackEnabled) {
    this.context = context;
    this.fallbackEnabled = fallbackEnabled;
  }

  public final String fetchAdvertisingId() {
    String advertisingId = null;

    boolean play;
    try {
      // The library can be absent at runtime, so the first call into it is guarded. A missing
      // class raises NoClassDefFoundError and the method returns null at once.
      play = AdvertisingIdClient.isAdvertisingIdProviderAvailable(context);
    } catch (NoClassDefFoundError exception) {
      // AndroidX advertising library is not available.
      Log.i("HeapAdvertiserIdManager", "AndroidX advertising library not found.");
      return null;
    }

    if (play) {
      Future<AdvertisingIdInfo> future =
          AdvertisingIdClient.getAdvertisingIdInfo(context);
      try {
        // Blocks the calling thread for up to ten seconds waiting for the provider.
        AdvertisingIdInfo adInfo = future.get(10, TimeUnit.SECONDS);
        advertisingId = adInfo.getId();
      } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException exception) {
        // Any of the four failures leaves advertisingId null, so the caller gets null rather than
        // an exception.
        Log.w("HeapAdvertiserIdManager",
            "Couldn't capture Advertiser ID. Future timed out.",
            exception);
      }
    } else {
      Log.i("HeapAdvertiserIdManager", "Couldn't capture Advertiser ID. No Advertising ID providers found.");
    }

    return advertisingId;
  }
}
