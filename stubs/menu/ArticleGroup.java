// Stand-in (help-centre SDK, not served): a menu group of articles: its articles, whether the group itself can be
// picked, and whether it holds groups below it.
package menu;

import java.util.List;

public interface ArticleGroup {
    List<Article> getArticles();

    boolean isSelectable();

    boolean hasSubGroups();
}
