/*
 * Calls through which the presenter updates the article list screen: header image and text,
 * articles, load-more availability, view state and refresh.
 */
package app.articles;

import android.graphics.drawable.Drawable;

import java.util.List;

import app.loading.ArticleListBaseView;
import app.model.Article;
import app.screens.ViewBase;

public interface ArticleListView extends ArticleListBaseView, ViewBase {
    void setHeaderImage(Drawable headerImage);

    void setHeaderText(String categoryLabel);

    void setLoadMoreEnabled(boolean loadingEnabled);

    void setViewState(int state);

    void showArticles(List<Article> articles);

    void refresh();
}
