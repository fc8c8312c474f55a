package app.ui.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a selector row view; it adds no behaviour.
 */
public final class SelectorViewHolder extends RecyclerView.ViewHolder {
    public SelectorViewHolder(View view) {
        super(view);
    }
}
