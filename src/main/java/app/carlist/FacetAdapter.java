/*
 * RecyclerView adapter for a checklist of FacetItem rows: setItems replaces the whole list, each
 * bound row shows an item's title and checked state, and tapping the box writes the new state back
 * into the item for getCheckedItems to read.
 */
package app.carlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.data.models.FacetItem;
import com.lanletor.hyrecarandroid.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FacetAdapter
        extends RecyclerView.Adapter {
    /**
     * Untyped list of FacetItem values; every read casts to FacetItem.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Builds a new list on each call with the checked items in list order; it is empty when none
     * are checked.
     */
    public final List<FacetItem> getCheckedItems() {
        ArrayList source = this.items;
        ArrayList list = new ArrayList();
        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((FacetItem) next).isChecked()) {
                list.add(next);
            }
        }
        return list;
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter, then redraws every row.
     */
    public final void setItems(List<FacetItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final
    void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                          int index) {
        FacetViewHolder viewH = (FacetViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(viewH, "holder");
        // The item is chosen by the holder's adapter position rather than by the index argument.
        FacetItem facetItem = (FacetItem) this.items.get(viewH.getAdapterPosition());
        Object value = viewH.titleText.getValue();
        Intrinsics.checkNotNullExpressionValue(value,
                "<get-textTitle>(...)");
        TextView textViewL = (TextView) value;
        HeapInternal.suppress_android_widget_TextView_setText(textViewL, facetItem.getTitle());

        // setChecked does not trigger a click listener, and replacing the listener on each bind
        // makes a recycled row write to the item it now shows.
        HeapInternal.instrument_android_widget_CompoundButton_setChecked(viewH.getCheckBox(), facetItem.isChecked());
        viewH.getCheckBox().setOnClickListener(new FacetItemClickListener(facetItem, viewH));
    }

    @Override
    public final RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adv_filter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view,
                "view");
        return new FacetViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class FacetViewHolder
            extends RecyclerView.ViewHolder {
        /**
         * Both views are found lazily: findViewById runs on first access only and the result is
         * reused.
         */
        public final Lazy checkBox;
        public final Lazy titleText;

        public FacetViewHolder(View view) {
            super(view);
            this.checkBox = LazyKt.lazy(new FacetCheckBoxLookup(view));
            this.titleText = LazyKt.lazy(new TitleTextLookup(view));
        }

        public final CheckBox getCheckBox() {
            Object value = this.checkBox.getValue();
            Intrinsics.checkNotNullExpressionValue(value,
                    "<get-checkBox>(...)");
            return (CheckBox) value;
        }


    }
}
