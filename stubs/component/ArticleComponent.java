// Stand-in (part P4; the help-centre SDK, not served): the article component an article details request holds;
// app/article/ArticleDetailsResolver checks that its cache store is there before the deferred step.
package component;

import cache.CacheStore;

public class ArticleComponent {
    public final CacheStore store;

    public ArticleComponent(CacheStore store) {
        this.store = store;
    }
}
