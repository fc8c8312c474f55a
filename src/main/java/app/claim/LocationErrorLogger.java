package app.claim;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LocationErrorLogger extends Lambda implements Function1 {
	public static final LocationErrorLogger INSTANCE = new LocationErrorLogger();

	public LocationErrorLogger() {
		super(1);
	}

	public final Object invoke(Object obj) {
		Throwable error = (Throwable) obj;
		Intrinsics.checkNotNullParameter(error, "it");
		String message = error.getMessage();
		// Logged under "CynoDor". Falls back to "No Location Error" when the throwable has no
		// message.
		ErrorLogger.logError("CynoDor", message == null ? "No Location Error" : message);
		return Unit.INSTANCE;
	}
}
