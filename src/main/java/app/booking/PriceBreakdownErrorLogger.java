package app.booking;

import callbacks.Callback1;
import auth.register.PaymentSourceLabelMapper;
import result.Done;
import support.LambdaBase;

/**
 * Logs price breakdown failures under the "PRICE BREAK DOWN" tag, with no user-facing effect.
 */
public final class PriceBreakdownErrorLogger extends LambdaBase implements Callback1<Throwable, Done> {
  public static final PriceBreakdownErrorLogger INSTANCE = new PriceBreakdownErrorLogger();

  public PriceBreakdownErrorLogger() {
    super(1);
  }

  @Override
  public Done invoke(Throwable th) {
    PaymentSourceLabelMapper.logError(th, "it", "PRICE BREAK DOWN");
    return Done.INSTANCE;
  }
}
