/*
 * A shared single-argument callback that reports the given Throwable through ErrorReporter under
 * the TAKE_PHOTO_ERROR tag and returns Unit, fitting an Rx onError slot.
 */
package app.claim;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import reporting.ErrorReporter;
import kotlin.Unit;

public final class TakePhotoErrorLogger extends Lambda implements Function1 {
	public static final TakePhotoErrorLogger INSTANCE = new TakePhotoErrorLogger();

	public TakePhotoErrorLogger() {
		super(1);
	}

	public final Object invoke(Object obj) {
		ErrorReporter.report((Throwable) obj, "it", "TAKE_PHOTO_ERROR");
		return Unit.INSTANCE;
	}
}
