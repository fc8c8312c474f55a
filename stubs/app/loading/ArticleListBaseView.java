// Stand-in (help-centre SDK, not served): the article list scene's view as its presenter's loads see it.
package app.loading;

import android.content.Context;

public interface ArticleListBaseView {
    Context getContext();

    /** The tree's article list view shows no placeholder, so it ignores this. */
    default void setPlaceholder(Object placeholder) {
    }
}
