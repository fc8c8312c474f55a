package explore.map;

import auth.register.PaymentSourceLabelMapper;

/**
 * Logs errors from the address lookup under the "ERROR" tag and returns the unit value.
 */
public final class AddressErrorLogger extends be0.l_2
  implements ae0.l_2 {

  public static final AddressErrorLogger instance = new AddressErrorLogger();

  @Override
  public final Object invoke(Object obj) {
    PaymentSourceLabelMapper.logError((Throwable) obj, "throwable", "ERROR");
    return nd0.n_2.a;
  }

  public AddressErrorLogger() {
    super(1);
  }
}
