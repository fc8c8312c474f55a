package com.welvolin.profile;

import logging.ErrorLogger;

/**
 * Logs a user reload failure; isLoading is still reset by the request's finally action.
 */
public final class ProfileErrorHandler extends be0.l_2 implements ae0.l_2 {

  public static final ProfileErrorHandler INSTANCE = new ProfileErrorHandler();

  @Override
  public final Object invoke(Object p1) {
    Throwable error = (Throwable)p1;
    ErrorLogger.log("PROFILE", error.toString());
    return nd0.n_2.a;
  }

  public ProfileErrorHandler() {
    super(1);
  }
}
