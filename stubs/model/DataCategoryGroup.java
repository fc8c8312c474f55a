// Stand-in (help-centre SDK, not served): a data category group (name, label and its top categories).
package model;

import java.util.List;

public class DataCategoryGroup {
    public final String name, label;
    public final List<DataCategory> topCategories;

    public DataCategoryGroup(String name, String label, List<DataCategory> topCategories) {
        this.name = name;
        this.label = label;
        this.topCategories = topCategories;
    }

    public String getName() {
        return name;
    }
}
