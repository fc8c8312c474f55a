/*
 * Builds the rental date-range text from two Calendars, passing the first and second to
 * rentalDateRange in that order; if either is null it returns an empty string, so an incomplete
 * range shows no text.
 */
package app.evvitra.listing;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.Calendar;

import dates.RentalDateRangeKt;

public final class DateRangeLabel extends Lambda implements Function2 {
  public static final DateRangeLabel INSTANCE = new DateRangeLabel();

  public DateRangeLabel() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Calendar calendar = (Calendar) obj;
    Calendar calendar1 = (Calendar) obj2;
    return ((calendar == null || calendar1 == null)) ? "" : RentalDateRangeKt.rentalDateRange(calendar, calendar1);
  }
}
