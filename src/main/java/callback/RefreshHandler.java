package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.RentalStatusBinding;
import app.rental.di2.RentalOverviewViewModel;

/**
 * Pull-to-refresh handler of the rentals list: reloads the rentals of the list's screen type.
 */
public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    /** Implemented by the binding that owns the refresh layout. */
    public interface RefreshListener {
    }

    public final RefreshListener listener;

    public RefreshHandler(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onRefresh() {
        // The listener is the rentals list binding; with no view model bound nothing is loaded.
        RentalOverviewViewModel viewModel = ((RentalStatusBinding) listener).viewModel;
        if (viewModel != null) {
            viewModel.isRefreshing.setValue(true);
            viewModel.loadRentals();
        }
    }
}
