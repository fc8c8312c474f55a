/*
 * Stand-in for the measurement SDK's flag source that app.concurrent.TimeHelper reads
 * (Services.source.get().currentValue()): the current value of a flag, here its default, 0.
 */
package measurement;

import java.util.function.Supplier;

public final class Services {
    /** One flag's value as the service last gave it. */
    public interface Source {
        Object currentValue();
    }

    public static final Supplier<Source> source = () -> () -> 0L;

    private Services() {
    }
}
