package zalrivel;

import ic0.a_2;

import j3.a0_2;

/**
 * Clears the loading flag when a stream ends, undoing the TRUE set when the subscription starts.
 */
public final class HideLoadingRunnable implements a_2 {
    public final ZalriVelViewModel viewModel;

    public HideLoadingRunnable(ZalriVelViewModel zalriVelViewModel) {
        this.viewModel = zalriVelViewModel;
    }

    @Override
    public final void run() {
        ZalriVelViewModel zalriVelViewModel = this.viewModel;
        a0_2.e(zalriVelViewModel, "this$0");
        zalriVelViewModel.loading.l(Boolean.FALSE);
    }
}
