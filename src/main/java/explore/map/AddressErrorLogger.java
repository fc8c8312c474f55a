/*
 * Shared error callback. It passes each Throwable it gets to PaymentSourceLabelMapper.logError
 * with the labels "throwable" and "ERROR", and returns Unit. fetchLocationName uses instance as
 * its onError.
 */
package explore.map;

import auth.register.PaymentSourceLabelMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddressErrorLogger extends Lambda
  implements Function1 {

  public static final AddressErrorLogger instance = new AddressErrorLogger();

  @Override
  public final Object invoke(Object obj) {
    // The cast throws ClassCastException if the argument is not a Throwable.
    PaymentSourceLabelMapper.logError((Throwable) obj, "throwable", "ERROR");
    return Unit.INSTANCE;
  }

  public AddressErrorLogger() {
    super(1);
  }
}
