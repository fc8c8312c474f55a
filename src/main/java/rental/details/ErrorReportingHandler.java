/*
 * Kotlin one-argument function that takes a Throwable and shows its message as an error through
 * the view model's ToastNotifier, then returns Unit.
 */
package rental.details;

import kotlin.jvm.functions.Function1;

import app.ui.widget.ToastNotifier;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ErrorReportingHandler extends Lambda implements Function1 {
    public final RentalDetailsViewModel viewModel;

    public final Object invoke(Object value) {
        // A non-Throwable argument fails here with ClassCastException.
        Throwable it = (Throwable)value;
        ToastNotifier errorReporter = this.viewModel.errorReporter;
        String message = it.getMessage();
        // A throwable without a message shows an empty string rather than null.
        errorReporter.showError(message == null ? "" : message);
        return Unit.INSTANCE;
    }


    public ErrorReportingHandler(RentalDetailsViewModel vm) {
        super(1);
        this.viewModel = vm;
    }
}
