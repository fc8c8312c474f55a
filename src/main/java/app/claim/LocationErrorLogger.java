package app.claim;

import functions.BroadcastFunction;
import app.stats.Intrinsics;
import app.util4.ErrorLogger;
import lambdas.LambdaBase;
import runtime.Unit;

public final class LocationErrorLogger extends LambdaBase implements BroadcastFunction {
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
