package bgc.frontlicense;

import core.Unit;

import functions.BroadcastFunction;

import lambda.LambdaBase;

/**
 * Same behavior as ErrorMessagePublisher: publishes the error message or the generic fallback.
 */
public final class ErrorMessageNotifier extends LambdaBase implements BroadcastFunction {
  public final FrontLicenseViewModel owner;

  @Override
  public final Object invoke(Object object) {
    Throwable error = (Throwable)object;
    // A null error message is replaced by the something_wrong string.
    owner.errorMessage.l(error.getMessage() != null ? error.getMessage() : owner.resources.getString(com.lanletor.hyrecarandroid.R.string.something_wrong));
    return Unit.INSTANCE;
  }

  public ErrorMessageNotifier(FrontLicenseViewModel owner) {
    super(1);
    this.owner = owner;
  }
}
