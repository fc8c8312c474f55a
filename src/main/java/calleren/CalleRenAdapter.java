/*
 * A RecyclerView adapter that shows at most one row, the "other provider" entry. The row is shown
 * only while isOtherProviderVisible is true, and its text comes from otherProviderItemTitle.
 * onCreateViewHolder inflates the row and routes taps through OtherProviderClickHandler to
 * onOtherProviderClick. onBindViewHolder renders the title with setFormattedText, using the row's
 * own context. Callers change the two public fields directly, and nothing here calls a notify
 * method, so the RecyclerView has to be told of a change before it appears.
 */
package calleren;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.UiText;

import app.ui.widget2.TextLinksKt;

import com.belsaro.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CalleRenAdapter extends RecyclerView.Adapter {

    /**
     * Invoked on every tap of the row; the handler passes through this adapter field rather than
     * holding the function itself.
     */
    public final Function0<Unit> onOtherProviderClick;
    public boolean isOtherProviderVisible;
    public UiText otherProviderItemTitle;

    public CalleRenAdapter(Function0<Unit> onOtherProviderClick) {
        this.onOtherProviderClick = onOtherProviderClick;
        // The title starts as empty text, so a bind before any title is set shows a blank row
        // rather than failing on null.
        this.otherProviderItemTitle = new UiText.Text("");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OtherProviderViewHolder.
        OtherProviderViewHolder holder = (OtherProviderViewHolder) viewHolder;
        UiText otherProviderItemTitle = this.otherProviderItemTitle;
        TextView titleView = holder.titleView;
        Context context = holder.rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        TextLinksKt.setFormattedText(titleView, context, otherProviderItemTitle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.arg_payroll_provider_other_item, parent, false);

        return new OtherProviderViewHolder(view, new OtherProviderClickHandler(this));
    }

    @Override
    public int getItemCount() {
        // The count is 1 or 0, so position is always 0 and there is never more than one holder to
        // bind.
        return isOtherProviderVisible ? 1 : 0;
    }


    public static final class OtherProviderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Matches the default item view type of 0, since getItemViewType is not overridden.
         */
        public static final int VIEW_TYPE = 0;

        public final TextView titleView;
        public final View rootView;

        public OtherProviderViewHolder(View view, Function0<Unit> onOtherProviderClick) {
            super(view);
            this.rootView = view;
            // The listener goes on the inner layout found by id, not on the whole row view, and
            // the cast fails if that view is not a LinearLayout.
            View item = (LinearLayout) view.findViewById(R.id.calleRenOtherItemLayout);
            titleView = view.findViewById(R.id.otherCalleRenTextView);
            item.setOnClickListener(v -> onOtherProviderClick.invoke());
        }
    }
}
