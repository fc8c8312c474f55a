/*
 * An Rx Action that sets the view model's loading flag back to false, undoing what
 * DelegatingCallback kind 0 sets when a subscription starts.
 */
package zalrivel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class HideLoadingRunnable implements Action {
    public final ZalriVelViewModel viewModel;

    public HideLoadingRunnable(ZalriVelViewModel zalriVelViewModel) {
        this.viewModel = zalriVelViewModel;
    }

    @Override
    public final void run() {
        ZalriVelViewModel zalriVelViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(zalriVelViewModel, "this$0");
        // postValue lets this run on whatever thread finishes the stream.
        zalriVelViewModel.loading.postValue(Boolean.FALSE);
    }
}
