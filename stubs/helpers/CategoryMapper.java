// Stand-in (help-centre SDK, not served): maps the home categories to their list rows, each shaded by its position.
package helpers;

import java.util.ArrayList;
import java.util.List;

import category.ArticleListArgs;
import category.ColorShader;
import common.ViewFactory;
import model.DataCategory;

public final class CategoryMapper {
    /** Articles a category's list page holds. */
    public static final int ARTICLE_LIMIT = 10;

    private CategoryMapper() {
    }

    public static List<ArticleListArgs> toCategories(List<DataCategory> categories, ColorShader shader, ViewFactory viewFactory) {
        ArrayList<ArticleListArgs> rows = new ArrayList<>(categories.size());
        for (int i = 0; i < categories.size(); i++) {
            int color = shader == null ? 0 : shader.shadeColor(i);
            rows.add(new ArticleListArgs(categories.get(i), ARTICLE_LIMIT, color, viewFactory));
        }
        return rows;
    }
}
