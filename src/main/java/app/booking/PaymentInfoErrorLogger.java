/*
 * Hands each Throwable it receives to PaymentSourceLabelMapper.logError with the Payment
 * Information tag, and shows nothing to the user.
 */
package app.booking;

import kotlin.jvm.functions.Function1;
import auth.register.PaymentSourceLabelMapper;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PaymentInfoErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public static final PaymentInfoErrorLogger INSTANCE = new PaymentInfoErrorLogger();

  public PaymentInfoErrorLogger() {
    super(1);
  }

  @Override
  public Unit invoke(Throwable th) {
    PaymentSourceLabelMapper.logError(th, "it", "Payment Information");
    return Unit.INSTANCE;
  }
}
