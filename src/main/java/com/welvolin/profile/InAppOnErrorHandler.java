package com.welvolin.profile;

import android.util.Log;

/**
 * Logs a failure loading the in-app flag; a null message is logged as empty, and inAppOnState is
 * left unchanged.
 */
public final class InAppOnErrorHandler extends be0.l_2 implements ae0.l_2 {

  public static final InAppOnErrorHandler INSTANCE = new InAppOnErrorHandler();

  @Override
  public final Object invoke(Object p1) {
    Throwable error = (Throwable)p1;
    String message = error.getLocalizedMessage();
    Log.e("IN_APP_ON", message != null ? message : "");
    return nd0.n_2.a;
  }

  public InAppOnErrorHandler() {
    super(1);
  }
}
