// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java):
// where an article page's links go: another help-centre article opens in the article scene, any
// other link in the browser; a link that cannot be opened puts the page in its error state.
package navigation;

import android.content.Intent;
import android.net.Uri;

import com.salesforce.android.knowledge.ui.ArticleWebView;

import articledetail.ArticleDetailView;
import knowledge.ui.KnowledgeManager;
import log.Logger;
import logging.LoggerFactory;
import model.ArticleDetails;

public final class ArticleNavigator implements ArticleWebView.OnLinkSelectedListener {
    public static final Logger LOG = LoggerFactory.getLogger(ArticleNavigator.class);

    public final class Router {
        public void showArticle(ArticleDetails details) {
            manager.sceneStack.openArticleDetail(details);
        }

        public void openUri(Uri uri) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public final KnowledgeManager manager;
    public final ArticleDetailView view;
    public final Router router = new Router();

    public ArticleNavigator(KnowledgeManager manager, ArticleDetailView view) {
        this.manager = manager;
        this.view = view;
    }

    public void setState(int state) {
        view.showState(state);
    }
}
