// Stand-in (help-centre SDK, not served): the extra style sheet an article page gets from the app's formatter (delegate), if any.
package formatter;

import model.Article;

public class ContentFormatter {
    public final ContentFormatter delegate;

    public ContentFormatter(ContentFormatter delegate) {
        this.delegate = delegate;
    }

    public String format(Article article) {
        return delegate == null ? "" : delegate.format(article);
    }
}
