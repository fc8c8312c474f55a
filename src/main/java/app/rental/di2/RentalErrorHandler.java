/*
 * Kotlin one-argument callback that loadMoreRentals passes to subscribeBy for errors. A
 * RentalException shows its own message as an error toast, and any other throwable shows the
 * generic something_wrong string. It returns Unit because Kotlin callbacks must return a value.
 */
package app.rental.di2;

import com.welvolin.rentals.list.RentalException;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Ошибки через ToastNotifier
public final class RentalErrorHandler extends Lambda implements Function1 {
        public final RentalOverviewViewModel viewModel;

    public RentalErrorHandler(RentalOverviewViewModel viewModel) {
            // Kotlin's Lambda constructor takes the arity; this callback takes one argument.
            super(1);
            this.viewModel = viewModel;
    }

    // Ошибки через ToastNotifier
    @Override
    public final Object invoke(Object o) {
            Throwable error = (Throwable) o;
            String message;
            if (error instanceof RentalException) {
                message = error.getMessage();
                // A RentalException without a message produces an empty toast rather than a
                // failure.
                viewModel.notifier.showError(message != null ? message : "");
            } else {
                message = viewModel.resources.getString(R.string.something_wrong);
                viewModel.notifier.showError(message);
            }

            return Unit.INSTANCE;
    }
}
