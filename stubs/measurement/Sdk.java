/* Stand-in for the measurement SDK's flag source (as stubs/measurement/Services). */
package measurement;

import java.util.function.Supplier;

/**
 * The measurement SDK's flag source that app.concurrent.FieldMath reads
 * (Sdk.source.get().value()): the current value of a flag, here its default, 0.
 */
public final class Sdk {
    /** One flag's value as the service last gave it. */
    public interface Source {
        long value();
    }

    public static final Supplier<Source> source = () -> () -> 0L;

    private Sdk() {
    }
}
