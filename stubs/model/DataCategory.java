// Stand-in (help-centre SDK, not served): a data category of a category group, with its child categories.
package model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataCategory {
    public final String name, label;
    public final List<DataCategory> children;

    public DataCategory(String name, String label, List<DataCategory> children) {
        this.name = name;
        this.label = label;
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public List<DataCategory> getChildCategories() {
        return children;
    }

    public static DataCategory fromJson(JSONObject json) {
        List<DataCategory> children = new ArrayList<>();
        JSONArray array = json.optJSONArray("childCategories");
        for (int i = 0; array != null && i < array.length(); i++) children.add(fromJson(array.optJSONObject(i)));
        return new DataCategory(json.optString("name"), json.optString("label"), children);
    }
}
