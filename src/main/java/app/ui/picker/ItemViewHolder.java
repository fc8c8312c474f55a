/*
 * RecyclerView holder with no state of its own beyond the item view.
 */
package app.ui.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
