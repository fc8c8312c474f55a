package app.booking.review;

import kotlin.jvm.functions.Function2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Lambda;

import com.welvolin.booking_flow.review.views.ReviewBookingFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Dialog callback that opens the payment settings to edit the card. The dialog and button id are
 * not used.
 */
public final class ShowBookingCallback extends Lambda implements Function2 {

    public final ReviewBookingFragment fragment;

    public ShowBookingCallback(ReviewBookingFragment reviewBookingFragment) {
        super(2);
        this.fragment = reviewBookingFragment;
    }

    @Override
    public final Object invoke(Object dialogInterface, Object which) {
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter((DialogInterface) dialogInterface, "$noName_0");
        this.fragment.getViewModel().loadingController.openPaymentSettings();
        return Unit.INSTANCE;
    }
}
