package damage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;

import java.util.ArrayList;

import app.reason.DamageAnswer;

/**
 * The list of damage answers on the select-damage screen: one item_reason row per answer, filled
 * by the binder the screen sets. The screen's observer replaces items and refreshes the list.
 */
public final class DamageAdapter extends RecyclerView.Adapter<DamageAdapter.ReasonHolder> {
    /** Fills one row from its answer. */
    public interface Binder {
        void bind(RadioButton row, DamageAnswer answer);
    }

    public final ArrayList<DamageAnswer> items = new ArrayList<>();
    public Binder binder;

    public final void setBinder(Binder binder) {
        this.binder = binder;
        notifyDataSetChanged();
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reason, parent, false);
        return new ReasonHolder(row);
    }

    @Override
    public void onBindViewHolder(ReasonHolder holder, int position) {
        if (binder != null) {
            binder.bind((RadioButton) holder.itemView, items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ReasonHolder extends RecyclerView.ViewHolder {
        public ReasonHolder(View itemView) {
            super(itemView);
        }
    }
}
