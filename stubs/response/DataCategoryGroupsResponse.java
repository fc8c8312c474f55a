// Stand-in (help-centre SDK, not served): the knowledge API's answer to dataCategoryGroups: each
// group with its top categories (and theirs, when asked for all levels).
package response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataCategoryGroupsResponse {
    public static class CategoryData {
        public final String name, label;
        public final List<CategoryData> childCategories;

        CategoryData(JSONObject json) {
            name = json.optString("name");
            label = json.optString("label");
            childCategories = new ArrayList<>();
            JSONArray array = json.optJSONArray("childCategories");
            for (int i = 0; array != null && i < array.length(); i++) childCategories.add(new CategoryData(array.optJSONObject(i)));
        }
    }

    public static class GroupData {
        private final String name, label;
        private final List<CategoryData> categories = new ArrayList<>();

        GroupData(JSONObject json) {
            name = json.optString("name");
            label = json.optString("label");
            JSONArray array = json.optJSONArray("topCategories");
            for (int i = 0; array != null && i < array.length(); i++) categories.add(new CategoryData(array.optJSONObject(i)));
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public List<CategoryData> getCategories() {
            return categories;
        }
    }

    private final List<GroupData> groups = new ArrayList<>();

    public DataCategoryGroupsResponse(JSONObject json) {
        JSONArray array = json.optJSONArray("categoryGroups");
        for (int i = 0; array != null && i < array.length(); i++) groups.add(new GroupData(array.optJSONObject(i)));
    }

    public List<GroupData> getGroups() {
        return groups;
    }
}
