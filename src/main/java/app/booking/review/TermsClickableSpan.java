/*
 * Clickable text span that reports each click to Heap's capture hook and then opens support
 * through the fragment view model's loading controller; a null widget throws before support opens.
 */
package app.booking.review;

import android.text.style.ClickableSpan;
import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.review.views.ReviewBookingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TermsClickableSpan extends ClickableSpan {

    public final ReviewBookingFragment fragment;

    public TermsClickableSpan(ReviewBookingFragment reviewBookingFragment) {
        this.fragment = reviewBookingFragment;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, view);
        Intrinsics.checkNotNullParameter(view, "widget");
        this.fragment.getViewModel().loadingController.openSupport();
    }
}
