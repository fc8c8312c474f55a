package app.booking;

import callbacks.Callback1;
import auth.register.PaymentSourceLabelMapper;
import result.Done;
import support.LambdaBase;

/**
 * Logs failures of the payment result stream under the "Result Payment" tag, with no user-facing
 * effect.
 */
public final class PaymentResultErrorLogger extends LambdaBase implements Callback1<Throwable, Done> {
  public static final PaymentResultErrorLogger INSTANCE = new PaymentResultErrorLogger();

  public PaymentResultErrorLogger() {
    super(1);
  }

  @Override
  public Done invoke(Throwable th) {
    PaymentSourceLabelMapper.logError(th, "it", "Result Payment");
    return Done.INSTANCE;
  }
}
