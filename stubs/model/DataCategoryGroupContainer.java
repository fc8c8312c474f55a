// Stand-in (help-centre SDK, not served): the category groups the session holds.
package model;

import java.util.List;

public class DataCategoryGroupContainer {
    private final List<DataCategoryGroup> groups;

    public DataCategoryGroupContainer(List<DataCategoryGroup> groups) {
        this.groups = groups;
    }

    public List<DataCategoryGroup> getGroups() {
        return groups;
    }
}
