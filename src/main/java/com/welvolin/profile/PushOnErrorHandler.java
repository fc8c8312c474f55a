/*
 * Error callback for the stored push flag load. It logs the localized message under IS_PUSH_ON,
 * and uses an empty string when the message is null.
 */
package com.welvolin.profile;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PushOnErrorHandler extends Lambda implements Function1 {

  public static final PushOnErrorHandler INSTANCE = new PushOnErrorHandler();

  @Override
  public final Object invoke(Object p1) {
    Throwable error = (Throwable)p1;
    String message = error.getLocalizedMessage();
    Log.e("IS_PUSH_ON", message != null ? message : "");
    return Unit.INSTANCE;
  }

  public PushOnErrorHandler() {
    super(1);
  }
}
