/*
 * Loads a category's articles page by page and feeds them to an attached ArticleListView. Each
 * page is fetched by an ArticlePageLoader, a PromiseTask whose callbacks merge results into the
 * shared articles list, update hasMorePages and the footer, and recompute the view state through
 * updateLoadingState. attach pushes the current state into a new view and detach drops it;
 * callbacks skip view updates while no view is attached. loadMore remembers one request while a
 * page is pending, and onComplete replays it.
 */
package app.articles;

import app.analytics5.Analytics;
import articles.ArticleListArgs;
import com.google.common.base.Preconditions;
import knowledge.ui.KnowledgeManager;
import app.loading.ArticleListBaseView;
import base.PromiseTask;
import app.model.Article;
import model.ArticleGroup;
import promise.Promise;
import query.ArticleQuery;
import util.NetworkUtils;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class ArticleListPresenter implements ArticleListController {
    public final ArticleListArgs categoryInfo;
    /**
     * The same list object is passed to the view in showArticles, so onSuccess and onDestroy
     * change it in place.
     */
    public ArrayList<Article> articles = new ArrayList<>();
    public final KnowledgeManager hostRouter;
    public boolean hasMorePages;
    /**
     * Set when loadMore arrives while a page is pending; only one extra request is remembered.
     */
    public boolean loadMorePending;
    /**
     * Page numbers start at 1: the initial loader fetches page 1, and each loadMore fetches the
     * next.
     */
    public int page = 1;
    public ArticlePageLoader currentLoader = new ArticlePageLoader(1);
    public ArticleListView view;

    @Override
    public void onStart() {
        this.hostRouter.sceneStack.start();
    }

    @Override
    public void onStop() {
        this.hostRouter.sceneStack.stop();
    }

    @Override
    public void attach(Object object) {
        ArticleListView view = (ArticleListView) object;
        this.view = view;
        view.setHeaderImage(this.categoryInfo.loadDrawable(view.getContext()));
        view.setHeaderText(this.categoryInfo.label);
        view.showArticles(this.articles);
        view.setLoadMoreEnabled(this.hasMorePages);
        view.setPlaceholder(this.hostRouter.sceneStack.getPlaceholder());
        this.currentLoader.start();
        // A loader that is already done reports nothing more, so a new view gets its state here.
        if (this.currentLoader.isDone()) {
            updateLoadingState();
        }
    }

    @Override
    public void detach(Object object) {
        ArticleListView views = (ArticleListView) object;
        // Only the currently attached view is cleared, so a late detach from a previous view
        // leaves a newer one in place.
        if (views == this.view) {
            this.view = null;
        }
    }

    @Override
    public void onDestroy() {
        this.currentLoader.cancel();
        // Clearing the list the adapter shares, then refreshing, empties any view that is still
        // attached.
        this.articles.clear();
        ArticleListView articleListView = this.view;
        if (articleListView != null) {
            articleListView.refresh();
        }
    }

    public ArticleListPresenter(KnowledgeManager hostRouter, ArticleListArgs category) {
        this.hostRouter = hostRouter;
        this.categoryInfo = category;
    }

    @Override
    public Drawable getArticleDrawable(Article article) {
        ArticleListBaseView view = this.view;
        if (view != null) {
            return this.hostRouter.viewFactory.createArticleIcon(view.getContext(), article);
        }
        // With no attached view there is no Context for the icon, so the adapter gets null.
        return null;
    }

    @Override
    public void onArticleClicked(Article article) {
        this.hostRouter.sceneStack.openArticleDetail(article);
    }

    @Override
    public void loadMore() {
        Promise<?> previousPromise = this.currentLoader.promise;
        // A pending page blocks new requests, and the flag makes onComplete call loadMore again.
        // For example, two scroll triggers during page 2's fetch set the flag once, so only page 3
        // follows.
        if (previousPromise != null && previousPromise.isPending()) {
            this.loadMorePending = true;
            return;
        }
        ArticleListArgs category = this.categoryInfo;
        Analytics.logEvent("KNOWLEDGE_UI_USER_SHOW_MORE_ARTICLES", "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", category.label, "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category.name);
        this.page++;
        ArticlePageLoader articlePageLoader = new ArticlePageLoader(this.page);
        this.currentLoader = articlePageLoader;
        articlePageLoader.start();
    }

    @Override
    public void trackArticleSelect() {
        ArticleListArgs category = this.categoryInfo;
        Analytics.logEvent("KNOWLEDGE_UI_USER_SELECT_ARTICLE_LIST", "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", category.label, "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category.name);
    }

    public void updateLoadingState() {
        ArticleListView view = this.view;
        if (view == null) {
            return;
        }
        boolean failed = this.currentLoader.promise.isFailed();
        boolean empty = this.articles.isEmpty();
        // Precedence: a failed load first, then empty, then 1 for the list.
        if (failed) {
            view.setViewState(3);
        } else if (empty) {
            view.setViewState(2);
        } else {
            view.setViewState(1);
        }
    }

    public final class ArticlePageLoader extends PromiseTask {
        public final int pageNumber;

        public ArticlePageLoader(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        @Override
        public Promise<ArticleGroup> request() {
            ArticleQuery.Builder requestBuilder = new ArticleQuery.Builder();
            ArticleListBaseView articleListBaseView = ArticleListPresenter.this.view;
            boolean isOffline = false;
            // isOffline is true only when a view is attached and reports no network; with no view
            // it stays false.
            if (articleListBaseView != null && !NetworkUtils.isOnline(articleListBaseView.getContext())) {
                isOffline = true;
            }
            ArticleQuery.Builder articlePageRequestBuilder = requestBuilder.setEnabled(isOffline);
            articlePageRequestBuilder.categoryGroup = ArticleListPresenter.this.hostRouter.settings.categoryGroup;
            articlePageRequestBuilder.categoryName = ArticleListPresenter.this.categoryInfo.name;
            articlePageRequestBuilder.sortOrder = 1;
            articlePageRequestBuilder.setPageSize(10);
            int requestedPage = this.pageNumber;
            // A page below 1 throws IllegalArgumentException here, before any fetch is made.
            Preconditions.checkArgument(requestedPage >= 1, "Page number must be greater than zero.");
            articlePageRequestBuilder.page = requestedPage;
            return articlePageRequestBuilder.fetch(ArticleListPresenter.this.hostRouter.userSession);
        }

        @Override
        public void onSuccess(Promise promise, Object result) {
            ArticleGroup articleGroup = (ArticleGroup) result;
            ArticleListPresenter presenter = ArticleListPresenter.this;
            List<Article> items = (List) articleGroup.getArticles();
            // Replace articles already in the list, append new ones.
            for (Article article : items) {
                // Articles are matched by equals. With [A, B] loaded and a page returning [B, C],
                // the list becomes [A, B', C], with B' replacing B at index 1.
                if (presenter.articles.contains(article)) {
                    int index = presenter.articles.indexOf(article);
                    presenter.articles.set(index, article);
                    continue;
                }
                presenter.articles.add(article);
            }
            ArticleListBaseView currentView = presenter.view;
            // More pages exist if the result says so, or if it reports more online and an attached
            // view is online, but never after an empty page. For example, hasMore false,
            // hasMoreOnline true, online and 10 articles gives true; 0 articles gives false.
            presenter.hasMorePages = (articleGroup.hasMore() || (currentView != null && NetworkUtils.isOnline(currentView.getContext()) && articleGroup.hasMoreOnline())) && !articleGroup.getArticles().isEmpty();
            if (presenter.view != null) {
                presenter.view.setLoadMoreEnabled(presenter.hasMorePages);
                presenter.view.refresh();
            }
            presenter.updateLoadingState();
        }

        @Override
        public void onError(Throwable throwable) {
            ArticleListPresenter.this.updateLoadingState();
        }

        @Override
        public void onComplete(Promise promise) {
            // Page 1 is logged as the initial list load, and later pages as load-more responses.
            if (this.pageNumber == 1) {
                ArticleListArgs category = ArticleListPresenter.this.categoryInfo;
                Analytics.logEvent("KNOWLEDGE_UI_RESPONSE_LOADED_ARTICLE_LIST_VIEW", "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", category.label, "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category.name);
            } else {
                ArticleListArgs category2 = ArticleListPresenter.this.categoryInfo;
                Analytics.logEvent("KNOWLEDGE_UI_RESPONSE_LOADED_MORE_ARTICLES", "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", category2.label, "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category2.name);
            }
            // Replays a loadMore that arrived while this page was pending. When that starts a new
            // loader, updateLoadingState below reads the new loader's promise.
            if (ArticleListPresenter.this.loadMorePending) {
                ArticleListPresenter.this.loadMorePending = false;
                ArticleListPresenter.this.loadMore();
            }
            ArticleListPresenter.this.updateLoadingState();
        }
    }
}
