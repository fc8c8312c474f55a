// Stand-in (part P4; the help-centre SDK's cache operations, not served): loading and saving an article's
// details and a page of articles in the CacheStore (app/article/ArticleListRequest, ArticleDetailsRequest).
package cache;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import model.ArticleDetails;
import model.ArticleGroup;
import params.ArticleDetailsParams;
import params.ArticleRequest;

public final class ArticleCacheOps {
    private ArticleCacheOps() {
    }

    static String detailsKey(String articleId) {
        return "article/" + articleId;
    }

    /** A page is kept under everything that picks it: category, search text, order, method, page and size. */
    static String pageKey(ArticleRequest r) {
        return "articles/" + r.categoryGroup + "/" + r.category + "/" + r.query + "/" + r.sortOrder + "/"
                + r.queryMethod + "/" + r.pageNumber + "/" + r.pageSize;
    }

    public static final class LoadDetails implements Function<Map<String, Object>, ArticleDetails> {
        public final ArticleDetailsParams params;

        public LoadDetails(ArticleDetailsParams params) {
            this.params = params;
        }

        @Override
        public ArticleDetails apply(Map<String, Object> database) {
            return (ArticleDetails) database.get(detailsKey(params.articleId));
        }
    }

    public static final class SaveDetails implements Consumer<Map<String, Object>> {
        public final ArticleDetails details;

        public SaveDetails(ArticleDetails details) {
            this.details = details;
        }

        @Override
        public void accept(Map<String, Object> database) {
            database.put(detailsKey(details.id), details);
        }
    }

    public static final class LoadArticles implements Function<Map<String, Object>, ArticleGroup> {
        public final ArticleRequest request;

        public LoadArticles(ArticleRequest request) {
            this.request = request;
        }

        @Override
        public ArticleGroup apply(Map<String, Object> database) {
            return (ArticleGroup) database.get(pageKey(request));
        }
    }

    public static final class SaveArticles implements Consumer<Map<String, Object>> {
        public final ArticleRequest request;
        public final ArticleGroup articles;

        public SaveArticles(ArticleRequest request, ArticleGroup articles) {
            this.request = request;
            this.articles = articles;
        }

        @Override
        public void accept(Map<String, Object> database) {
            database.put(pageKey(request), articles);
        }
    }
}
