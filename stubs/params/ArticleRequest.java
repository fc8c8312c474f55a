// Stand-in (part P4; the help-centre SDK, not served): the parameters of an article list request: category
// (in its group), search text and query method (1 below, 2 above or below), order (1 ascending), page from 1
// and its size (app/article/ArticleListRequest); app/article/ArticleListMapper keeps it on the page it maps.
package params;

import options.Options;

public class ArticleRequest extends Options {
    public final String categoryGroup, category;
    public final CharSequence query;
    public final int queryMethod, sortOrder, pageNumber, pageSize;

    public ArticleRequest(Options.Builder<?> builder, String categoryGroup, String category, CharSequence query,
            int queryMethod, int sortOrder, int pageNumber, int pageSize) {
        super(builder);
        this.categoryGroup = categoryGroup;
        this.category = category;
        this.query = query;
        this.queryMethod = queryMethod;
        this.sortOrder = sortOrder;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
