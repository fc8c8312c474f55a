package app.booking;

import callbacks.Callback1;
import auth.register.PaymentSourceLabelMapper;
import result.Done;
import support.LambdaBase;

/**
 * Logs payment information failures under the "Payment Information" tag, with no user-facing
 * effect.
 */
public final class PaymentInfoErrorLogger extends LambdaBase implements Callback1<Throwable, Done> {
  public static final PaymentInfoErrorLogger INSTANCE = new PaymentInfoErrorLogger();

  public PaymentInfoErrorLogger() {
    super(1);
  }

  @Override
  public Done invoke(Throwable th) {
    PaymentSourceLabelMapper.logError(th, "it", "Payment Information");
    return Done.INSTANCE;
  }
}
