package app.claim;

import functions.BroadcastFunction;
import lambdas.LambdaBase;
import reporting.ErrorReporter;
import runtime.Unit;

/**
 * Reports the throwable to ErrorReporter tagged PICK_PLACE_ERROR, then returns Unit.
 */
public final class PickPlaceErrorLogger extends LambdaBase implements BroadcastFunction {
	public static final PickPlaceErrorLogger INSTANCE = new PickPlaceErrorLogger();

	public PickPlaceErrorLogger() {
		super(1);
	}

	public final Object invoke(Object obj) {
		ErrorReporter.report((Throwable) obj, "it", "PICK_PLACE_ERROR");
		return Unit.INSTANCE;
	}
}
