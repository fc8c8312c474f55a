/* Stand-in for the mobile-ads SDK's debug-logging state (not served). */
package ads2;

/**
 * Whether ad debug logging is on; read and written under lock.
 */
public final class DebugState {
    public static final Object lock = new Object();
    public static boolean enabled;

    private DebugState() {
    }
}
