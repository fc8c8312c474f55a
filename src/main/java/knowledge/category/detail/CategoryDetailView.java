/*
 * Operations the presenter uses to drive the category detail screen: switching the display state,
 * setting the header, and supplying articles and subcategories with a show more flag.
 */
package knowledge.category.detail;

import android.graphics.drawable.Drawable;

import java.util.List;

import args.ArticleListArgs;
import common.ContextView;
import model.Article;
import mvp.PresenterView;

public interface CategoryDetailView extends ContextView, PresenterView {
        // 0 loading, 1 content, 2 empty, 3 error
        void showState(int state);

        void setHeaderText(String category);

        void setHeaderImage(Drawable image);

        void setContent(List<Article> articles,
                        List<ArticleListArgs> categories, boolean showMore);
}
