// Stand-in (help-centre SDK, not served): asks for the subcategories of one category (from the cache only when offline).
package query;

public final class CategoryQuery {
    public final String groupName, categoryName;
    public final boolean cacheOnly;

    public CategoryQuery(Builder builder) {
        this.groupName = builder.groupName;
        this.categoryName = builder.categoryName;
        this.cacheOnly = builder.cacheOnly;
    }

    public static final class Builder {
        public final String groupName, categoryName;
        public boolean cacheOnly;

        public Builder(String groupName, String categoryName) {
            this.groupName = groupName;
            this.categoryName = categoryName;
        }

        public Builder setEnabled(boolean cacheOnly) {
            this.cacheOnly = cacheOnly;
            return this;
        }
    }
}
