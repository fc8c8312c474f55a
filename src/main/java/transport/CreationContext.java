/*
 * Holds the application context and the wall and monotonic clocks handed to backend construction.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class CreationContext {
   public final Context applicationContext;
   public final Clock wallClock;
   public final Clock monotonicClock;

   public CreationContext(Context applicationContext, Clock wallClock, Clock monotonicClock) {
      this.applicationContext = applicationContext;
      this.wallClock = wallClock;
      this.monotonicClock = monotonicClock;
   }
}
