/*
 * Click listener for a facet row's CheckBox that copies the box's checked state into the bound
 * FacetItem.
 */
package app.carlist;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.data.models.FacetItem;
import kotlin.jvm.internal.Intrinsics;

public final class FacetItemClickListener implements View.OnClickListener {
    public final FacetItem facetItem;
    public final FacetAdapter.FacetViewHolder holder;

    public FacetItemClickListener(FacetItem facetItem, FacetAdapter.FacetViewHolder holder) {
        this.facetItem = facetItem;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FacetItem facetItem = this.facetItem;
        FacetAdapter.FacetViewHolder holder = this.holder;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(facetItem, "$facetItem");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // CompoundButton toggles its state before calling its click listener, so this reads the
        // state after the tap; e.g. an unchecked box tapped once stores true.
        facetItem.setChecked(holder.getCheckBox().isChecked());
    }
}
