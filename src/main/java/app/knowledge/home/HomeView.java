/*
 * Screen operations the presenter calls: replace the category list, collapse or expand one
 * category's summary row, and switch the visible state.
 */
package app.knowledge.home;

import java.util.List;

import base.BaseView;
import category.ArticleListArgs;
import model.ArticleGroup;

public interface HomeView extends BaseView {
    void showCategories(List<ArticleListArgs> categories);

    void hideCategory(ArticleListArgs category);

    void showExpandedCategory(ArticleListArgs category, ArticleGroup group);

    void showState(int state);
}
