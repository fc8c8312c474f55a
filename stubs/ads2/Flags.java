/* Stand-in for the mobile-ads SDK's flag table: the flags the ads API reads, and their values
 * (the default unless set). */
package ads2;

import java.util.HashMap;
import java.util.Map;

public final class Flags {
    public static final Flag includeResponseInfo = new Flag("gads:response_info:enabled", true);

    private final Map<String, Boolean> values = new HashMap<>();

    public Boolean getValue(Flag flag) {
        Boolean value = values.get(flag.key);
        return value != null ? value : flag.defaultValue;
    }

    public void setValue(Flag flag, boolean value) {
        values.put(flag.key, value);
    }
}
