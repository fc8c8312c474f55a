// Stand-in for the support-chat SDK (not served): checks the configured ids and the server host.
package validation;

import java.util.regex.Pattern;

public final class InputValidation {
    /** An id of letters, digits and underscores. */
    public static final Pattern idPattern = Pattern.compile("^\\w+$");
    private static final Pattern HOST = Pattern.compile("^[A-Za-z0-9.-]+(:\\d+)?$");

    private InputValidation() {
    }

    public static void validateId(String id, String name) {
        if (id == null || !idPattern.matcher(id).matches()) {
            throw new IllegalArgumentException(name + " is not a valid id: " + id);
        }
    }

    public static void validateHost(String host) {
        if (host == null || !HOST.matcher(host).matches()) {
            throw new IllegalArgumentException("Not a valid host: " + host);
        }
    }
}
