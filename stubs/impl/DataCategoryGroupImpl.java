// Stand-in (help-centre SDK, not served): a data category group made from the server's answer.
package impl;

import java.util.List;

import model.DataCategory;
import model.DataCategoryGroup;

public class DataCategoryGroupImpl extends DataCategoryGroup {
    public DataCategoryGroupImpl(String name, String label, List<DataCategory> topCategories) {
        super(name, label, topCategories);
    }
}
