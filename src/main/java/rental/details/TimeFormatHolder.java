/*
 * Singleton no-argument Kotlin function that returns a new 12-hour SimpleDateFormat ("hh:mm a")
 * with an AM/PM marker on each invoke.
 */
package rental.details;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

public final class TimeFormatHolder extends Lambda implements Function0 {
    public static final TimeFormatHolder INSTANCE = new TimeFormatHolder();
    public TimeFormatHolder() {
        super(0);
    }

    public final Object invoke() {
        // hh zero-pads hours from 01 to 12, so midnight and noon both show as 12.
        return new SimpleDateFormat("hh:mm a");
    }
}
