/*
 * Callbacks that the category detail holders and fragment invoke to open an article, a subcategory
 * or the full list, and to supply article icons.
 */
package knowledge.category.detail;

import android.graphics.drawable.Drawable;

import args.ArticleListArgs;
import model.Article;
import mvp.Presenter;

public interface CategoryDetailListener extends Presenter<CategoryDetailView> {

        void openArticle(Article article);

        void showMore();

        Drawable getArticleIcon(Article article);

        void openCategory(ArticleListArgs args);
}
