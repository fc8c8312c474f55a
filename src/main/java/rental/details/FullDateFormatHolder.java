/*
 * Singleton no-argument Kotlin function that builds a new SimpleDateFormat with pattern "MMM d,
 * yyyy" on every invoke.
 */
package rental.details;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

public final class FullDateFormatHolder extends Lambda implements Function0 {
    public static final FullDateFormatHolder INSTANCE = new FullDateFormatHolder();
    public FullDateFormatHolder() {
        super(0);
    }

    public final Object invoke() {
        // Uses the default locale, so month abbreviations follow it.
        return new SimpleDateFormat("MMM d, yyyy");
    }
}
