/*
 * Handles a star rating change. It finds the adapter's entry with the same id as the bound item,
 * stores the rating as an int and reports the id to the callback.
 */
package app.rating;

import android.widget.RatingBar;

import com.welvolin.rentals.detail.RatingItem;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingAdapter adapter;
    public final RatingItem item;

    public RatingBarChangeListener(RatingAdapter ratingAdapter, RatingItem ratingItem) {
        this.adapter = ratingAdapter;
        this.item = ratingItem;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        Object obj;
        RatingAdapter ratingAdapter = this.adapter;
        RatingItem ratingItem = this.item;
        Intrinsics.checkNotNullParameter(ratingAdapter, "this$0");
        Intrinsics.checkNotNullParameter(ratingItem, "$item");
        Iterator it2 = ratingAdapter.items.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            RatingItem candidate = (RatingItem) obj;
            if (Intrinsics.areEqual(ratingItem.getId(), candidate.getId())) {
                break;
            }
        }
        RatingItem match = (RatingItem) obj;
        if (match != null) {
            // The cast truncates, so 3.5 stars is stored as 3.
            match.setValue((int) f);
        }
        // fromUser is not checked, so programmatic rating changes also reach the callback, even
        // when no entry matched.
        ratingAdapter.callback.onAnswered(ratingItem.getId());
    }
}
