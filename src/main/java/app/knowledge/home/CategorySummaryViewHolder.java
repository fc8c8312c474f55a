/*
 * Holds the views of one summary row: the empty placeholder, the linear container that binding
 * fills with article rows, and the show-more link, plus the inflater and presenter that
 * CategoryAdapter uses to build rows and click listeners.
 */
package app.knowledge.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;

public final class CategorySummaryViewHolder extends RecyclerView.ViewHolder {
    public final LayoutInflater inflater;
    public final View emptyView;
    public final LinearLayout articleList;
    public final View showMoreContainer;
    public final CategoryPresenter presenter;

    public CategorySummaryViewHolder(View view, LayoutInflater inflater, CategoryPresenter presenter) {
        super(view);
        this.emptyView = view.findViewById(R.id.knowledge_empty_category);
        this.articleList = (LinearLayout) view.findViewById(R.id.knowledge_category_article_summary_list);
        this.showMoreContainer = view.findViewById(R.id.knowledge_category_show_more_container);
        this.inflater = inflater;
        this.presenter = presenter;
    }
}
