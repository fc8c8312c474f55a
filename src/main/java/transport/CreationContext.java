package transport;

import android.content.Context;

import time.TimeSource;

/**
 * Bundles the application context with both clocks. ProviderAdapter.get passes it to
 * BackendRegistry.
 */
public final class CreationContext {
   public final Context applicationContext;
   public final TimeSource wallClock;
   public final TimeSource monotonicClock;

   public CreationContext(Context applicationContext, TimeSource wallClock, TimeSource monotonicClock) {
      this.applicationContext = applicationContext;
      this.wallClock = wallClock;
      this.monotonicClock = monotonicClock;
   }
}
