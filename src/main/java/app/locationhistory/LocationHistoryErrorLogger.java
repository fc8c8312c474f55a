/*
 * Logs a throwable's toString under the "LocationHistory" tag through one shared instance. The
 * untyped invoke casts its argument to Throwable and returns Unit.
 */
package app.locationhistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import logging.ErrorLogger;

public final class LocationHistoryErrorLogger extends Lambda implements Function1 {
  public static final LocationHistoryErrorLogger instance;

  public LocationHistoryErrorLogger() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    this.invoke((Throwable) value);
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable it) {
    ErrorLogger.log("LocationHistory", it.toString());
  }

  static {
    instance = new LocationHistoryErrorLogger();
  }
}
