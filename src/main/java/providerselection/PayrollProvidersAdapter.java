/*
 * Feeds a RecyclerView up to two fixed rows: an "other provider" row with a configurable title at
 * position 0, and a "search all providers" row at position 1. The view type equals the position.
 * onCreateViewHolder inflates the matching layout and wires a click callback, and onBindViewHolder
 * fills in the title. The two visibility flags decide the item count. The flags and the title are
 * plain fields, so changing them does not refresh the list by itself.
 */
package providerselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.model.UiText;

import app.ui.widget2.TextLinksKt;

public final class PayrollProvidersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function0<Unit> onOtherProviderClick;
    public final Function0<Unit> onAllProvidersClick;
    public boolean isAllProvidersVisible;
    public boolean isOtherProviderVisible;
    /**
     * Starts as empty text, so the other-provider row shows no title until one is assigned.
     */
    public UiText otherProviderTitle = new UiText.Text("");

    public PayrollProvidersAdapter(Function0<Unit> onOtherProviderClick, Function0<Unit> onAllProvidersClick) {
        this.onOtherProviderClick = onOtherProviderClick;
        this.onAllProvidersClick = onAllProvidersClick;
        this.isAllProvidersVisible = true;
        this.isOtherProviderVisible = true;
    }

    // The "other provider" item is shown first; the "search all" item only follows it.
    @Override
    public int getItemCount() {
        boolean otherVisible = this.isOtherProviderVisible;
        boolean allVisible = this.isAllProvidersVisible;
        // Worked cases: both flags true gives 2; other true and all false gives 1; other false
        // gives 0 whatever the all flag holds.
        return (otherVisible & allVisible) ? 2 : (!otherVisible || allVisible) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only type 0 has data to bind, and its title is formatted with the holder's own context.
        // Type 1 has static content, so its branch does nothing beyond the cast.
        if (getItemViewType(i) == 0) {
            OtherProviderViewHolder otherProviderViewHolder = (OtherProviderViewHolder) viewHolder;
            UiText uiText = this.otherProviderTitle;
            Intrinsics.checkNotNullParameter(uiText, "otherProviderItemTitle");
            TextView textView = otherProviderViewHolder.titleTextView;
            Context context = otherProviderViewHolder.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            TextLinksKt.setFormattedText(textView, context, uiText);
        } else if (getItemViewType(i) == 1) {
            AllProvidersViewHolder allProvidersViewHolder = (AllProvidersViewHolder) viewHolder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 0) {
            // attachToRoot is false because RecyclerView adds the item view itself; the parent is
            // still passed so the layout params come from it.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.belsaro.R.layout.arg_payroll_provider_other_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            // Local adapter that forwards the row click to the constructor's onOtherProviderClick.
            final class OtherProviderClick extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    PayrollProvidersAdapter.this.onOtherProviderClick.invoke();
                    return Unit.INSTANCE;
                }

                public OtherProviderClick() {
                    super(0);
                }
            }
            return new OtherProviderViewHolder(inflate, new OtherProviderClick());
        } else if (i == 1) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(com.belsaro.R.layout.arg_payroll_provider_search_all_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "view");
            final class SearchAllClick extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    PayrollProvidersAdapter.this.onAllProvidersClick.invoke();
                    return Unit.INSTANCE;
                }

                public SearchAllClick() {
                    super(0);
                }
            }
            return new AllProvidersViewHolder(inflate2, new SearchAllClick());
        } else {
            // Any type other than 0 or 1 is rejected; with at most two items, getItemViewType only
            // yields those two.
            throw new IllegalArgumentException(i + " is not supported");
        }
    }

    /**
     * Has nothing to bind; it only attaches the click listener to the row layout.
     */
    public static final class AllProvidersViewHolder extends RecyclerView.ViewHolder {
        public AllProvidersViewHolder(View view, Function0<Unit> onItemClick) {
            super(view);
            ((LinearLayout) view.findViewById(com.belsaro.R.id.allPayrollProvidersItemLayout)).setOnClickListener(new AllProvidersClickListener(this, onItemClick));
        }
    }

    public static final class OtherProviderViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView titleTextView;

        public OtherProviderViewHolder(View view, Function0<Unit> onItemClick) {
            super(view);
            this.rootView = view;
            // The listener goes on the inner row layout, while rootView is kept so binding can get
            // a Context.
            View itemLayout = (LinearLayout) view.findViewById(com.belsaro.R.id.calleRenOtherItemLayout);
            View findViewById = view.findViewById(com.belsaro.R.id.otherCalleRenTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.o…rCalleRenTextView)");
            this.titleTextView = (TextView) findViewById;
            itemLayout.setOnClickListener(new OtherProviderClickListener(this, onItemClick));
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Maps 0 to 0 and 1 to 1, and returns any other position unchanged, so the type always
        // equals the position.
        return i != 0 ? i != 1 ? i : 1 : 0;
    }
}
