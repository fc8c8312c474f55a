/*
 * Presenter contract for the article list, adding loadMore.
 */
package app.articles;

import app.screens.PresenterBase;

public interface ArticleListController extends PresenterBase<ArticleListView>, ArticleListAdapter.ArticleListener {
    void loadMore();
}
