/*
 * Base for validators built from a string; it keeps that string non-null and returns it from
 * toString().
 */
package regex;

import java.util.Objects;

public abstract class StringWrapper implements Validator {

    public final String value;

    public StringWrapper(String asString) {
        Objects.requireNonNull(asString, "asString cannot be null");
        value = asString;
    }

    @Override
    public final String toString() {
        return value;
    }
}
