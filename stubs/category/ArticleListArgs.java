// Stand-in (help-centre SDK, not served): a category of the home list, coloured by its place in the list.
package category;

import common.ViewFactory;
import model.DataCategory;

public class ArticleListArgs extends args.ArticleListArgs {
    public ArticleListArgs(DataCategory category, int articleLimit, int backgroundColor, ViewFactory viewFactory) {
        super(category, articleLimit, backgroundColor, viewFactory);
    }
}
