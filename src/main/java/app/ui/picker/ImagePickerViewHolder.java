/*
 * Plain RecyclerView holder storing the item view, with no extra fields.
 */
package app.ui.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImagePickerViewHolder extends RecyclerView.ViewHolder {
    public ImagePickerViewHolder(View view) {
        super(view);
    }
}
