/*
 * Subscribe-time consumer that receives the new Disposable, ignores it, and posts true to the view
 * model's isPriceLoading flag; ClearLoadingRunnable posts the matching false.
 */
package app.booking;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumer implements Consumer {
    public final OfferCheckoutViewModel viewModel;

    public ShowLoadingConsumer(OfferCheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        OfferCheckoutViewModel offerCheckoutViewModel = this.viewModel;
        Disposable subscription = (Disposable) obj;
        offerCheckoutViewModel.isPriceLoading.postValue(Boolean.TRUE);
    }
}
