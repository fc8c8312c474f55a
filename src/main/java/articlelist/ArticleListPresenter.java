// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// article list scene's presenter: a category's article pages, loaded from the help-centre server.
package articlelist;

import java.util.ArrayList;
import java.util.List;

import app.analytics5.Analytics;
import articles.ArticleListArgs;
import knowledge.ui.KnowledgeManager;
import model.Article;
import model.ArticleGroup;
import presenter.Presenter;
import promise.Promise;

public final class ArticleListPresenter implements Presenter<Object> {
    public final KnowledgeManager host;
    public final ArticleListArgs category;
    public final List<Article> articles = new ArrayList<>();
    public int page;
    public boolean hasMore = true;
    public Promise<ArticleGroup> loading;

    public ArticleListPresenter(KnowledgeManager host, ArticleListArgs category) {
        this.host = host;
        this.category = category;
    }

    @Override
    public void onEnter() {
        Analytics.track("KNOWLEDGE_UI_USER_SELECT_ARTICLE_LIST", "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", category.label,
                "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category.name);
        loadMore();
    }

    /** Loads the next page, unless one is loading or none is left. */
    public void loadMore() {
        if (!hasMore || (loading != null && loading.isPending())) return;
        loading = host.userSession.fetchArticles(host.settings.categoryGroup, category.name, page + 1, category.articleLimit, false);
        loading.subscribe((promise, group) -> {
            page++;
            articles.addAll(group.getArticles());
            hasMore = group.hasMore();
        });
    }

    @Override
    public void onDestroy() {
        if (loading != null) loading.cancel();
    }
}
