/*
 * Adapts a two-argument Kotlin function to a dialog button click listener. Each click is first
 * reported to Heap's capture hook, then the dialog and the button id are passed to the stored
 * function, whose return value is dropped.
 */
package app.booking.review;

import kotlin.jvm.functions.Function2;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.review.views.ReviewBookingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NegativeClickListener implements DialogInterface.OnClickListener {

    public final Function2 callback;

    public NegativeClickListener(Function2 coroutineBlock) {
        this.callback = coroutineBlock;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReviewBookingFragment.Companion companion = ReviewBookingFragment.Companion;
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, i);

        Function2 coroutineBlock = this.callback;
        // A null callback or dialog throws here, before the callback runs.
        Intrinsics.checkNotNullParameter(coroutineBlock, "$negativeButtonCallback");
        Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
        coroutineBlock.invoke(dialogInterface, i);
    }
}
