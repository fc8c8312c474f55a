// Stand-in (help-centre SDK, not served): a category of the category detail scene.
package args;

import common.ViewFactory;
import model.DataCategory;

public class ArticleListArgs extends articles.ArticleListArgs {
    public ArticleListArgs(DataCategory category, int articleLimit, ViewFactory viewFactory) {
        super(category, articleLimit, 0, viewFactory);
    }

    public ArticleListArgs(DataCategory category, int articleLimit, int backgroundColor, ViewFactory viewFactory) {
        super(category, articleLimit, backgroundColor, viewFactory);
    }
}
