/*
 * Singleton no-argument Kotlin function that returns a new SimpleDateFormat with month and day
 * only ("MMM d") each time it is invoked.
 */
package rental.details;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

public final class ShortDateFormatHolder extends Lambda implements Function0 {
    public static final ShortDateFormatHolder INSTANCE = new ShortDateFormatHolder();
    public ShortDateFormatHolder() {
        super(0);
    }

    public final Object invoke() {
        return new SimpleDateFormat("MMM d");
    }

}
