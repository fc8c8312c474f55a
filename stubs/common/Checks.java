/* Stand-in for the mobile-ads SDK's argument checks. */
package common;

public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
