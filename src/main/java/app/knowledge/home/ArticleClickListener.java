/*
 * Click handler for one article row in a category summary: records the click through the analytics
 * capture call, then asks the summary holder's presenter to open that article.
 */
package app.knowledge.home;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import model.Article;

public final class ArticleClickListener implements View.OnClickListener {
    public final Article article;
    public final CategorySummaryViewHolder summaryHolder;

    public ArticleClickListener(CategorySummaryViewHolder summaryHolder, Article article) {
        this.summaryHolder = summaryHolder;
        this.article = article;
    }

    @Override
    public void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        this.summaryHolder.presenter.openArticle(this.article);
    }
}
