// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// article detail scene's presenter: the article opened and its details, loaded from the
// help-centre server when the scene is entered (shown by ArticleDetailView).
package articledetail;

import app.analytics5.Analytics;
import config.ClientConfig;
import content.Article;
import knowledge.ui.KnowledgeManager;
import logging.LoggerFactory;
import model.ArticleDetails;
import promise.Promise;
import presenter.Presenter;
import request.ArticleRequest;
import service.ArticleService;
import tos.di.Logger2;

public final class ArticleDetailPresenter implements Presenter<Object> {
    public static final Logger2 logger = LoggerFactory.getLogger(ArticleDetailPresenter.class);

    /** Loads an article's details (its fields) by id, from the cache only when offline. */
    public static final class ArticleDetailLoader {
        public Promise<ArticleDetails> load(KnowledgeManager host, Article article, boolean offline) {
            ArticleService service = new ArticleService(host.userSession, new ClientConfig(host.userSession.communityUrl));
            return service.load(new ArticleRequest(new ArticleRequest.Builder(article.getId()).setOffline(offline)));
        }
    }

    public static final class ArticleDetailModel {
        public final KnowledgeManager host;
        public final Article article;
        public final ArticleDetailLoader loader;

        public ArticleDetailModel(KnowledgeManager host, Article article, ArticleDetailLoader loader) {
            this.host = host;
            this.article = article;
            this.loader = loader;
        }
    }

    public final ArticleDetailModel model;
    public Promise<ArticleDetails> details;

    public ArticleDetailPresenter(ArticleDetailModel model) {
        this.model = model;
    }

    @Override
    public void onEnter() {
        Analytics.track("KNOWLEDGE_UI_USER_SELECT_ARTICLE_DETAILS", "KNOWLEDGE_UI_DATA_ARTICLE_ID", model.article.getId(),
                "KNOWLEDGE_UI_DATA_ARTICLE_TITLE", model.article.getTitle());
        details = model.loader.load(model.host, model.article, false);
        details.subscribe((promise, value) -> Analytics.track("KNOWLEDGE_UI_RESPONSE_LOADED_ARTICLE_DETAIL_VIEW",
                "KNOWLEDGE_UI_DATA_ARTICLE_ID", model.article.getId()));
    }

    @Override
    public void onDestroy() {
        if (details != null) details.cancel();
    }
}
