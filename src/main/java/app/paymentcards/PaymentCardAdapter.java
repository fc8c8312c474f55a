/*
 * RecyclerView adapter that shows payment cards, one row per PaymentSource, each with a brand
 * icon, a masked title and an overflow button. setCards replaces the whole list and redraws every
 * row. onBindViewHolder fills a row and wires the overflow button to CardMoreClickListener and the
 * row itself to ChoiceClickListener, each bound to that row's card. Row child views are found
 * through lazy lookups in the holder, so each is looked up once and then reused on later binds of
 * that holder.
 */
package app.paymentcards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.carlist.ChoiceClickListener;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.payment.data.models.PaymentSource;
import com.lanletor.hyrecarandroid.R;

import util.HashCombiner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import cardlist.CardListViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PaymentCardAdapter extends RecyclerView.Adapter<PaymentCardAdapter.CardViewHolder> {
    /**
     * Backing list owned by the adapter. setCards copies elements into it, so later changes to the
     * caller's list are not seen here.
     */
    public final ArrayList cards;
    /**
     * Read when a click happens, not at bind time; see CardMoreClickListener.
     */
    public PaymentCardCallback callback;

    public PaymentCardAdapter(PaymentCardCallback callback, CardListViewModel viewModel) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.cards = new ArrayList();
    }

    public final void setCards(List<PaymentSource> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list leaves the adapter with zero rows.
        this.cards.clear();
        this.cards.addAll(list);
        // Redraws every row instead of reporting per-item changes, because the old and new
        // contents are never compared.
        this.notifyDataSetChanged();
    }

    public void onBindViewHolder(CardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must be below getItemCount(), otherwise ArrayList.get throws.
        final PaymentSource card = (PaymentSource) this.cards.get(position);
        final TextView cardTitle = (TextView) holder.cardTitle$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(cardTitle, "<get-cardTitle>(...)");
        // Example: a card with brand B and last four 1234 gets the title "B *****1234".
        HeapInternal.suppress_android_widget_TextView_setText(
                cardTitle, card.getBrand() + " *****" + card.getLastFourDigit());
        final ImageView brandImage = (ImageView) holder.brandImage$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(brandImage, "<get-brandImage>(...)");
        brandImage.setImageResource(HashCombiner.getBrandIcon(card.getBrand()));
        final ImageView moreButton = (ImageView) holder.moreButton$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(moreButton, "<get-more>(...)");
        // New listeners are made on each bind because a recycled holder may now show a different
        // card; keeping an old listener would act on the previous card.
        moreButton.setOnClickListener(new CardMoreClickListener(this, card));
        final ConstraintLayout parentLayout = (ConstraintLayout) holder.parentLayout$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(parentLayout, "<get-parentLayout>(...)");
        parentLayout.setOnClickListener(new ChoiceClickListener(this, card, 1));
    }

    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        final View sortView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(sortView, "sortView");
        return new CardViewHolder(sortView);
    }

    public int getItemCount() {
        return cards.size();
    }

    /**
     * Holds lazy lookups of a row's child views, so each findViewById runs at most once per
     * holder, on first access in onBindViewHolder.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final Lazy brandImage$delegate;
        public final Lazy cardTitle$delegate;
        public final Lazy moreButton$delegate;
        public final Lazy parentLayout$delegate;

        public CardViewHolder(final View itemView) {
            super(itemView);
            this.cardTitle$delegate = LazyKt.lazy(new CardTitleLookup(itemView));
            this.brandImage$delegate = LazyKt.lazy(new PaymentIconLookup(itemView));
            this.moreButton$delegate = LazyKt.lazy(new MoreIconLookup(itemView));
            this.parentLayout$delegate = LazyKt.lazy(new ParentLayoutLookup(itemView));
        }

        /**
         * Each lookup class captures the row view and returns one child by id when the lazy value
         * is first read.
         */
        public static final class CardTitleLookup extends Lambda implements Function0 {
            public final View view;

            public CardTitleLookup(View view) {
                super(0);
                this.view = view;
            }

            public final TextView invoke() {
                return this.view.findViewById(R.id.cardTitle);
            }
        }

        public static final class PaymentIconLookup extends Lambda implements Function0 {
            public final View view;

            public PaymentIconLookup(View view) {
                super(0);
                this.view = view;
            }

            public final ImageView invoke() {
                return this.view.findViewById(R.id.paymentIcon);
            }
        }

        public static final class MoreIconLookup extends Lambda implements Function0 {
            public final View view;

            public MoreIconLookup(View view) {
                super(0);
                this.view = view;
            }

            public final ImageView invoke() {
                return this.view.findViewById(R.id.more);
            }
        }

        public static final class ParentLayoutLookup extends Lambda implements Function0 {
            public final View view;

            public ParentLayoutLookup(View view) {
                super(0);
                this.view = view;
            }

            public final ConstraintLayout invoke() {
                return this.view.findViewById(R.id.parentCL);
            }
        }
    }
}
