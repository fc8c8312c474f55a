package app.window;

/**
 * App helper R8 outlined from data classes' hashCode; only the member the callers use.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** Folds one more field into a running hash: (result + value's hash) * multiplier. */
    public static int combine(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
