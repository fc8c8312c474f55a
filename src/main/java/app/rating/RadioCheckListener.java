/*
 * Handles a change in a yes/no rating question's radio group. It finds the adapter's list entry
 * with the same id as the bound item and stores 1 for Yes or 2 for No, the same codes
 * RatingAdapter.onBindViewHolder reads to restore the check. It then reports the question id to
 * the adapter's callback.
 */
package app.rating;

import android.widget.RadioGroup;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.detail.RatingItem;
import com.lanletor.hyrecarandroid.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RatingAdapter adapter;
    public final RatingItem item;

    public RadioCheckListener(RatingAdapter ratingAdapter, RatingItem ratingItem) {
        this.adapter = ratingAdapter;
        this.item = ratingItem;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        Object obj;
        Object obj2;
        // Records the event with Heap analytics before the answer is handled.
        HeapInternal.capture_android_widget_RadioGroup_OnCheckedChangeListener_onCheckedChanged(radioGroup, i);
        RatingAdapter ratingAdapter = this.adapter;
        RatingItem ratingItem = this.item;
        Intrinsics.checkNotNullParameter(ratingAdapter, "this$0");
        Intrinsics.checkNotNullParameter(ratingItem, "$item");
        // The answer goes to the entry in adapter.items whose id matches, not to the bound object
        // itself; if no id matches, nothing is stored.
        if (i == R.id.ratingYes) {
            Iterator it2 = ratingAdapter.items.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it2.next();
                RatingItem candidate = (RatingItem) obj2;
                if (Intrinsics.areEqual(ratingItem.getId(), candidate.getId())) {
                    break;
                }
            }
            RatingItem match = (RatingItem) obj2;
            if (match != null) {
                match.setValue(1);
            }
        } else if (i == R.id.ratingNo) {
            Iterator it3 = ratingAdapter.items.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it3.next();
                RatingItem candidate2 = (RatingItem) obj;
                if (Intrinsics.areEqual(ratingItem.getId(), candidate2.getId())) {
                    break;
                }
            }
            RatingItem match2 = (RatingItem) obj;
            if (match2 != null) {
                match2.setValue(2);
            }
        }
        // The callback fires on every change, even when no entry matched or nothing was stored.
        ratingAdapter.callback.onAnswered(ratingItem.getId());
    }
}
