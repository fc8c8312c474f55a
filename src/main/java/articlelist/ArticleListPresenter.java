// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// article list scene's presenter: a category's article pages, loaded from the help-centre server
// and shown in the tree's article list view (app.articles.ArticleListFragmentView), the next page
// when the list is scrolled to its end.
package articlelist;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import app.analytics5.Analytics;
import app.articles.ArticleListController;
import app.articles.ArticleListView;
import app.model.Article;
import articles.ArticleListArgs;
import knowledge.ui.KnowledgeManager;
import model.ArticleGroup;
import presenter.Presenter;
import promise.Promise;
import util.NetworkUtils;

public final class ArticleListPresenter implements Presenter<Object>, ArticleListController {
    public final KnowledgeManager host;
    public final ArticleListArgs category;
    public final List<Article> articles = new ArrayList<>();
    public int page;
    public boolean hasMore = true;
    public boolean failed;
    public Promise<ArticleGroup> loading;
    public ArticleListView view;

    public ArticleListPresenter(KnowledgeManager host, ArticleListArgs category) {
        this.host = host;
        this.category = category;
    }

    @Override
    public void onEnter() {
        Analytics.track("KNOWLEDGE_UI_USER_SELECT_ARTICLE_LIST", "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", category.label,
                "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category.name);
        load();
    }

    /** Loads the next page, unless one is loading or none is left. */
    void load() {
        if (!hasMore || (loading != null && loading.isPending())) return;
        boolean offline = view != null && !NetworkUtils.isOnline(view.getContext());
        loading = host.userSession.fetchArticles(host.settings.categoryGroup, category.name, page + 1, category.articleLimit, offline);
        loading.subscribe((promise, group) -> {
            page++;
            for (model.Article a : group.getArticles()) articles.add(Article.of(a));
            hasMore = group.hasMore();
            if (page > 1) Analytics.track("KNOWLEDGE_UI_RESPONSE_LOADED_MORE_ARTICLES", "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category.name);
            else Analytics.track("KNOWLEDGE_UI_RESPONSE_LOADED_ARTICLE_LIST_VIEW", "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category.name);
        });
        loading.onComplete(promise -> updateView());
        loading.onError(e -> {
            failed = true;
            updateView();
        });
    }

    @Override
    public void loadMore() {
        Analytics.track("KNOWLEDGE_UI_USER_SHOW_MORE_ARTICLES", "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", category.label,
                "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category.name);
        load();
    }

    /** 1: articles, 2: none, 3: error (while loading the first page nothing changes). */
    void updateView() {
        if (view == null) return;
        view.showArticles(articles);
        view.setLoadMoreEnabled(hasMore && !articles.isEmpty());
        view.refresh();
        if (!articles.isEmpty()) view.setViewState(1);
        else if (failed) view.setViewState(3);
        else if (loading != null && !loading.isPending()) view.setViewState(2);
    }

    @Override
    public void attach(Object object) {
        view = (ArticleListView) object;
        view.setHeaderText(category.label);
        Drawable image = category.getImage(view.getContext());
        if (image != null) view.setHeaderImage(image);
        updateView();
    }

    @Override
    public void detach(Object object) {
        if (object == view) view = null;
    }

    @Override
    public void onBackSelected() {
        host.sceneStack.goBack();
    }

    @Override
    public Drawable getArticleDrawable(Article article) {
        return view == null ? null : host.viewFactory.createArticleIcon(view.getContext(), article);
    }

    @Override
    public void onArticleClicked(Article article) {
        host.sceneStack.openArticleDetail(article);
    }

    @Override
    public void onDestroy() {
        if (loading != null) loading.cancel();
    }
}
