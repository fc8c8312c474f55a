// Stand-in (help-centre SDK, not served): one page of a category's articles and whether more pages exist.
package model;

import java.util.Collections;
import java.util.List;

public class ArticleGroup {
    public final List<Article> articles;
    public final boolean hasMore;
    /** Whether more pages exist online than this (cached) page shows. */
    public final boolean hasMoreOnline;

    public ArticleGroup(List<Article> articles, boolean hasMore, boolean hasMoreOnline) {
        this.articles = Collections.unmodifiableList(articles);
        this.hasMore = hasMore;
        this.hasMoreOnline = hasMoreOnline;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean hasMoreOnline() {
        return hasMoreOnline;
    }

    /** Whether every article of the category is in this group. */
    public boolean isLoaded() {
        return !hasMore && !hasMoreOnline && !articles.isEmpty();
    }
}
