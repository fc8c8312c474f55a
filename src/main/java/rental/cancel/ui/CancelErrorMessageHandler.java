/*
 * Turns the Throwable passed as the single argument into an error toast, using its message or,
 * when that is null, the something_wrong string resource.
 */
package rental.cancel.ui;

import app.ui.widget.ToastNotifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelErrorMessageHandler extends Lambda implements Function1 {
    public final RentalCancelViewModel viewModel;

    public CancelErrorMessageHandler(RentalCancelViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        ToastNotifier notifier = this.viewModel.notifier;
        // The argument must be a Throwable; anything else throws ClassCastException here.
        String message = ((Throwable) error).getMessage();
        if (message == null) {
            message = this.viewModel.resources.getString(com.lanletor.hyrecarandroid.R.string.something_wrong);
        }
        notifier.showError(message);
        return Unit.INSTANCE;
    }
}
