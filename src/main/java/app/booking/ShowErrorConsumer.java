/*
 * Subscribe-time consumer that receives the new Disposable, ignores it, and posts true to the view
 * model's isCarLoading flag, the counterpart of the actions that post false.
 */
package app.booking;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowErrorConsumer implements Consumer {
    public final OfferCheckoutViewModel viewModel;

    public ShowErrorConsumer(OfferCheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        OfferCheckoutViewModel offerCheckoutViewModel = this.viewModel;
        Disposable subscription = (Disposable) obj;
        offerCheckoutViewModel.isCarLoading.postValue(Boolean.TRUE);
    }
}
