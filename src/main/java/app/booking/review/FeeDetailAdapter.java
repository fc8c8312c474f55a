/*
 * Shows a flat list of fee lines from an ItemizedBreakdown, each row giving a title, a formatted
 * amount and a discount icon. The constructor turns every line item into a row once, in source
 * order. There is a single view type, so every position uses the same layout and holder, and
 * onBindViewHolder passes the row at a position to the holder's bind, which sets the texts and the
 * icon's visibility.
 */
package app.booking.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.StringBuilderFactory;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.data.models.ItemizedBreakdown;
import com.welvolin.booking_flow.data.models.LineItem;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.hyrecarandroid.R;

import strings.BracketWrapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FeeDetailAdapter extends RecyclerView.Adapter {

    /**
     * Rows filled only in the constructor; its size is the item count, zero when there are no line
     * items.
     */
    public final ArrayList items = new ArrayList();

    public FeeDetailAdapter(ItemizedBreakdown itemizedBreakdown) {
        Intrinsics.checkNotNullParameter(itemizedBreakdown, "itemizedBreakdown");

        // Each line item becomes one row holding its title, amount and discount flag; the list is
        // presized to the line item count, or 10 when that is not known.
        Iterable<LineItem> lineItems = itemizedBreakdown.getLineItems();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(lineItems, 10));
        for (LineItem lineItem : lineItems) {
            arrayList.add(new FeeDetailRow.FeeDetailItemRow(new FeeDetailItemData(
                lineItem.getTitle(), lineItem.getAmount(), lineItem.isDiscount()
            )));
        }
        this.items.addAll(arrayList);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every row is of the same kind, so the position is ignored and ordinal 0 is always
        // returned.
        return FeeDetailType.ITEM_FEE_DETAIL.ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FeeDetailViewHolder feeDetailViewHolder = (FeeDetailViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(feeDetailViewHolder, "holder");
        feeDetailViewHolder.bind((FeeDetailRow) this.items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Always the item_fee_detail layout since there is one view type; attachToRoot is false
        // because RecyclerView attaches the view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fee_detail, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");

        return new FeeDetailItemViewHolder(inflate);
    }

    public enum FeeDetailType {
        ITEM_FEE_DETAIL
    }

    public abstract static class FeeDetailRow {

        public FeeDetailRow() {
        }

        public FeeDetailRow(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public static final class FeeDetailItemRow extends FeeDetailRow {

            public final FeeDetailItemData data;

            public FeeDetailItemRow(FeeDetailItemData feeDetailItemData) {
                super(null);
                this.data = feeDetailItemData;
            }
        }
    }

    /**
     * Values for one fee row; isDiscountIconVisible comes straight from the line item's
     * isDiscount.
     */
    public static final class FeeDetailItemData {

        public final int amount;
        public final boolean isDiscountIconVisible;
        public final String title;

        public FeeDetailItemData(String title, int amount, boolean isDiscountIconVisible) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.amount = amount;
            this.isDiscountIconVisible = isDiscountIconVisible;
        }

        @Override
        public final int hashCode() {
            // Example: amount 5, title hash h and the flag set give (5 + 31h) * 31 + 1; without
            // the flag the result is one less.
            int hashCode = (Integer.hashCode(this.amount) + (this.title.hashCode() * 31)) * 31;
            boolean z = this.isDiscountIconVisible;
            if (z) {
                z = true;
            }
            return hashCode + (z ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("ItemFeeDetailData(title=");
            builder.append(this.title);
            builder.append(", amount=");
            builder.append(this.amount);
            builder.append(", isDiscountIconVisible=");
            return BracketWrapper.appendClosing(builder, this.isDiscountIconVisible, ')');
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FeeDetailItemData)) {
                return false;
            }

            FeeDetailItemData feeDetailItemData = (FeeDetailItemData) other;
            // Equal only when title, amount and discount flag all match.
            if (!Intrinsics.areEqual(this.title, feeDetailItemData.title)) {
                return false;
            }
            if (this.amount != feeDetailItemData.amount) {
                return false;
            }
            return this.isDiscountIconVisible == feeDetailItemData.isDiscountIconVisible;
        }
    }

    public abstract static class FeeDetailViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;

        public FeeDetailViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

        public abstract void bind(FeeDetailRow feeDetailRow);
    }

    public static final class FeeDetailItemViewHolder extends FeeDetailViewHolder {

        public final TextView amountView;
        public final View discountIconView;
        public final View rowView;
        public final TextView titleView;

        /**
         * Finds the title, amount and discount icon views once per holder.
         */
        public FeeDetailItemViewHolder(View view) {
            super(view);
            this.rowView = view;
            this.titleView = (TextView) view.findViewById(com.facebook.R.id.title);
            this.amountView = (TextView) view.findViewById(R.id.amount);
            this.discountIconView = view.findViewById(R.id.discountIcon);
        }

        @Override
        public final void bind(FeeDetailRow feeDetailRow) {
            Intrinsics.checkNotNullParameter(feeDetailRow, "data");
            FeeDetailRow.FeeDetailItemRow feeDetailItemRow = (FeeDetailRow.FeeDetailItemRow) feeDetailRow;
            HeapInternal.suppress_android_widget_TextView_setText(this.titleView, feeDetailItemRow.data.title);
            // The amount goes through the single_price string resource with PriceFormatter's text
            // as its argument, so the text around the number comes from that resource.
            HeapInternal.suppress_android_widget_TextView_setText(this.amountView, this.rowView.getContext().getString(R.string.single_price, PriceFormatter.formatPrice(feeDetailItemRow.data.amount)));
            // GONE removes the icon and its space when the line is not a discount; otherwise the
            // icon is shown.
            this.discountIconView.setVisibility(!feeDetailItemRow.data.isDiscountIconVisible ? View.GONE : View.VISIBLE);
        }
    }
}
