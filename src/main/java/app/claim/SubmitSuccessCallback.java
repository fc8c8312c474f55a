/*
 * Handles a failure Throwable. It shows the error message through the view model's tracker, then
 * passes the message, together with the accident store's rental id, to the page navigator's
 * updateRental.
 */
package app.claim;

import kotlin.jvm.functions.Function1;
import app.analytics.claim.RentalActions;
import kotlin.jvm.internal.Intrinsics;
import app.ui.widget.ToastNotifier;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SubmitSuccessCallback extends Lambda implements Function1 {
	public final DamageReportViewModel viewModel;

	public SubmitSuccessCallback(DamageReportViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	public final Object invoke(Object obj) {
		Throwable error = (Throwable) obj;
		Intrinsics.checkNotNullParameter(error, "it");
		ToastNotifier tracker = this.viewModel.tracker;
		String message = error.getMessage();
		// The message is read and null-checked separately for each use. When it is null, the toast
		// shows "Something went wrong" and updateRental gets the same text with an exclamation
		// mark.
		tracker.showError(message == null ? "Something went wrong" : message);
		RentalActions pageNavigator = this.viewModel.pageNavigator;
		String message1 = error.getMessage();
		pageNavigator.updateRental(message1 == null ? "Something went wrong!" : message1, this.viewModel.accidentStore.rentalId);
		return Unit.INSTANCE;
	}
}
