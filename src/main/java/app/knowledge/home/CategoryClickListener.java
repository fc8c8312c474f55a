/*
 * Handles a tap on a category header: asks the presenter to toggle that category, then sets the
 * dropdown arrow's accessibility description to match the resulting state.
 */
package app.knowledge.home;

import android.content.Context;
import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletor.hyrecarandroid.R;

import category.ArticleListArgs;

public final class CategoryClickListener implements View.OnClickListener {
    public final ArticleListArgs category;
    public final Context context;
    public final CategoryViewHolder holder;

    public CategoryClickListener(CategoryViewHolder holder, ArticleListArgs category, Context context) {
        this.holder = holder;
        this.category = category;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        this.holder.presenter.toggleCategory(this.category);
        // Read after the toggle, so opening a category gives the expanded text and collapsing it
        // gives the expand prompt.
        if (this.holder.presenter.isExpanded(this.category)) {
            this.holder.dropdownIcon.setContentDescription(this.context.getString(R.string.knowledge_home_expanded));
        } else {
            this.holder.dropdownIcon.setContentDescription(this.context.getString(R.string.knowledge_home_expand));
        }

    }
}
