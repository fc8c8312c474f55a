/*
 * RxJava Action that posts false to a loading flag. The variant decides whether the target is a
 * DocumentViewModel or a LocationSearchViewModel.
 */
package app.belvorix;

import locationsearch.LocationSearchViewModel;

import io.reactivex.functions.Action;

public final class LoadingResetRunnable implements Action {
    public final int variant;
    public final Object target;

    /**
     * target must be the type its variant expects: 0 needs a DocumentViewModel and any other value
     * a LocationSearchViewModel; otherwise run throws ClassCastException.
     */
    public LoadingResetRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    // Shared by two screens: the variant selects which loading flag is cleared
    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                DocumentViewModel viewModel = (DocumentViewModel) this.target;
                viewModel.isLoading.postValue(Boolean.FALSE);
                return;
            }
            default: {
                LocationSearchViewModel viewModel = (LocationSearchViewModel) this.target;
                viewModel.loading.postValue(Boolean.FALSE);
                return;
            }
        }
    }
}
