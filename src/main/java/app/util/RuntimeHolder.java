package app.util;

/**
 * Holder for the Runtime singleton.
 */
public final class RuntimeHolder {

    /**
     * The single shared Runtime instance.
     */
    public static final Runtime runtime = Runtime.getRuntime();
}
