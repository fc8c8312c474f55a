package app.signals;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * The ads SDK's process-wide services (one {@link #instance}), with the member the SDK's helpers
 * read here: the clock (the device's wall clock, Play services' {@link DefaultClock}), which
 * {@code app.elnobex.RateLimiter} times its operations by.
 */
public final class Services {
    public static final Services instance = new Services();

    public final Clock clock = DefaultClock.getInstance();

    private Services() {
    }
}
