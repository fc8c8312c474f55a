/*
 * Creates the long SimpleDateFormat that shows weekday, month, day, year, hour, minutes and AM/PM
 * marker. RentalAdapter builds it lazily and uses it only for an ACTIVE rental's return time.
 */
package app.rental.di2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

public final class LongDateFormatInitializer extends Lambda implements Function0 {
    public static final LongDateFormatInitializer INSTANCE = new LongDateFormatInitializer();

    public LongDateFormatInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("EEEE, MMM, d, yyyy, hh:mm a");
    }
}
