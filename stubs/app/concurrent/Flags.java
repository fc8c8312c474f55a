/* Stand-in for the measurement SDK's flag table that app.concurrent.TimeHelper names (see Flag). */
package app.concurrent;

public final class Flags {
    public static final Flag<Long> baseFlag = new Flag<>("measurement.base", 0L);

    private Flags() {
    }
}
