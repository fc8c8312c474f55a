/*
 * Forwards any rating bar change to a RatingFragment by calling showOwnerRatingHeadline. It
 * ignores the new rating value and whether the user made the change.
 */
package app.rating;

import android.widget.RatingBar;

import com.welvolin.rentals.detail.rating.RatingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RatingFragmentBarListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingFragment fragment;

    public RatingFragmentBarListener(RatingFragment ratingFragment) {
        this.fragment = ratingFragment;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        RatingFragment ratingFragment = this.fragment;
        RatingFragment.Factory factory = RatingFragment.Factory;
        Intrinsics.checkNotNullParameter(ratingFragment, "this$0");
        ratingFragment.showOwnerRatingHeadline();
    }
}
