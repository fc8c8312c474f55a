package mappers;

import androidx.arch.core.util.Function;

/** Mappers of text live data used by the coupon entry screen. */
public final class StringMappers {
    /** The apply button is enabled once the coupon code holds more than blanks. */
    public static final Function<String, Boolean> couponCodeMapper = code -> code != null && !code.trim().isEmpty();

    private StringMappers() {
    }
}
