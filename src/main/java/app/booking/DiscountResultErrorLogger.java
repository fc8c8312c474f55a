/*
 * Hands each Throwable it receives to PaymentSourceLabelMapper.logError with the Result Discount
 * tag, and shows nothing to the user.
 */
package app.booking;

import kotlin.jvm.functions.Function1;
import auth.register.PaymentSourceLabelMapper;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DiscountResultErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public static final DiscountResultErrorLogger INSTANCE = new DiscountResultErrorLogger();

  public DiscountResultErrorLogger() {
    super(1);
  }

  @Override
  public Unit invoke(Throwable th) {
    PaymentSourceLabelMapper.logError(th, "it", "Result Discount");
    return Unit.INSTANCE;
  }
}
