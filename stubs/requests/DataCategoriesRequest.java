// Stand-in (help-centre SDK, not served): asks for the categories under a group's root category (from the cache only when offline).
package requests;

public final class DataCategoriesRequest {
    public final String groupName, rootName;
    public final boolean cacheOnly;

    public DataCategoriesRequest(Builder builder) {
        this.groupName = builder.groupName;
        this.rootName = builder.rootName;
        this.cacheOnly = builder.cacheOnly;
    }

    public static final class Builder {
        public final String groupName, rootName;
        public boolean cacheOnly;

        public Builder(String groupName, String rootName) {
            this.groupName = groupName;
            this.rootName = rootName;
        }

        public Builder setEnabled(boolean cacheOnly) {
            this.cacheOnly = cacheOnly;
            return this;
        }
    }
}
