/*
 * Click handler for single-select rows: marks the clicked item selected, clears the previous
 * choice, refreshes its row and records the new position. For example, with selectedPosition 2,
 * tapping row 5 selects item 5, clears item 2, notifies row 2 and sets selectedPosition to 5.
 */
package app.rideshare;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.rideservice.Shareservice;

import kotlin.jvm.internal.Intrinsics;

public final class SingleSelectClickListener implements View.OnClickListener {
    public final Shareservice shareservice;

    public final RideshareAdapter adapter;

    public final RideshareAdapter.RideShareViewHolder holder;

    @Override
    public final void onClick(View view) {
        Shareservice shareservice = this.shareservice;
        RideshareAdapter adapter = this.adapter;
        RideshareAdapter.RideShareViewHolder holder = this.holder;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(shareservice, "$shareservice");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Done before the old choice is cleared, so hasSelection below counts the new item.
        shareservice.setSelected(true);
        // Tapping the already chosen row clears and then restores that same item, so it stays
        // selected.
        if (adapter.selectedPosition != -1) {
            adapter.items.get(adapter.selectedPosition).setSelected(false);
            // the previous item stays selected when nothing else is
            if (!adapter.hasSelection()) {
                adapter.items.get(adapter.selectedPosition).setSelected(true);
            }
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
        if (adapter.selectedPosition != holder.getAdapterPosition())
            adapter.selectedPosition = holder.getAdapterPosition();
        // The tap has already toggled the CheckBox, so it is forced back to checked; a selected
        // row can't be unchecked here.
        HeapInternal.instrument_android_widget_CompoundButton_setChecked(holder.getCheckBox(), true);
        adapter.selectionLiveData.postValue(true);
    }

    public SingleSelectClickListener(final Shareservice shareservice, final RideshareAdapter adapter, final RideshareAdapter.RideShareViewHolder holder) {
        this.shareservice =shareservice;
        this.adapter = adapter;
        this.holder = holder;
    }
}
