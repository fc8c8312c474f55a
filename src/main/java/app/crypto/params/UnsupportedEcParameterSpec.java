/*
 * EC parameter spec subclass overriding equals and hashCode.
 */
package app.crypto.params;

import java.security.spec.ECParameterSpec;
import java.util.Objects;

public final class UnsupportedEcParameterSpec extends ECParameterSpec {
    // equality and hashing are not supported and fail
    @Override
    public final boolean equals(Object o) {
        // Another instance of this class makes throw null raise NullPointerException; anything
        // else, null included, returns false.
        if (o instanceof UnsupportedEcParameterSpec) {
            Objects.requireNonNull((UnsupportedEcParameterSpec) o);
            throw null;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Always throws NullPointerException, so instances can't be hash-map keys.
        throw null;
    }

    protected UnsupportedEcParameterSpec() {
        super(null, null, null, 0);
    }
}
