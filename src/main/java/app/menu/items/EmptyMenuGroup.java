/*
 * Menu group with no articles, no subgroups and no selection; getArticles returns the same
 * immutable empty list on each call.
 */
package app.menu.items;

import java.util.Collections;
import java.util.List;

import menu.Article;
import menu.ArticleGroup;

public final class EmptyMenuGroup implements ArticleGroup {
    public final List<Article> articles = Collections.emptyList();

    @Override
    public final List<Article> getArticles() {
        return articles;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final boolean hasSubGroups() {
        return false;
    }
}
