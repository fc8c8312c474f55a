/*
 * Typed singleton error callback. It passes each Throwable to PaymentSourceLabelMapper.logError
 * with the labels "throwable" and "ERROR", then returns Unit. CarResponseProcessor uses it as the
 * onError for referrer tracking.
 */
package explore.map;

import auth.register.PaymentSourceLabelMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThrowableLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {

  public static final ThrowableLogger instance = new ThrowableLogger();

  @Override
  public final Unit invoke(Throwable obj) {
    PaymentSourceLabelMapper.logError(obj, "throwable", "ERROR");
    return Unit.INSTANCE;
  }

  public ThrowableLogger() {
    super(1);
  }
}
