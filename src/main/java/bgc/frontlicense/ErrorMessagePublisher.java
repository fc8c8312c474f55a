/*
 * Kotlin one-argument function for error callbacks: it posts the Throwable's message, or the
 * something_wrong string when the message is null, into the owner's errorMessage LiveData and
 * returns Unit.
 */
package bgc.frontlicense;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorMessagePublisher extends Lambda implements Function1 {
  public final FrontLicenseViewModel owner;

  @Override
  public final Object invoke(Object object) {
    Throwable error = (Throwable)object;
    owner.errorMessage.postValue(error.getMessage() != null ? error.getMessage() : owner.resources.getString(com.lanletor.hyrecarandroid.R.string.something_wrong));
    return Unit.INSTANCE;
  }

  public ErrorMessagePublisher(FrontLicenseViewModel owner) {
    super(1);
    this.owner = owner;
  }
}
