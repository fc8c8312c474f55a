/*
 * Serializable holder of one list and three maps, each kept by reference as passed, so later
 * changes to those collections show through its public fields.
 */
package auth3;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class TokenBundle implements Serializable {
    public Map<String, Object> extras;
    public Map<String, Object> headers;
    public List<Object> items;
    public Map<String, Object> params;

    public TokenBundle(List<Object> items, Map<String, Object> extras, Map<String, Object> headers, Map<String, Object> params) {
        this.headers = headers;
        this.params = params;
        this.items = items;
        this.extras = extras;
    }
}
