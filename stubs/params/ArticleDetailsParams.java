// Stand-in (part P4; the help-centre SDK, not served): the parameters of an article details request: the
// article's id and whether its answer waits on the deferred step (app/article/ArticleDetailsRequest,
// ArticleDetailsResolver).
package params;

import options.Options;

public class ArticleDetailsParams extends Options {
    public final String articleId;
    public final boolean deferred;

    public ArticleDetailsParams(Options.Builder<?> builder, String articleId, boolean deferred) {
        super(builder);
        this.articleId = articleId;
        this.deferred = deferred;
    }
}
