/*
 * Click handler for multi-select rows: copies the CheckBox's checked state, already flipped by the
 * tap, into the item, then posts whether any item is still selected.
 */
package app.rideshare;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.rideservice.Shareservice;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleShareClickListener implements View.OnClickListener {
    public final Shareservice shareservice;

    public final RideshareAdapter.RideShareViewHolder holder;

    public final RideshareAdapter adapter;

    @Override
    public final void onClick(View view) {
        Shareservice shareservice = this.shareservice;
        RideshareAdapter.RideShareViewHolder holder = this.holder;
        RideshareAdapter adapter = this.adapter;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(shareservice, "$shareservice");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Reading isChecked keeps the item in step with what the user sees, rather than negating
        // the stored flag.
        shareservice.setSelected(holder.getCheckBox().isChecked());
        // For example, unchecking the only checked row posts false; checking any row posts true.
        adapter.selectionLiveData.postValue(adapter.hasSelection());
    }

    public ToggleShareClickListener(final Shareservice shareservice, final RideshareAdapter.RideShareViewHolder holder, final RideshareAdapter adapter) {
        this.shareservice =shareservice;
        this.holder = holder;
        this.adapter = adapter;
    }
}
