/*
 * Creates the month-day-year SimpleDateFormat that RentalAdapter.getDateFormat builds lazily. It
 * is used for request, pickup and drop-off dates.
 */
package app.rental.di2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

public final class ShortDateFormatInitializer extends Lambda implements Function0 {
    public static final ShortDateFormatInitializer INSTANCE = new ShortDateFormatInitializer();

    public ShortDateFormatInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("MMM d, yyyy");
    }
}
