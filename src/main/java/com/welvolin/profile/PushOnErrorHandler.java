package com.welvolin.profile;

import android.util.Log;

/**
 * Logs a failure loading the push flag; a null message is logged as empty, and pushEnabledState is
 * left unchanged.
 */
public final class PushOnErrorHandler extends be0.l_2 implements ae0.l_2 {

  public static final PushOnErrorHandler INSTANCE = new PushOnErrorHandler();

  @Override
  public final Object invoke(Object p1) {
    Throwable error = (Throwable)p1;
    String message = error.getLocalizedMessage();
    Log.e("IS_PUSH_ON", message != null ? message : "");
    return nd0.n_2.a;
  }

  public PushOnErrorHandler() {
    super(1);
  }
}
