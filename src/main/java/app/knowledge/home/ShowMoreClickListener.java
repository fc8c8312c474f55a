/*
 * Tap handler for a summary's show-more link: records the click, then asks the presenter to open
 * this listener's category, which CategoryAdapter takes from the header above the summary.
 */
package app.knowledge.home;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import category.ArticleListArgs;

public final class ShowMoreClickListener implements View.OnClickListener {
    public final ArticleListArgs category;
    public final CategorySummaryViewHolder summaryHolder;

    public ShowMoreClickListener(CategorySummaryViewHolder summaryHolder, ArticleListArgs category) {
        this.summaryHolder = summaryHolder;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        this.summaryHolder.presenter.openCategory(this.category);
    }
}
