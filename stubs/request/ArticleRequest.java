// Stand-in (help-centre SDK, not served): asks for one article by id (from the cache only when offline).
package request;

public final class ArticleRequest {
    public final String articleId;
    public final boolean offline;

    public ArticleRequest(Builder builder) {
        this.articleId = builder.articleId;
        this.offline = builder.offline;
    }

    public static class Builder {
        public final String articleId;
        public boolean offline;

        public Builder(String articleId) {
            this.articleId = articleId;
        }

        public Builder setOffline(boolean offline) {
            this.offline = offline;
            return this;
        }
    }
}
