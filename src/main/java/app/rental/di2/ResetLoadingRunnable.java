/*
 * An RxJava Action that, when run, posts false to the view model's isLoading value to end a
 * loading state.
 */
package app.rental.di2;

import io.reactivex.functions.Action;

public final class ResetLoadingRunnable implements Action {
    public final RentalOverviewViewModel screen;

    @Override
    public final void run() {
        screen.isLoading.postValue(Boolean.FALSE);
    }

    public ResetLoadingRunnable(RentalOverviewViewModel screen) {
        this.screen = screen;
    }
}
