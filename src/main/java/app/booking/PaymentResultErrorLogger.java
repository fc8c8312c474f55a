/*
 * Hands each Throwable it receives to PaymentSourceLabelMapper.logError with the Result Payment
 * tag, and shows nothing to the user.
 */
package app.booking;

import kotlin.jvm.functions.Function1;
import auth.register.PaymentSourceLabelMapper;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public static final PaymentResultErrorLogger INSTANCE = new PaymentResultErrorLogger();

  public PaymentResultErrorLogger() {
    super(1);
  }

  @Override
  public Unit invoke(Throwable th) {
    PaymentSourceLabelMapper.logError(th, "it", "Result Payment");
    return Unit.INSTANCE;
  }
}
