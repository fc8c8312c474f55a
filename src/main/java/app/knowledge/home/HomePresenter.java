/*
 * Loads the knowledge home content and drives HomeView. attach stores the view and starts a chain:
 * onComplete of the category-group request starts the categories request, whose success maps the
 * result into ArticleListArgs and whose completion starts a three-article request for each
 * category. Those results fill groupsCache, which supplies the summary shown when a category is
 * expanded. refreshContent turns the loaded state into a screen state, toggleCategory keeps at
 * most one category expanded, and detach drops the view and cancels the categories and article
 * requests.
 */
package app.knowledge.home;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.analytics5.Analytics;
import base.PromiseTask;
import category.ArticleListArgs;
import category.EmptyArticleGroup;
import knowledge.category.detail.CategoryDetailPresenter;
import helpers.CategoryMapper;
import app.concurrent.ConfigReader;
import knowledge.ui.KnowledgeManager;
import log.Logger;
import logging.LoggerFactory;
import model.Article;
import model.ArticleGroup;
import model.CategoriesResult;
import model.DataCategory;
import model.DataCategoryGroup;
import navigation2.SceneNavigator;
import promise.Promise;
import query.ArticleQuery;
import requests.DataCategoriesRequest;
import requests.DataCategoryGroupRequest;
import scene.Scene;
import util.NetworkUtils;

public final class HomePresenter implements CategoryPresenter {
    public static final Logger LOG = LoggerFactory.getLogger(HomePresenter.class);
    public CategoryGroupRequest groupRequest = new CategoryGroupRequest();
    public CategoriesRequest categoriesRequest = new CategoriesRequest();
    /**
     * Every article request started, kept so detach can cancel them.
     */
    public final HashSet<ArticleGroupRequest> categoryRequests = new HashSet<>();
    /**
     * Keyed through equals and hashCode; a failed fetch stores an empty group, so a present key
     * means that category's fetch has finished.
     */
    public final HashMap<ArticleListArgs, ArticleGroup> groupsCache = new HashMap<>();
    /**
     * Replaced as a whole when the categories request succeeds; empty until then.
     */
    public ArrayList<ArticleListArgs> categories = new ArrayList<>();
    public HomeView view;
    public final KnowledgeManager dependencies;
    public final String rootCategoryName;
    public final CategoryColorShader colorShader;
    /**
     * The one expanded category, or null; isExpanded compares it by identity.
     */
    public ArticleListArgs expandedCategory;

