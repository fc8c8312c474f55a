/*
 * Holds the default cache expiry: three days in milliseconds, which is 259,200,000.
 */
package app.messagecache;

import java.util.concurrent.TimeUnit;

public final class CacheDefaults {
    public static final long cacheExpiryMillis = TimeUnit.DAYS.toMillis(3);
}
