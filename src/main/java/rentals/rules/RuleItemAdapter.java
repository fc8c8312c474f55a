/*
 * Shows RuleItem rows in a RecyclerView, one item_rule layout per row through a data-binding
 * class. onCreateViewHolder inflates a binding and wraps it in RuleViewHolder. onBindViewHolder
 * fills the title, the description and an icon chosen by the item's image name. The items list is
 * the only data source.
 */
package rentals.rules;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.rules.RuleItem;
import com.lanletor.hyrecarandroid.R;

import app.binding.RuleItemBaseBinding;

import java.util.ArrayList;

public final class RuleItemAdapter extends RecyclerView.Adapter {
    /**
     * Callers fill this list directly and the adapter does not observe it, so after a change the
     * caller must use a RecyclerView notify method for rows to update.
     */
    public final ArrayList<RuleItem> items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder ruleViewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates RuleViewHolder.
        RuleViewHolder holder = (RuleViewHolder) ruleViewHolder;
        RuleItem item = items.get(position);
        RuleItem model = item;
        RuleItemBaseBinding binding = holder.binding;
        HeapInternal.suppress_android_widget_TextView_setText(binding.titleView, model.getTitle());
        HeapInternal.suppress_android_widget_TextView_setText(binding.descriptionView, model.getDescription());
        // Matching is exact and case-sensitive: "timer" selects rule_timer, while "Timer" falls to
        // default. A null image name throws NullPointerException, because a switch on a String
        // calls hashCode.
        switch (model.getImageName()) {
            case "person":
                binding.imageView.setImageResource(R.drawable.rule_person);
                break;
            case "local_gas_station":
                binding.imageView.setImageResource(R.drawable.rule_refuel);
                break;
            case "theSparkle":
                binding.imageView.setImageResource(R.drawable.rule_sparkle);
                break;
            case "timer":
                binding.imageView.setImageResource(R.drawable.rule_timer);
                break;
            case "tolls":
                binding.imageView.setImageResource(R.drawable.rule_tolls);
                break;
            case "photo_camera":
                binding.imageView.setImageResource(R.drawable.rule_inspect);
                break;
            case "nosmoker":
                binding.imageView.setImageResource(R.drawable.rule_no_smoker);
                break;
            // An unknown image name clears the image, so a recycled holder does not keep
            // the previous row's icon.
            default:
                binding.imageView.setImageDrawable(null);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses item_rule. attachToParent is false because
        // RecyclerView adds the row view itself.
        RuleItemBaseBinding c = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_rule, parent, false);
        return new RuleViewHolder(c);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Holds the binding so each rebind of a recycled row reuses the same view references.
     */
    public static final class RuleViewHolder extends RecyclerView.ViewHolder {
        public final RuleItemBaseBinding binding;

        public RuleViewHolder(RuleItemBaseBinding ruleItemBaseBinding) {
            super(ruleItemBaseBinding.getRoot());
            this.binding = ruleItemBaseBinding;
        }
    }
}
