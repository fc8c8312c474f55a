/*
 * RecyclerView adapter that shows each Shareservice in items as a labelled checkbox. Selection
 * state lives on the Shareservice objects themselves; the click listener attached at bind, chosen
 * by multiSelect, updates that state and posts a selected flag to selectionLiveData.
 */
package app.rideshare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.rideservice.Shareservice;
import com.lanletor.hyrecarandroid.R;

import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class RideshareAdapter extends RecyclerView.Adapter {

    public final boolean multiSelect;

    public final ArrayList<Shareservice> items = new ArrayList();

    /**
     * Row of the last single-select choice; -1 means none yet. SingleSelectClickListener reads and
     * updates it.
     */
    public int selectedPosition = -1;

    public MutableLiveData<Boolean> selectionLiveData = new MutableLiveData<>(false);

    public RideshareAdapter(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Scans items in order and stops at the first selected one; an empty list gives false.
     */
    public final boolean hasSelection() {
        ArrayList list = this.items;
        boolean anySelected;
        if (list.isEmpty()) {
            anySelected = false;
       } else {
            anySelected = false;
            Iterator iterator = list.iterator();
            while(iterator.hasNext()) {
                Shareservice it = (Shareservice)iterator.next();
                if (it.isSelected()){
                   anySelected =true;
                    break;
                }
            }
       }
        return anySelected;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RideShareViewHolder holder = (RideShareViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item comes from the holder's current adapter position rather than the passed index
        // i.
        final Shareservice shareservice = items.get(holder.getAdapterPosition());
        HeapInternal.suppress_android_widget_TextView_setText(holder.getCheckBox(),  shareservice.getName());
        HeapInternal.instrument_android_widget_CompoundButton_setChecked(holder.getCheckBox(), shareservice.isSelected());

        // A fresh listener is set on every bind, replacing the one left from the holder's previous
        // item.
        if(multiSelect) {
            holder.getCheckBox().setOnClickListener(new ToggleShareClickListener(shareservice , holder ,this));
        } else {
            holder.getCheckBox().setOnClickListener(new SingleSelectClickListener(shareservice, this, holder));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; viewType is
        // ignored, as there is one row layout.
        View sortView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride_share, parent, false);
        Intrinsics.checkNotNullExpressionValue(sortView, "sortView");
        return new RideShareViewHolder(sortView);
    }

        public static final class RideShareViewHolder extends RecyclerView.ViewHolder {

        /**
         * Defers the findViewById lookup to the first getCheckBox call and reuses the result after
         * that.
         */
        public final Lazy checkBoxLazy;

        public RideShareViewHolder(View view) {
            super(view);
            this.checkBoxLazy = LazyKt.lazy(new CheckBoxLookup(view));
        }

        public final CheckBox getCheckBox() {
            return (CheckBox)checkBoxLazy.getValue();
        }
    }


}
