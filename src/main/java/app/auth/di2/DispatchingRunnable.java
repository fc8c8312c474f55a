/*
 * Action that ends a loading state: kind 0 posts false to the login form's loading, and any other
 * kind posts false to the rental overview's isLoading and sets its isRefreshing to false.
 */
package app.auth.di2;

import androidx.lifecycle.MutableLiveData;

import app.rental.di2.RentalOverviewViewModel;
import io.reactivex.functions.Action;

public final class DispatchingRunnable implements Action {
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((LoginFormViewModel)this.target).loading.postValue(Boolean.FALSE);
                return;
            default: {
                RentalOverviewViewModel viewModel = (RentalOverviewViewModel)this.target;
                MutableLiveData<Boolean> loading = viewModel.isLoading;
                Boolean value = Boolean.FALSE;
                // postValue queues the update for the main thread, but setValue below applies at
                // once and must itself be called on the main thread.
                loading.postValue(value);
                viewModel.isRefreshing.setValue(value);
                return;
            }
        }
    }

    public DispatchingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
