// Stand-in (help-centre SDK, not served): makes a data category (with its children) from the
// server's category data.
package impl;

import java.util.ArrayList;
import java.util.List;

import model.DataCategory;
import response.DataCategoryGroupsResponse;

public final class DataCategoryFactory {
    private DataCategoryFactory() {
    }

    /** parent: the category it sits under, or null for a top category. */
    public static DataCategory create(DataCategoryGroupsResponse.CategoryData data, DataCategory parent) {
        List<DataCategory> children = new ArrayList<>();
        DataCategory category = new DataCategory(data.name, data.label, children);
        for (DataCategoryGroupsResponse.CategoryData child : data.childCategories) children.add(create(child, category));
        return category;
    }
}
