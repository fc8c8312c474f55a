/*
 * Parameter spec whose attribute map starts empty and unmodifiable, so put calls throw
 * UnsupportedOperationException unless the public field is replaced.
 */
package app.crypto.params;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AttributeMapSpec implements AlgorithmParameterSpec {
    public Map attributes;

    public AttributeMapSpec() {
        HashMap map = new HashMap();
        this.attributes = Collections.unmodifiableMap(map);
    }
}
