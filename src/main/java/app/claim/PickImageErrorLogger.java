/*
 * A shared single-argument callback that reports the given Throwable through ErrorReporter under
 * the PICK_IMAGE_ERROR tag and returns Unit, fitting an Rx onError slot.
 */
package app.claim;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import reporting.ErrorReporter;
import kotlin.Unit;

public final class PickImageErrorLogger extends Lambda implements Function1 {
	public static final PickImageErrorLogger INSTANCE = new PickImageErrorLogger();

	public PickImageErrorLogger() {
		super(1);
	}

	public final Object invoke(Object obj) {
		ErrorReporter.report((Throwable) obj, "it", "PICK_IMAGE_ERROR");
		return Unit.INSTANCE;
	}
}
