/*
 * Contract between the home views and their presenter: navigation to search, articles and
 * categories, plus expansion state, article icons and connectivity that the rows query while
 * binding.
 */
package app.knowledge.home;

import android.graphics.drawable.Drawable;

import category.ArticleListArgs;
import model.Article;
import presenter.Presenter;

public interface CategoryPresenter extends Presenter<HomeView> {
    void openSearch();

    void openArticle(Article article);

    void openCategory(ArticleListArgs category);

    Drawable articleIcon(Article article);

    boolean isExpanded(ArticleListArgs category);

    void toggleCategory(ArticleListArgs category);

    boolean isOnline();

    void close();
}
