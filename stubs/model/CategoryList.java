// Stand-in (help-centre SDK, not served): the subcategories of one category.
package model;

import java.util.Collection;

public class CategoryList {
    public final DataCategory parent;

    public CategoryList(DataCategory parent) {
        this.parent = parent;
    }

    public Collection<DataCategory> getCategories() {
        return parent.getChildCategories();
    }
}
