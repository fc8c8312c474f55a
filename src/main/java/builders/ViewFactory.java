// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge UI's drawables (the home list's article icons).
package builders;

import android.content.Context;
import android.graphics.drawable.Drawable;

import content.Article;

public class ViewFactory extends common.ViewFactory {
    public Drawable createArticleIcon(Context context, Article article) {
        return getArticleIcon(context, article);
    }
}
