/*
 * Hands each Throwable it receives to PaymentSourceLabelMapper.logError with the PRICE BREAK DOWN
 * tag, and shows nothing to the user.
 */
package app.booking;

import kotlin.jvm.functions.Function1;
import auth.register.PaymentSourceLabelMapper;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PriceBreakdownErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public static final PriceBreakdownErrorLogger INSTANCE = new PriceBreakdownErrorLogger();

  public PriceBreakdownErrorLogger() {
    super(1);
  }

  @Override
  public Unit invoke(Throwable th) {
    PaymentSourceLabelMapper.logError(th, "it", "PRICE BREAK DOWN");
    return Unit.INSTANCE;
  }
}
