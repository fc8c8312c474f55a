package quarodor;

import be0.l_2;

import nd0.n_2;

import app.ui.widget.ToastNotifier;

public final class RatingErrorHandler extends l_2 implements ae0.l_2 {
    public final RentalRatingViewModel viewModel;

    public RatingErrorHandler(RentalRatingViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * Shows the error message, or an empty string when it has none, and then sets isLoading to
     * true.
     */
    public final Object invoke(Object it) {
        Throwable error = (Throwable)it;
        ToastNotifier logger = this.viewModel.logger;
        String message = error.getMessage();
        logger.showError(message != null ? message : "");
        this.viewModel.isLoading.k(Boolean.TRUE);
        return n_2.a;
    }
}
