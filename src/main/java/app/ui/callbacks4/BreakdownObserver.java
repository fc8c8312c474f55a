/*
 * One LiveData observer class sends each emitted value to one of four receivers, chosen by caseId.
 * Case 0 passes an Event to the form success fragment, 1 fills the car detail fee list, and 2
 * swaps the rating header for a thank-you state. Any other value forwards a Boolean to a stored
 * callback. target is cast to the type for its case on every emission, so a mismatched caseId and
 * target fails when the first value arrives.
 */
package app.ui.callbacks4;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ExploreBinding;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.ui.features.forms.FormSuccessFragment;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.welvolin.booking_flow.data.models.BreakdownPrice;
import com.welvolin.booking_flow.data.models.ItemizedBreakdown;
import com.welvolin.rentals.detail.rating.RatingFragment;

import app.forms2.Event;

import kotlin.jvm.functions.Function1;

import app.booking.review.FeeDetailAdapter;

public final class BreakdownObserver implements Observer {
    public final int caseId;
    public final Object target;

    public BreakdownObserver(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            FormSuccessFragment.a((FormSuccessFragment) this.target, (Event) obj);
        } else if (i == 1) {
            CarDetailFragment fragment = (CarDetailFragment) this.target;
            BreakdownPrice breakdownPrice = (BreakdownPrice) obj;
            CarDetailFragment.Companion companion = CarDetailFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A null price, a price with no itemized breakdown, or a fragment no longer attached
            // to an activity leaves the list as it was.
            ItemizedBreakdown itemizedBreakdown = breakdownPrice == null ? null : breakdownPrice.getItemizedBreakdown();
            if (itemizedBreakdown != null) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // A new layout manager and adapter are built on each emission, so a later
                    // price replaces the list rather than updating it.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    FeeDetailAdapter feeDetailAdapter = new FeeDetailAdapter(itemizedBreakdown);
                    ExploreBinding exploreBinding = fragment.binding;
                    if (exploreBinding != null) {
                        RecyclerView recyclerView = exploreBinding.feeDetailList;
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(feeDetailAdapter);
                        return;
                    }
                    // Reached only while the binding field is still null; the emission throws
                    // instead of being dropped.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
        } else if (i != 2) {
            // Reached for any caseId other than 0, 1 or 2, negative values included.
            Function1 callback = (Function1) this.target;
            Boolean value = (Boolean) obj;
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(value);
        } else {
            RatingFragment fragment = (RatingFragment) this.target;
            Boolean updateSuccess = (Boolean) obj;
            RatingFragment.Factory factory = RatingFragment.Factory;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // areEqual against TRUE means both null and false leave the header visible; only true
            // swaps in the thank-you state.
            if (Intrinsics.areEqual(updateSuccess, Boolean.TRUE)) {
                fragment.getBinding().headerExpandedParent.setVisibility(View.GONE);
                fragment.getBinding().thankYouState.setVisibility(View.VISIBLE);
            }
        }
    }
}
