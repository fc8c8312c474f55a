/* Stand-in for the mobile-ads SDK's clock (not served). */
package ads2;

/**
 * The ads SDK's clock, one shared instance (AppUtils.clockSource): the current wall-clock time.
 */
public final class ClockSource {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
