/*
 * Resolves the advertising ID as a Callable, first through Google Play services and then, if that
 * yields null, through AdvertiserIdProvider's AndroidX lookup. Nothing runs unless the provider's
 * fallbackEnabled is true. A main-thread IllegalStateException, any Error other than a missing
 * class, and unrecognised unchecked exceptions propagate to the caller. All other failures are
 * logged and lead to the fallback.
 */
package analytics.heap;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Raw Callable: call returns a String ID or null.
 */
public final class AdvertiserIdTask implements Callable {

  public final AdvertiserIdProvider manager;

  public AdvertiserIdTask(AdvertiserIdProvider manager) {
    this.manager = manager;
  }

  @Override
  public final Object call() throws Exception {
    if (!manager.fallbackEnabled) {
      return null;
    }

    String advertiserId = null;

    try {
      advertiserId = AdvertisingIdClient.getAdvertisingIdInfo(manager.context).getId();
    } catch (IOException exception) {
      Log.w("HeapAdvertiserIdManager",
          "Couldn't capture Advertiser ID. "
          + "Connection to Google Play services failed.",
          exception);
    } catch (IllegalStateException exception) {
      Log.w("HeapAdvertiserIdManager",
          "Couldn't capture Advertiser ID. "
          + "Method called on the main thread.",
          exception);
      // Rethrown, so the AndroidX fallback is not attempted in this case.
      throw exception;
    } catch (NoClassDefFoundError exception) {
      Log.i("HeapAdvertiserIdManager",
          "Play services advertising library not found.");
    } catch (Error error) {
      // Catches Errors that are not NoClassDefFoundError, so they are not swallowed by the
      // Throwable branch below.
      throw error;
    } catch (Throwable throwable) {

      boolean repairable;
      try {
        // The Play services exception types are matched by name through reflection. If a class
        // cannot be loaded, the check counts as false instead of failing.
        repairable = Class.forName("com.google.android.gms.common"
                + ".GooglePlayServicesRepairableException").isAssignableFrom(throwable.getClass());
      } catch (ClassNotFoundException ignored) {
        repairable = false;
      }

      if (repairable) {
        Log.w("HeapAdvertiserIdManager", "Couldn't capture Advertiser ID. "
                + "Connection to Google Play services failed.",
            throwable);
      } else {

        boolean notAvailable;
        try {
          notAvailable = Class.forName("com.google.android.gms.common.GooglePlayServicesNotAvailableException")
                  .isAssignableFrom(throwable.getClass());
        } catch (ClassNotFoundException ignored) {
          notAvailable = false;
        }

        if (notAvailable) {
          Log.i("HeapAdvertiserIdManager",
              "Couldn't capture Advertiser ID. Google Play not installed on device.");
        } else if (throwable instanceof RuntimeException) {
          // Unchecked exceptions that match neither named type are rethrown. Any other checked
          // exception falls through to the fallback with a null ID.
          throw (RuntimeException) throwable;
        }
      }
    }

    if (advertiserId == null) {
      // Reached after a logged failure or a null from Play services.
      advertiserId = manager.fetchAdvertisingId();
    }

    Log.d("HeapAdvertiserIdManager", "Advertiser ID is: " + advertiserId);

    return advertiserId;
  }
}
