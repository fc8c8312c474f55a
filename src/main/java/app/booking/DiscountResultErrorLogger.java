package app.booking;

import callbacks.Callback1;
import auth.register.PaymentSourceLabelMapper;
import result.Done;
import support.LambdaBase;

/**
 * Logs failures of the discount result stream under the "Result Discount" tag, with no user-facing
 * effect.
 */
public final class DiscountResultErrorLogger extends LambdaBase implements Callback1<Throwable, Done> {
  public static final DiscountResultErrorLogger INSTANCE = new DiscountResultErrorLogger();

  public DiscountResultErrorLogger() {
    super(1);
  }

  @Override
  public Done invoke(Throwable th) {
    PaymentSourceLabelMapper.logError(th, "it", "Result Discount");
    return Done.INSTANCE;
  }
}
