/*
 * RecyclerView holder that keeps the given item view and adds nothing else.
 */
package app.ui.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FilePickerViewHolder extends RecyclerView.ViewHolder {
    public FilePickerViewHolder(View view) {
        super(view);
    }
}
