// Stand-in (help-centre SDK, not served): asks for one page of a category's articles (from the cache only when offline).
package requests;

import model.ArticleGroup;
import promise.Promise;
import session.UserSession;

public final class ArticleListRequest {
    public static final class Builder {
        public boolean cacheOnly;
        public String groupName, categoryName;
        /** The page number, from 1. */
        public int limit = 1;
        public int pageSize = 10;

        public Builder setEnabled(boolean cacheOnly) {
            this.cacheOnly = cacheOnly;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Promise<ArticleGroup> submit(UserSession session) {
            return session.fetchArticles(groupName, categoryName, limit, pageSize, cacheOnly);
        }
    }
}
