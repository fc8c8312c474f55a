// Stand-in (help-centre SDK, not served): the extra script an article page gets from the app's formatter (delegate), if any.
package formatter;

import model.Article;

public class FooterFormatter {
    public final FooterFormatter delegate;

    public FooterFormatter(FooterFormatter delegate) {
        this.delegate = delegate;
    }

    public String format(Article article) {
        return delegate == null ? "" : delegate.format(article);
    }
}
