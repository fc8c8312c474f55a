/*
 * A RecyclerView adapter that shows rating questions as either a star bar or a yes/no radio group,
 * chosen by each item's maximum rating. Each bind attaches a new listener that writes the answer
 * back into items by id and calls callback.onAnswered. rateCategories refers to the same list, so
 * it always holds the current answers. The caller fills items; the adapter starts empty.
 */
package app.rating;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlainDataBinding;
import app.binding.RatingBaseBinding;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.detail.RatingItem;
import com.lanletor.hyrecarandroid.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the id of each question whose answer changes.
     */
    public RatingCallback callback;
    public final ArrayList<RatingItem> items;
    /** The rated categories sent with a submitted rating: the same list as items, answers included. */
    public final ArrayList<RatingItem> rateCategories;

    /**
     * Holds the star-rating row; its views are looked up with findViewById on every bind.
     */
    public final class RateViewHolder extends RecyclerView.ViewHolder {
        public RateViewHolder(RatingBaseBinding ratingBaseBinding) {
            super(ratingBaseBinding.getRoot());
            Intrinsics.checkNotNullParameter(RatingAdapter.this, "this$0");
        }
    }

    public final class YesNoViewHolder extends RecyclerView.ViewHolder {
        public YesNoViewHolder(PlainDataBinding plainDataBinding) {
            super(plainDataBinding.getRoot());
            Intrinsics.checkNotNullParameter(RatingAdapter.this, "this$0");
        }
    }

    /**
     * The ordinal is used as the view type, and onCreateViewHolder maps it back through values(),
     * so reordering the constants changes which layout each type gets.
     */
    public enum QuestionType {
        RATE_QUESTION,
        YES_NO_QUESTION;

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // A maximum rating of exactly 2 means a yes/no question; for example, a maximum of 5 gives
        // a star row.
        return this.items.get(i).getMaxRating() == 2 ? QuestionType.YES_NO_QUESTION.ordinal() : QuestionType.RATE_QUESTION.ordinal();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof RateViewHolder) {
            RateViewHolder rateViewHolder = (RateViewHolder) viewHolder;
            RatingItem ratingItem = this.items.get(i);
            Intrinsics.checkNotNullParameter(ratingItem, "item");
            HeapInternal.suppress_android_widget_TextView_setText((TextView) rateViewHolder.itemView.findViewById(R.id.ratingQues), ratingItem.getTitle());
            RatingBar ratingBar = (RatingBar) rateViewHolder.itemView.findViewById(R.id.ratingRate);
            // Removing the recycled view's old listener first stops setRating from firing it and
            // writing this value into the previous item's entry.
            ratingBar.setOnRatingBarChangeListener(null);
            // The stored int answer is shown as that many stars; 0 shows an empty bar.
            ratingBar.setRating(ratingItem.getValue());
            ratingBar.setOnRatingBarChangeListener(new RatingBarChangeListener(RatingAdapter.this, ratingItem));
        } else if (viewHolder instanceof YesNoViewHolder) {
            YesNoViewHolder yesNoViewHolder = (YesNoViewHolder) viewHolder;
            RatingItem ratingItem2 = this.items.get(i);
            Intrinsics.checkNotNullParameter(ratingItem2, "item");
            HeapInternal.suppress_android_widget_TextView_setText((TextView) yesNoViewHolder.itemView.findViewById(R.id.ratingQues), ratingItem2.getTitle());
            RadioGroup radioGroup = (RadioGroup) yesNoViewHolder.itemView.findViewById(R.id.ratingYesNoGroup);
            // Cleared for the same reason as the star bar, so check() does not call the listener
            // of the previously bound item.
            radioGroup.setOnCheckedChangeListener(null);
            // 1 checks Yes, 2 checks No, and any other value passes -1, which clears the group.
            radioGroup.check(ratingItem2.getValue() == 1 ? R.id.ratingYes : ratingItem2.getValue() == 2 ? R.id.ratingNo : -1);
            HeapInternal.instrument_android_widget_RadioGroup_setOnCheckedChangeListener(radioGroup, new RadioCheckListener(RatingAdapter.this, ratingItem2));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type indexes QuestionType.values(), so it must be a value returned by
        // getItemViewType.
        QuestionType questionType = QuestionType.values()[i];
        if (questionType == QuestionType.YES_NO_QUESTION) {
            PlainDataBinding yesNoBinding = (PlainDataBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_rating_yes_no, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(yesNoBinding, "yesNoBindig");
            return new YesNoViewHolder(yesNoBinding);
        }
        // Every type other than YES_NO_QUESTION gets the star-rating layout.
        RatingBaseBinding rateBinding = (RatingBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_rating_rate, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(rateBinding, "rateBinding");
        return new RateViewHolder(rateBinding);
    }

    public RatingAdapter(RatingCallback ratingCallback) {
        Intrinsics.checkNotNullParameter(ratingCallback, "callback");
        this.callback = ratingCallback;
        this.items = new ArrayList();
        // Both fields point to one list, so answers written to items also appear in
        // rateCategories.
        this.rateCategories = this.items;
    }
}
