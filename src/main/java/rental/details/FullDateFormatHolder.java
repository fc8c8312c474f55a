package rental.details;

import functions.NoArgFunction;

import support.LambdaBase;

import java.text.SimpleDateFormat;

/**
 * Supplies a date format showing the abbreviated month, the unpadded day and the four-digit year.
 */
public final class FullDateFormatHolder extends LambdaBase implements NoArgFunction {
    public static final FullDateFormatHolder INSTANCE = new FullDateFormatHolder();
    public FullDateFormatHolder() {
        super(0);
    }

    public final Object invoke() {
        // A new instance is created on every call, so callers do not share one formatter.
        return new SimpleDateFormat("MMM d, yyyy");
    }
}
