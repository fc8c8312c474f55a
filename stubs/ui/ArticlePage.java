// Stand-in (part P4; the help-centre SDK, not served): a fetched page of articles (app/article/ArticleListMapper),
// the article group the list caches (more pages, here and online, when the paging has a next page), with the
// request it answers and whether it came from the cache.
package ui;

import java.util.List;

import model.Article;
import model.ArticleGroup;
import params.ArticleRequest;

public class ArticlePage extends ArticleGroup {
    public final ArticleRequest request;
    public final boolean cached;
    public final Paging paging;

    public ArticlePage(ArticleRequest request, List<Article> articles, boolean cached, Paging paging) {
        super(articles, paging.hasNext, paging.hasNext);
        this.request = request;
        this.cached = cached;
        this.paging = paging;
    }

    public static class Paging {
        public final boolean hasNext;

        public Paging(boolean hasNext) {
            this.hasNext = hasNext;
        }
    }
}
