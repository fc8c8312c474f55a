// Stand-in (help-centre SDK, not served): asks for one page of a category's articles (from the cache only when offline).
package query;

import model.ArticleGroup;
import promise.Promise;
import session.UserSession;

public final class ArticleQuery {
    public static final class Builder {
        public boolean cacheOnly;
        public String categoryGroup, categoryName;
        public int page = 1;
        public int pageSize = 10;
        /** 1: ascending, anything else descending. */
        public int sortOrder = 1;

        public Builder setEnabled(boolean cacheOnly) {
            this.cacheOnly = cacheOnly;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Promise<ArticleGroup> fetch(UserSession session) {
            return session.fetchArticles(categoryGroup, categoryName, page, pageSize, cacheOnly, sortOrder);
        }
    }
}
