package app.claim;

import functions.BroadcastFunction;
import lambdas.LambdaBase;
import reporting.ErrorReporter;
import runtime.Unit;

/**
 * Reports the throwable to ErrorReporter tagged PICK_IMAGE_ERROR, then returns Unit.
 */
public final class PickImageErrorLogger extends LambdaBase implements BroadcastFunction {
	public static final PickImageErrorLogger INSTANCE = new PickImageErrorLogger();

	public PickImageErrorLogger() {
		super(1);
	}

	public final Object invoke(Object obj) {
		ErrorReporter.report((Throwable) obj, "it", "PICK_IMAGE_ERROR");
		return Unit.INSTANCE;
	}
}
