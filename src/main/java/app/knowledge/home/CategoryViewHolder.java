/*
 * Holds a category header's name, icon and dropdown arrow, and keeps the arrow's pivot at its
 * centre so rotations set by CategoryAdapter and HomeFragment turn it in place.
 */
package app.knowledge.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryPresenter presenter;

    public final TextView nameView;
    public final ImageView imageView;
    public final ImageView dropdownIcon;

    public CategoryViewHolder(View view, CategoryPresenter presenter) {
        super(view);
        this.presenter = presenter;
        this.nameView = (TextView) super.itemView.findViewById(R.id.knowledge_category_name);
        this.imageView = (ImageView) super.itemView.findViewById(R.id.knowledge_category_image);
        this.dropdownIcon = (ImageView) super.itemView.findViewById(R.id.knowledge_icon_dropdown);
        this.dropdownIcon.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Recomputed on each layout because the size is only known then; halving is
                // integer division, so a 25-pixel-wide arrow pivots at 12.
                CategoryViewHolder.this.dropdownIcon.setPivotX((float) ((right - left) / 2));
                CategoryViewHolder.this.dropdownIcon.setPivotY((float) ((bottom - top) / 2));
            }
        });
    }
}
