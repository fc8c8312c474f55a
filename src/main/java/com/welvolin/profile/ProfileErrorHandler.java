/*
 * Shared, stateless error callback for the user refresh. It logs the throwable's toString, which
 * carries its class name and message, under the PROFILE tag through ErrorLogger.
 */
package com.welvolin.profile;

import logging.ErrorLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileErrorHandler extends Lambda implements Function1 {

  public static final ProfileErrorHandler INSTANCE = new ProfileErrorHandler();

  @Override
  public final Object invoke(Object p1) {
    Throwable error = (Throwable)p1;
    ErrorLogger.log("PROFILE", error.toString());
    return Unit.INSTANCE;
  }

  public ProfileErrorHandler() {
    super(1);
  }
}
