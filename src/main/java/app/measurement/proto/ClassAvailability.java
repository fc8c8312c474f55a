/*
 * Checks once, at class load, whether libcore.io.Memory and Robolectric can be loaded by name. Any
 * Throwable during a lookup counts as absent.
 */
package app.measurement.proto;

public final class ClassAvailability {
    public static final Class<?> MEMORY_CLASS;
    public static final boolean ROBOLECTRIC_PRESENT;

    static {
        Class<?> robolectricClass = null;
        Class<?> cls = null;
        try {
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
        }
        MEMORY_CLASS = cls;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused2) {
        }
        ROBOLECTRIC_PRESENT = robolectricClass != null;
    }

    /**
     * True only when Memory loaded and Robolectric did not, so under Robolectric this is false
     * even when Memory exists.
     */
    public static boolean isMemoryAvailable() {
        return MEMORY_CLASS != null && !ROBOLECTRIC_PRESENT;
    }
}
