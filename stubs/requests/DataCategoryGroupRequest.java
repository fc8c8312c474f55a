// Stand-in (help-centre SDK, not served): asks for one data category group by name (from the cache only when offline).
package requests;

public final class DataCategoryGroupRequest {
    public final String groupName;
    public final boolean cacheOnly;

    public DataCategoryGroupRequest(Builder builder) {
        this.groupName = builder.groupName;
        this.cacheOnly = builder.cacheOnly;
    }

    public static final class Builder {
        public final String groupName;
        public boolean cacheOnly;

        public Builder(String groupName) {
            this.groupName = groupName;
        }

        public Builder setEnabled(boolean cacheOnly) {
            this.cacheOnly = cacheOnly;
            return this;
        }
    }
}
