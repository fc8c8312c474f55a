/*
 * Declares a boolean flag for verbose logging that defaults to false.
 */
package ads2;

public final class GadsFlags {
    public static Flag<Boolean> verboseEnabled;

    static {
        verboseEnabled = Flag.booleanFlag("gads:log:verbose_enabled", false);
    }

}
