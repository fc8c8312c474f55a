package transport;

import android.content.Context;

import time.TimeSource;

/**
 * The wall clock and the monotonic clock come from separate sources.
 */
public abstract class RuntimeConfig {
   public abstract Context getContext();

   public abstract String getName();

   public abstract TimeSource getWallClock();

   public abstract TimeSource getMonotonicClock();
}
