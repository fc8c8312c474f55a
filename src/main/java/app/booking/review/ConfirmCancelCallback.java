package app.booking.review;

import kotlin.jvm.functions.Function2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Lambda;

import com.welvolin.booking_flow.review.views.ReviewBookingFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.booking.OfferCheckoutViewModel;

/**
 * Dialog callback that dismisses the dialog, opens the background check and records the cancel.
 */
public final class ConfirmCancelCallback extends Lambda implements Function2 {

    public final ReviewBookingFragment fragment;

    public ConfirmCancelCallback(ReviewBookingFragment reviewBookingFragment) {
        super(2);
        this.fragment = reviewBookingFragment;
    }

    @Override
    public final Object invoke(Object dialogInterface, Object which) {
        DialogInterface dialogInterface2 = (DialogInterface) dialogInterface;
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface2, "dialog");
        // The dialog is dismissed before the background check opens and the cancel is tracked.
        dialogInterface2.dismiss();
        OfferCheckoutViewModel viewModel = this.fragment.getViewModel();
        viewModel.loadingController.showBgcCheck();
        viewModel.bookingTracker.trackCancel();
        return Unit.INSTANCE;
    }
}
