package quarodor;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.widget.ToastNotifier;
import kotlin.jvm.functions.Function1;

public final class RatingErrorHandler extends Lambda implements Function1 {
    public final RentalRatingViewModel viewModel;

    public RatingErrorHandler(RentalRatingViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * Shows the error message, or an empty string when it has none, and then sets isLoading to
     * false.
     */
    public final Object invoke(Object it) {
        Throwable error = (Throwable)it;
        ToastNotifier logger = this.viewModel.logger;
        String message = error.getMessage();
        logger.showError(message != null ? message : "");
        this.viewModel.isLoading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
