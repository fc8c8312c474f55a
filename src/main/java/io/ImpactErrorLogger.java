/*
 * A shared one-argument function object that records a Throwable through ErrorLogger.logMessage
 * with the tag "Impact deeplink: ". It uses toString, so the log holds the exception class name
 * together with its message.
 */
package io;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.ErrorLogger;

public final class ImpactErrorLogger extends Lambda implements Function1 {
    public static final ImpactErrorLogger INSTANCE = new ImpactErrorLogger();

    public ImpactErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        ErrorLogger.logMessage("Impact deeplink: ", it.toString());
        return Unit.INSTANCE;
    }
}
