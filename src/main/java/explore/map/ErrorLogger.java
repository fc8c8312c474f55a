/*
 * Singleton error callback that passes the Throwable it receives to
 * PaymentSourceLabelMapper.logError with the labels "it" and "ERROR", then returns Unit.
 */
package explore.map;

import auth.register.PaymentSourceLabelMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda implements Function1 {

  public static final ErrorLogger instance = new ErrorLogger();

  @Override
  public final Object invoke(Object obj) {
    PaymentSourceLabelMapper.logError((Throwable) obj, "it", "ERROR");
    return Unit.INSTANCE;
  }

  public ErrorLogger() {
    super(1);
  }
}
