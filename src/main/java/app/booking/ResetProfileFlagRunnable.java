/*
 * Action that clears a loading flag on one of two view models, chosen by kind: isPaymentLoading on
 * an OfferCheckoutViewModel for 0, isLoading on a ProfileImageViewModel otherwise.
 */
package app.booking;

import io.reactivex.functions.Action;
import profile.image.ProfileImageViewModel;

public final class ResetProfileFlagRunnable implements Action {
    // 0 when target is an OfferCheckoutViewModel, otherwise a ProfileImageViewModel
    public final int kind;
    public final Object target;

    public ResetProfileFlagRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The cast follows kind alone, so kind and the target's type must agree or run throws
        // ClassCastException.
        if (this.kind != 0) {
            ProfileImageViewModel profileImageViewModel = (ProfileImageViewModel) this.target;
            profileImageViewModel.isLoading.postValue(Boolean.FALSE);
            return;
        }
        OfferCheckoutViewModel offerCheckoutViewModel = (OfferCheckoutViewModel) this.target;
        offerCheckoutViewModel.isPaymentLoading.postValue(Boolean.FALSE);
    }
}
