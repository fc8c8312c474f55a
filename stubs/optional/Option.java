// Stand-in (help-centre SDK, not served): a value or none.
package optional;

import functions.Consumer;

public class Option {
    public static final Option EMPTY = new Option(null);
    public final Object value;

    public Option(Object value) {
        this.value = value;
    }

    public void ifPresent(Consumer consumer) {
        if (value != null) consumer.accept(value);
    }
}
