package app.booking.review;

import functions.CoroutineBlock;

import android.content.DialogInterface;

import runtime.LambdaBase;

import com.welvolin.booking_flow.review.views.ReviewBookingFragment;

import intrinsics.Intrinsics;

import units.Unit;

/**
 * Dialog callback that shows the loading state. The dialog and button id are not used.
 */
public final class ShowBookingCallback extends LambdaBase implements CoroutineBlock {

    public final ReviewBookingFragment fragment;

    public ShowBookingCallback(ReviewBookingFragment reviewBookingFragment) {
        super(2);
        this.fragment = reviewBookingFragment;
    }

    @Override
    public final Object invoke(Object dialogInterface, Object which) {
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter((DialogInterface) dialogInterface, "$noName_0");
        this.fragment.getViewModel().loadingController.showLoading();
        return Unit.INSTANCE;
    }
}
