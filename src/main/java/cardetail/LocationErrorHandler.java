/*
 * Stateless error callback for a location request. It ignores the throwable and logs a fixed
 * no-location message, so the cause itself is not recorded.
 */
package cardetail;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import logging.ErrorLogger;

public final class LocationErrorHandler extends Lambda implements Function1 {
    public static final LocationErrorHandler INSTANCE = new LocationErrorHandler();

    public LocationErrorHandler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ErrorLogger.log("CarDeail", "No Location Error");
        return Unit.INSTANCE;
    }
}
