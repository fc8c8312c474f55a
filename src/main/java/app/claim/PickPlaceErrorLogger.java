/*
 * A shared single-argument callback that reports the given Throwable through ErrorReporter under
 * the PICK_PLACE_ERROR tag and returns Unit, fitting an Rx onError slot.
 */
package app.claim;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import reporting.ErrorReporter;
import kotlin.Unit;

public final class PickPlaceErrorLogger extends Lambda implements Function1 {
	public static final PickPlaceErrorLogger INSTANCE = new PickPlaceErrorLogger();

	public PickPlaceErrorLogger() {
		super(1);
	}

	public final Object invoke(Object obj) {
		ErrorReporter.report((Throwable) obj, "it", "PICK_PLACE_ERROR");
		return Unit.INSTANCE;
	}
}
