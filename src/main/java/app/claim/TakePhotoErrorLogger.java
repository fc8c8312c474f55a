package app.claim;

import functions.BroadcastFunction;
import lambdas.LambdaBase;
import reporting.ErrorReporter;
import runtime.Unit;

/**
 * Reports the throwable to ErrorReporter tagged TAKE_PHOTO_ERROR, then returns Unit.
 */
public final class TakePhotoErrorLogger extends LambdaBase implements BroadcastFunction {
	public static final TakePhotoErrorLogger INSTANCE = new TakePhotoErrorLogger();

	public TakePhotoErrorLogger() {
		super(1);
	}

	public final Object invoke(Object obj) {
		ErrorReporter.report((Throwable) obj, "it", "TAKE_PHOTO_ERROR");
		return Unit.INSTANCE;
	}
}
