/*
 * Builds and shows a fee breakdown list for a RecyclerView from a BreakdownPrice. The constructor
 * flattens the price into an ordered row list once: one item row per line item, then a single
 * divider row, then a total row when a grand total exists. getItemViewType maps each row's class
 * to an ItemType ordinal, onCreateViewHolder maps that ordinal back to a layout and a holder, and
 * onBindViewHolder hands the row at a position to that holder's bind. Rows and holders must match
 * in kind, since each holder casts the row it is given.
 */
package app.booking.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.StringBuilderFactory;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CacheKeyUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.data.models.BreakdownPrice;
import com.welvolin.booking_flow.data.models.ItemizedBreakdown;
import com.welvolin.booking_flow.data.models.LineItem;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.hyrecarandroid.R;

import strings.BracketWrapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class FeeBreakdownAdapter extends RecyclerView.Adapter {

    /**
     * Read in the constructor for the grand total; the rows are built once there and are not
     * rebuilt from it later.
     */
    public final BreakdownPrice breakdown;
    /**
     * Ordered rows shown by the list; its size is the item count. Example: three line items and a
     * grand total of 150 give five rows: item, item, item with its divider hidden, divider, total.
     */
    public final ArrayList items = new ArrayList();

    public FeeBreakdownAdapter(BreakdownPrice breakdownPrice) {
        List arrayList;
        Intrinsics.checkNotNullParameter(breakdownPrice, "breakdownPrice");
        this.breakdown = breakdownPrice;

        // A null itemized breakdown and a null line item list both fall back to an empty list
        // below, which leaves only the divider and possibly the total.
        ItemizedBreakdown itemizedBreakdown = breakdownPrice.getItemizedBreakdown();
        if (itemizedBreakdown != null) {
            List lineItems = itemizedBreakdown.getLineItems();
            if (lineItems != null) {
                Iterable<LineItem> iterable = lineItems;
                // Presized to the line item count, or 10 when the size is not known; each line
                // item becomes an item row with its amount and its tooltip's title and content, in
                // source order.
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (LineItem lineItem : iterable) {
                    arrayList.add(new FeeBreakdownRow.ItemRow(new FeeItemData(
                        lineItem.getAmount(), lineItem.getTooltip().getTitle(), lineItem.getTooltip().getContent()
                    )));
                }
            } else {
                arrayList = null;
            }
        } else {
            arrayList = null;
        }

        if (arrayList == null) {
            arrayList = EmptyList.INSTANCE;
        }

        // The last fee line hides its divider; the divider row follows it
        int lastIndex = CollectionsKt.getLastIndex(arrayList);
        // getLastIndex is -1 for an empty list, so no row is touched when there are no line items.
        if (lastIndex != -1) {
            ((FeeBreakdownRow.ItemRow) arrayList.get(lastIndex)).data.isDividerVisible = false;
        }

        ArrayList arrayList2 = this.items;
        arrayList2.addAll(arrayList);
        // The divider row is appended even with no line items, so the list always holds at least
        // one row.
        arrayList2.add(FeeBreakdownRow.DividerRow.INSTANCE);
        Number grandTotal = this.breakdown.getGrandTotal();
        if (grandTotal != null) {
            // intValue narrows the total to an int, dropping any fraction of a floating value; a
            // null total leaves out the total row.
            int intValue = grandTotal.intValue();
            arrayList2.add(new FeeBreakdownRow.TotalRow(intValue));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The row's class alone picks the view type; the three kinds use the enum ordinals 0, 1
        // and 2.
        FeeBreakdownRow feeBreakdownRow = (FeeBreakdownRow) this.items.get(i);
        if (feeBreakdownRow instanceof FeeBreakdownRow.ItemRow) {
            return ItemType.ITEM.ordinal();
        }
        if (feeBreakdownRow instanceof FeeBreakdownRow.DividerRow) {
            return ItemType.DIVIDER.ordinal();
        }
        if (feeBreakdownRow instanceof FeeBreakdownRow.TotalRow) {
            return ItemType.TOTAL.ordinal();
        }
        // The constructor adds only these three kinds, so this is reached only if some other kind
        // of row is put into items.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FeeBreakdownViewHolder feeBreakdownViewHolder = (FeeBreakdownViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(feeBreakdownViewHolder, "holder");
        // The holder was created for this position's view type, so the cast inside its bind
        // matches the row.
        feeBreakdownViewHolder.bind((FeeBreakdownRow) this.items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Starts from the divider layout so an unknown view type still inflates a layout; the
        // divider branch below sets the same value.
        int i2 = R.layout.item_fee_breakdown_divider;
        if (i == ItemType.ITEM.ordinal()) {
            i2 = R.layout.item_fee_breakdown;
        } else if (i == ItemType.DIVIDER.ordinal()) {
            i2 = R.layout.item_fee_breakdown_divider;
        } else if (i == ItemType.TOTAL.ordinal()) {
            i2 = R.layout.item_fee_breakdown_total;
        }

        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i2, viewGroup, false);

        FeeBreakdownViewHolder feeBreakdownViewHolder;
        if (i == ItemType.ITEM.ordinal()) {
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            feeBreakdownViewHolder = new ItemViewHolder(inflate);
        } else if (i == ItemType.DIVIDER.ordinal()) {
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            feeBreakdownViewHolder = new DividerViewHolder(inflate);
        } else if (i == ItemType.TOTAL.ordinal()) {
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            feeBreakdownViewHolder = new TotalViewHolder(inflate);
        } else {
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            feeBreakdownViewHolder = new DividerViewHolder(inflate);
        }

        return feeBreakdownViewHolder;
    }

    /**
     * Ordinals serve as the view type in both getItemViewType and onCreateViewHolder, so
     * reordering keeps them in step, but a new kind needs a branch in each method.
     */
    public enum ItemType {
        ITEM,
        DIVIDER,
        TOTAL
    }

    /**
     * Row kinds shown by the adapter; the subclasses call the marker constructor with null.
     */
    public abstract static class FeeBreakdownRow {

        public static final class ItemRow extends FeeBreakdownRow {

            public final FeeItemData data;

            public ItemRow(FeeItemData feeItemData) {
                super(null);
                this.data = feeItemData;
            }
        }

        /**
         * Carries no data, so one shared INSTANCE stands for the divider.
         */
        public static final class DividerRow extends FeeBreakdownRow {

            public static final DividerRow INSTANCE = new DividerRow();

            public DividerRow() {
                super(null);
            }
        }

        public static final class TotalRow extends FeeBreakdownRow {

            /**
             * Grand total already narrowed to an int by the adapter's constructor.
             */
            public final int amount;

            public TotalRow(int i) {
                super(null);
                this.amount = i;
            }
        }

        public FeeBreakdownRow() {
        }

        public FeeBreakdownRow(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Values for one fee line; isDividerVisible starts true and is the only mutable field, cleared
     * by the adapter just on the last line.
     */
    public static final class FeeItemData {

        public final int amount;
        public final String content;
        /**
         * Takes part in equals and hashCode, so changing it changes how the value compares and
         * hashes.
         */
        public boolean isDividerVisible;
        public final String title;

        public FeeItemData(int amount, String title, String content) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(content, "content");
            this.amount = amount;
            this.title = title;
            this.content = content;
            this.isDividerVisible = true;
        }

        @Override
        public final int hashCode() {
            // Combines amount, title and content through CacheKeyUtils with factor 31, then adds 1
            // when the divider is visible, so two values differing only in that flag hash one
            // apart.
            return CacheKeyUtils.combineHash(this.content, CacheKeyUtils.combineHash(this.title, this.amount * 31, 31), 31) + (this.isDividerVisible ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("ItemData(amount=");
            builder.append(this.amount);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", content=");
            builder.append(this.content);
            builder.append(", isDividerVisible=");
            return BracketWrapper.appendClosing(builder, this.isDividerVisible, ')');
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FeeItemData)) {
                return false;
            }

            FeeItemData feeItemData = (FeeItemData) other;
            if (this.amount != feeItemData.amount) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, feeItemData.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.content, feeItemData.content)) {
                return false;
            }
            // Equal only when amount, title, content and the divider flag all match.
            return this.isDividerVisible == feeItemData.isDividerVisible;
        }
    }

    public abstract static class FeeBreakdownViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;

        public FeeBreakdownViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

        /**
         * Receives the row at the holder's position; each subclass casts it to the one row kind it
         * was created for.
         */
        public abstract void bind(FeeBreakdownRow feeBreakdownRow);
    }

    public static final class ItemViewHolder extends FeeBreakdownViewHolder {

        public final View dividerView;
        public final TextView priceView;
        public final View rowView;
        public final TextView descriptionView;
        public final TextView titleView;

        /**
         * Looks up the title, description, price and divider views once per holder, so bind only
         * sets values.
         */
        public ItemViewHolder(View view) {
            super(view);
            this.rowView = view;
            this.titleView = (TextView) view.findViewById(com.facebook.R.id.title);
            this.descriptionView = (TextView) view.findViewById(R.id.description);
            this.priceView = (TextView) view.findViewById(R.id.price);
            this.dividerView = view.findViewById(com.belsaro.R.id.divider);
        }

        @Override
        public final void bind(FeeBreakdownRow feeBreakdownRow) {
            Intrinsics.checkNotNullParameter(feeBreakdownRow, "feeBreakdownData");
            FeeBreakdownRow.ItemRow itemRow = (FeeBreakdownRow.ItemRow) feeBreakdownRow;
            HeapInternal.suppress_android_widget_TextView_setText(this.titleView, itemRow.data.title);
            HeapInternal.suppress_android_widget_TextView_setText(this.descriptionView, itemRow.data.content);
            // Price text is a dollar sign followed by PriceFormatter's text for the int amount.
            HeapInternal.suppress_android_widget_TextView_setText(this.priceView, Intrinsics.stringPlus("$", PriceFormatter.formatPrice(itemRow.data.amount)));
            // INVISIBLE rather than GONE keeps the divider's space, so the last line takes the
            // same room as the others.
            this.dividerView.setVisibility(itemRow.data.isDividerVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static final class DividerViewHolder extends FeeBreakdownViewHolder {

        public final View rowView;

        public DividerViewHolder(View view) {
            super(view);
            this.rowView = view;
        }

        @Override
        public final void bind(FeeBreakdownRow feeBreakdownRow) {
            // The divider layout shows no data, so binding only checks that the row is not null.
            Intrinsics.checkNotNullParameter(feeBreakdownRow, "feeBreakdownData");
        }
    }

    public static final class TotalViewHolder extends FeeBreakdownViewHolder {

        public final View rowView;
        public final TextView totalValueView;

        public TotalViewHolder(View view) {
            super(view);
            this.rowView = view;
            this.totalValueView = (TextView) view.findViewById(R.id.total_value);
        }

        @Override
        public final void bind(FeeBreakdownRow feeBreakdownRow) {
            Intrinsics.checkNotNullParameter(feeBreakdownRow, "feeBreakdownData");
            // Casts to TotalRow; the total reads as a dollar sign and the formatted amount, like
            // the item prices.
            HeapInternal.suppress_android_widget_TextView_setText(this.totalValueView, Intrinsics.stringPlus("$", PriceFormatter.formatPrice(((FeeBreakdownRow.TotalRow) feeBreakdownRow).amount)));
        }
    }
}
