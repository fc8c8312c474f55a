// Stand-in (help-centre SDK, not served): the drawables of the knowledge scenes: article and category icons.
package common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import articles.ArticleListArgs;
import content.Article;

public class ViewFactory {
    public Drawable getArticleIcon(Context context, Article article) {
        return null;
    }

    public Drawable getCategoryIcon(Context context, ArticleListArgs category) {
        return new ColorDrawable(category.backgroundColor);
    }

    public Drawable getCategoryImage(Context context, ArticleListArgs category) {
        return null;
    }
}
