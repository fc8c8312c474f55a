/*
 * Abstract description of a runtime: its context, name, and wall and monotonic clocks.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public abstract class RuntimeConfig {
   public abstract Context getContext();

   public abstract String getName();

   public abstract Clock getWallClock();

   public abstract Clock getMonotonicClock();
}
