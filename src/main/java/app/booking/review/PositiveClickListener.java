/*
 * Adapts a two-argument Kotlin function to a dialog button click listener. Each click is first
 * reported to Heap's capture hook, then the dialog and the button id go to the stored function,
 * and its return value is ignored.
 */
package app.booking.review;

import kotlin.jvm.functions.Function2;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.review.views.ReviewBookingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

    public final Function2 callback;

    public PositiveClickListener(Function2 coroutineBlock) {
        this.callback = coroutineBlock;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReviewBookingFragment.Companion companion = ReviewBookingFragment.Companion;
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, i);

        Function2 coroutineBlock = this.callback;
        // A null callback or dialog throws here, so the callback never runs with a null dialog.
        Intrinsics.checkNotNullParameter(coroutineBlock, "$positiveButtonCallback");
        Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
        coroutineBlock.invoke(dialogInterface, i);
    }
}