    public HomePresenter(Config config) {
        this.dependencies = config.dependencies;
        this.rootCategoryName = config.rootCategoryName;
        this.colorShader = config.colorShader;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void close() {
        this.dependencies.close();
    }

    @Override
    public void trackLaunch() {
        Analytics.track("KNOWLEDGE_UI_USER_LAUNCH");
    }

    @Override
    public void openSearch() {
        this.dependencies.sceneStack.openSearch();
    }

    @Override
    public boolean isOnline() {
        // False whenever no view is attached, since the check needs its context.
        return this.view != null && NetworkUtils.isOnline(this.view.getContext());
    }

    @Override
    public void openCategory(ArticleListArgs category) {
        // A positive count opens the category detail scene with a new detail presenter; zero or
        // below goes straight to the article list.
        if (category.count > 0) {
            SceneNavigator navigator = this.dependencies.sceneStack;
            KnowledgeManager manager = navigator.host.navigator.settings;
            CategoryDetailPresenter detailPresenter = new CategoryDetailPresenter(manager, category);
            navigator.navigateTo(Scene.SCENE_CATEGORY_DETAIL, detailPresenter);
        } else {
            this.dependencies.sceneStack.openArticleList(category);
        }

    }

    @Override
    public boolean isExpanded(ArticleListArgs category) {
        // Reference comparison, so an equal but distinct ArticleListArgs instance counts as not
        // expanded.
        return category == this.expandedCategory;
    }

    @Override
    public Drawable articleIcon(Article article) {
        // Needs an attached view for its context; CategoryAdapter calls this while binding article
        // rows.
        return this.dependencies.viewFactory.createArticleIcon(this.view.getContext(), article);
    }

    @Override
    public void openArticle(Article article) {
        this.dependencies.sceneStack.openArticleDetail(article);
    }

    @Override
    public void toggleCategory(ArticleListArgs category) {
        Analytics.track("KNOWLEDGE_UI_USER_SELECT_CATEGORY_HEADER", "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", category.label, "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category.name);
        // Tapping the expanded category collapses it and saves its state; any other tap first
        // collapses and saves the previous one, then expands the new one.
        if (category == this.expandedCategory) {
            this.view.hideCategory(category);
            this.expandedCategory = null;
            ConfigReader.saveCategoryState(category.label, category.name);
        } else {
            if (this.expandedCategory != null) {
                // The old summary row goes before the new one is placed, so positionOf in
                // showExpandedCategory sees shifted indices: with A at 0, its summary at 1 and B
                // at 2, tapping B removes item 1 and inserts B's group at 2.
                this.view.hideCategory(this.expandedCategory);
                ConfigReader.saveCategoryState(this.expandedCategory.label, this.expandedCategory.name);
            }

            // Null while this category's articles are still loading; the view then adds no summary
            // row, and a later fetch result shows only when refreshContent or another toggle reads
            // the cache.
            ArticleGroup group = this.groupsCache.get(category);
            this.view.showExpandedCategory(category, group);
            this.expandedCategory = category;
            Analytics.track("KNOWLEDGE_UI_RESPONSE_EXPANDED_CATEGORY_HEADER", "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", category.label, "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category.name);
        }

    }

    @Override
    public void attach(HomeView view) {
        this.view = view;
        // Each attach calls start on the category-group request, the head of the load chain.
        this.groupRequest.start();
        Analytics.track("KNOWLEDGE_UI_RESPONSE_LOADED_SUPPORT_HOME_VIEW", "KNOWLEDGE_UI_DATA_CATEGORY_GROUP_NAME", this.dependencies.settings.groupName, "KNOWLEDGE_UI_DATA_ROOT_CATEGORY_NAME", this.rootCategoryName);
    }

    @Override
    public void detach(HomeView view) {
        // Cleared first so callbacks that still arrive find no view and refreshContent returns
        // early.
        this.view = null;
        this.categoriesRequest.cancel();
        Iterator<ArticleGroupRequest> iterator = this.categoryRequests.iterator();

        while(iterator.hasNext()) {
            ArticleGroupRequest request = iterator.next();
            request.cancel();
        }

    }

    /**
     * Does nothing without a view. Once both requests are done with no categories, it shows state
     * 3 when online or 4 when offline and logs a load event; any categories are pushed with state
     * 1; while still loading with none, the view is left unchanged.
     */
    public final void refreshContent() {
        if (this.view == null) {
            return;
        }

        boolean online = this.isOnline();
        boolean finished = this.groupRequest.isDone() && this.categoriesRequest.isDone();
        if (finished && this.categories.isEmpty() && online) {
            this.view.showState(3);
            ConfigReader.saveLoadEvent();
        } else if (finished && this.categories.isEmpty() && !online) {
            this.view.showState(4);
            ConfigReader.saveLoadEvent();
        } else if (!this.categories.isEmpty()) {
            this.view.showCategories(this.categories);
            this.view.showState(1);
            // showCategories rebuilt the list without summary rows, so the expanded category's
            // group is inserted again.
            if (this.expandedCategory != null) {
                ArticleGroup group = this.groupsCache.get(this.expandedCategory);
                this.view.showExpandedCategory(this.expandedCategory, group);
            }
        }

    }

    /**
     * colorShader is not set by the constructor; whatever it holds when HomePresenter is built is
     * what CategoryMapper later receives.
     */
    public static final class Config {
        public final KnowledgeManager dependencies;
        public final String rootCategoryName;
        public CategoryColorShader colorShader;

        public Config(KnowledgeManager dependencies, String rootCategoryName) {
            this.dependencies = dependencies;
            this.rootCategoryName = rootCategoryName;
        }
    }

    /**
     * onComplete starts the categories request; the success result is ignored, and errors are
     * logged before a refresh.
     */
    public final class CategoryGroupRequest extends PromiseTask {
        @Override
        public final Promise<DataCategoryGroup> request() {
            DataCategoryGroupRequest.Builder builder = new DataCategoryGroupRequest.Builder(HomePresenter.this.dependencies.settings.groupName);
            // true only while a view is attached and the device is offline
            DataCategoryGroupRequest.Builder enabledBuilder = builder.setEnabled(HomePresenter.this.view != null && !NetworkUtils.isOnline(HomePresenter.this.view.getContext()));
            return HomePresenter.this.dependencies.userSession.fetchCategoryGroup(new DataCategoryGroupRequest(enabledBuilder));
        }

        @Override
        public final void onComplete(Promise promise) {
            HomePresenter.this.categoriesRequest.start();
        }

        @Override
        public final void onSuccess(Promise promise, Object result) {
        }

        @Override
        public final void onError(Throwable e) {
            HomePresenter.LOG.log(5, this.getClass().getSimpleName(), new Object[]{"Error submitting DataCategoryGroupRequest", e});
            // If both requests are already done with no categories, this shows an error state.
            HomePresenter.this.refreshContent();
        }
    }

    /**
     * Fetches the summary articles for one category; the result is cached, not pushed to the view.
     */
    public final class ArticleGroupRequest extends PromiseTask {
        public final ArticleListArgs category;

        public ArticleGroupRequest(ArticleListArgs category) {
            this.category = category;
        }

        @Override
        public final Promise<ArticleGroup> request() {
            ArticleQuery.Builder builder = new ArticleQuery.Builder();
            // true only while a view is attached and the device is offline
            ArticleQuery.Builder enabledBuilder = builder.setEnabled(HomePresenter.this.view != null && !NetworkUtils.isOnline(HomePresenter.this.view.getContext()));
            String groupName = HomePresenter.this.dependencies.settings.groupName;
            String categoryName = this.category.name;
            enabledBuilder.categoryGroup = groupName;
            enabledBuilder.categoryName = categoryName;
            // Page 1 with size 3, so only the first three articles of the category are fetched for
            // the summary row.
            enabledBuilder.page = 1;
            enabledBuilder.setPageSize(3);
            return enabledBuilder.fetch(HomePresenter.this.dependencies.userSession);
        }

        @Override
        public final void onComplete(Promise promise) {
        }

        @Override
        public final void onSuccess(Promise promise, Object result) {
            HomePresenter.this.groupsCache.put(this.category, (ArticleGroup) result);
        }

        @Override
        public final void onError(Throwable e) {
            // A failed fetch caches an empty group, so a later expansion still inserts a summary
            // row.
            HomePresenter.this.groupsCache.put(this.category, new EmptyArticleGroup());
        }
    }

    public final class CategoriesRequest extends PromiseTask {
        @Override
        public final Promise<CategoriesResult> request() {
            String groupName = HomePresenter.this.dependencies.settings.groupName;
            String rootName = HomePresenter.this.rootCategoryName;
            DataCategoriesRequest.Builder builder = new DataCategoriesRequest.Builder(groupName, rootName);
            // true only while a view is attached and the device is offline
            DataCategoriesRequest.Builder enabledBuilder = builder.setEnabled(HomePresenter.this.view != null && !NetworkUtils.isOnline(HomePresenter.this.view.getContext()));
            return HomePresenter.this.dependencies.userSession.fetchCategories(new DataCategoriesRequest(enabledBuilder));
        }

        @Override
        public final void onComplete(Promise promise) {
            // One article request per category in the current list; an empty list starts none.
            Iterator<ArticleListArgs> iterator = HomePresenter.this.categories.iterator();

            while(iterator.hasNext()) {
                ArticleListArgs category = iterator.next();
                HomePresenter.ArticleGroupRequest request = HomePresenter.this.new ArticleGroupRequest(category);
                request.start();
                HomePresenter.this.categoryRequests.add(request);
            }

            ConfigReader.saveLoadEvent();
            HomePresenter.this.refreshContent();
        }

        @Override
        public final void onSuccess(Promise promise, Object result) {
            List<DataCategory> list = ((CategoriesResult) result).getCategories();
            // Mapping applies the colour shader and view factory, and the cast relies on
            // CategoryMapper returning an ArrayList.
            HomePresenter.this.categories = (ArrayList<ArticleListArgs>) CategoryMapper.toCategories(list, HomePresenter.this.colorShader, HomePresenter.this.dependencies.viewFactory);
            HomePresenter.this.refreshContent();
        }

        @Override
        public final void onError(Throwable e) {
            HomePresenter.this.refreshContent();
        }
    }
}
