// Stand-in (part P4; the help-centre SDK's cache operations, not served): links a category to the articles
// fetched for it in the CacheStore (app/article/ArticleListRequest).
package cache;

import java.util.Map;
import java.util.function.Consumer;

import model.ArticleGroup;

public final class CategoryCacheOps {
    private CategoryCacheOps() {
    }

    public static final class SaveCategoryArticles implements Consumer<Map<String, Object>> {
        public final String category;
        public final ArticleGroup articles;

        public SaveCategoryArticles(String category, ArticleGroup articles) {
            this.category = category;
            this.articles = articles;
        }

        @Override
        public void accept(Map<String, Object> database) {
            database.put("category/" + category + "/articles", articles);
        }
    }
}
