/*
 * Kotlin one-argument function that takes a Throwable and posts its message to the owner's
 * errorMessage, or the something_wrong string resource when the message is null. postValue lets it
 * be called off the main thread.
 */
package bgc.frontlicense;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorMessageNotifier extends Lambda implements Function1 {
  public final FrontLicenseViewModel owner;

  @Override
  public final Object invoke(Object object) {
    Throwable error = (Throwable)object;
    owner.errorMessage.postValue(error.getMessage() != null ? error.getMessage() : owner.resources.getString(com.lanletor.hyrecarandroid.R.string.something_wrong));
    return Unit.INSTANCE;
  }

  public ErrorMessageNotifier(FrontLicenseViewModel owner) {
    super(1);
    this.owner = owner;
  }
}
