package explore.map;

import auth.register.PaymentSourceLabelMapper;

/**
 * Logs any throwable passed in under the "ERROR" tag and returns the unit value.
 */
public final class ThrowableLogger extends be0.l_2 implements ae0.l_2 {

  public static final ThrowableLogger instance = new ThrowableLogger();

  @Override
  public final Object invoke(Object obj) {
    PaymentSourceLabelMapper.logError((Throwable) obj, "throwable", "ERROR");
    return nd0.n_2.a;
  }

  public ThrowableLogger() {
    super(1);
  }
}
