// Stand-in (help-centre SDK, not served): the child categories of a group's root category, for the home list.
package model;

import java.util.List;

public class CategoriesResult {
    public final DataCategory root;

    public CategoriesResult(DataCategory root) {
        this.root = root;
    }

    public List<DataCategory> getCategories() {
        return root.getChildCategories();
    }
}
