// Stand-in (help-centre SDK, not served): a category as the scenes show it: name, label, how many subcategories it has, its
// colour and the article page size of its lists.
package articles;

import android.content.Context;
import android.graphics.drawable.Drawable;

import common.ViewFactory;
import model.DataCategory;

public class ArticleListArgs {
    public final String name, label;
    /** Subcategories: a category with any opens its detail scene, else its article list. */
    public final int count, childCount;
    public final int articleLimit;
    public final int backgroundColor;
    public final ViewFactory viewFactory;

    public ArticleListArgs(DataCategory category, int articleLimit, int backgroundColor, ViewFactory viewFactory) {
        this.name = category.getName();
        this.label = category.getLabel();
        this.count = this.childCount = category.getChildCategories().size();
        this.articleLimit = articleLimit;
        this.backgroundColor = backgroundColor;
        this.viewFactory = viewFactory;
    }

    public Drawable getIcon(Context context) {
        return viewFactory.getCategoryIcon(context, this);
    }

    /** The header image of the category's scenes; none unless the view factory has one. */
    public Drawable getImage(Context context) {
        return viewFactory.getCategoryImage(context, this);
    }

    public Drawable loadDrawable(Context context) {
        return getImage(context);
    }
}
