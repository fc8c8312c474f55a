/*
 * Supplies a new "MMM d, yyyy" SimpleDateFormat on each invoke; the view model uses its one shared
 * instance as a lazy initializer.
 */
package app.locationhistory;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateFormatProvider extends Lambda implements Function0 {
  public static final DateFormatProvider instance;

  public DateFormatProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new SimpleDateFormat("MMM d, yyyy");
  }

  static {
    instance = new DateFormatProvider();
  }
}
