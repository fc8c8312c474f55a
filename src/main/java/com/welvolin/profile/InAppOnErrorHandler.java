/*
 * Error callback for the stored in-app flag load. It logs the localized message under the tag
 * IN_APP_ON, and uses an empty string when the message is null.
 */
package com.welvolin.profile;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InAppOnErrorHandler extends Lambda implements Function1 {

  public static final InAppOnErrorHandler INSTANCE = new InAppOnErrorHandler();

  @Override
  public final Object invoke(Object p1) {
    Throwable error = (Throwable)p1;
    String message = error.getLocalizedMessage();
    Log.e("IN_APP_ON", message != null ? message : "");
    return Unit.INSTANCE;
  }

  public InAppOnErrorHandler() {
    super(1);
  }
}
