/*
 * Drives the category detail screen. onCreate starts two loaders, one fetching the first three
 * articles of the category and one fetching its child categories. Each loader stores its result in
 * presenter fields and calls updateViewState when it completes or fails. updateViewState chooses
 * error, empty or content for whatever view is attached, and attachView calls it too, so results
 * that arrive before a view attaches are still shown. Navigation requests from the view go through
 * the scene stack in the environment.
 */
package knowledge.category.detail;

import android.graphics.drawable.Drawable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import app.analytics5.Analytics;
import args.ArticleListArgs;
import common.DataLoader;
import common.ViewFactory;
import app.concurrent.ConfigReader;
import knowledge.ui.KnowledgeManager;
import model.Article;
import model.ArticleGroup;
import model.CategoryList;
import model.DataCategory;
import navigation2.SceneNavigator;
import promise.Promise;
import query.ArticleQuery;
import query.CategoryQuery;
import scene.Scene;
import util.Connectivity;

public final class CategoryDetailPresenter implements CategoryDetailListener {

        public final KnowledgeManager environment;
        public final ArticleListArgs category;
        public CategoryDetailView view;
        public final ArticlesLoader articlesLoader = new ArticlesLoader();
        public final CategoriesLoader categoriesLoader = new CategoriesLoader();
        public List<Article> articles = new LinkedList<>();
        /**
         * Holds the ArticleListArgs built by CategoriesLoader; the whole list is replaced on each
         * result rather than edited.
         */
        public AbstractList categories = new LinkedList<>();
        /**
         * Passed to the view as its show more flag.
         */
        public boolean hasMore = false;

        public CategoryDetailPresenter(KnowledgeManager environment, ArticleListArgs category) {
            this.environment = environment;
            this.category = category;
        }

        @Override
        public void attachView(Object view) {
            CategoryDetailView categoryDetailView = (CategoryDetailView) view;
            this.view = categoryDetailView;
            this.view.setHeaderText(category.label);
            this.view.setUpButtonVisible(environment.sceneStack.isPreviousSceneHome());
            Drawable image = category.getImage(categoryDetailView.getContext());
            // The header image is set only when the category supplies one, leaving the layout's
            // default otherwise.
            if (image != null) {
                this.view.setHeaderImage(image);
            }
            updateViewState();
        }

        @Override
        public void detachView(Object view) {
            // Only the currently attached view is cleared, so a late detach from an older view
            // does not drop a newer one.
            if (((CategoryDetailView) view) == this.view) {
                this.view = null;
            }
        }

        @Override
        public void onCreate() {
            Analytics.track("KNOWLEDGE_UI_USER_SELECT_CATEGORY_DETAIL", "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", category.label, "KNOWLEDGE_UI_DATA_CATEGORY_NAME", category.name);
            // Both loaders run independently, and each completion refreshes the view, so content
            // may be shown twice as each list arrives.
            articlesLoader.start();
            categoriesLoader.start();
        }

        @Override
        public void onDestroy() {
            articlesLoader.cancel();
            categoriesLoader.cancel();
        }

        @Override
        public void onBackSelected() {
            environment.sceneStack.goBack();
        }

        @Override
        public void onSearchSelected() {
            environment.sceneStack.openSearch();
        }

        @Override
        public void openCategory(ArticleListArgs category) {
            // Categories with children open another detail scene with a fresh presenter; leaf
            // categories go straight to the article list.
            if (category.childCount > 0) {
                SceneNavigator sceneStack = environment.sceneStack;
                // The new presenter gets the manager reached through the scene stack's host
                // navigator, not this presenter's environment.
                KnowledgeManager manager = sceneStack.host.navigator.manager;
                CategoryDetailPresenter presenter = new CategoryDetailPresenter(manager, category);
                sceneStack.navigateTo(Scene.SCENE_CATEGORY_DETAIL, presenter);
            } else {
                environment.sceneStack.openArticleList(category);
            }
        }

        @Override
        public void openArticle(Article article) {
            environment.sceneStack.openArticleDetail(article);
        }

        @Override
        public void showMore() {
            environment.sceneStack.openArticleList(category);
        }

        @Override
        public Drawable getArticleIcon(Article article) {
            // Reads view.getContext(), so this must be called only while a view is attached.
            return environment.viewFactory.getArticleIcon(view.getContext(), article);
        }

        public void updateViewState() {
            // With no view there is nothing to update; the state is recomputed on the next
            // attachView.
            if (view == null) {
                return;
            }

            boolean fetchFinished = articlesLoader.isFinished()
                    && categoriesLoader.isFinished();

            boolean hasError = articlesLoader.hasError()
                    || categoriesLoader.hasError();

            boolean isEmpty = articles.isEmpty()
                    && categories.isEmpty();

            // An error wins over everything. Empty is shown only once both loaders have finished.
            // Content is shown as soon as either list has items. For example, 2 articles arriving
            // while categories are still loading shows those articles at once and updates again
            // when categories finish. If both are empty and a load is still running, the view
            // keeps its previous state.
            if (hasError) {
                view.showState(3);
                ConfigReader.update(category.label, category.name);
            } else if (isEmpty && fetchFinished) {
                view.showState(2);
                ConfigReader.update(category.label, category.name);
            } else if (!isEmpty) {
                view.setContent((articles), categories, hasMore);
                view.showState(1);
                ConfigReader.update(category.label, category.name);
            }
        }

        public final class ArticlesLoader extends DataLoader {
            @Override
            public Promise<ArticleGroup> load() {
                // Online querying is allowed only when a view is attached and the device is
                // online; with no view, the query runs with online disabled.
                boolean onlineEnabled = view != null && !Connectivity.isOffline(view.getContext());
                ArticleQuery.Builder builder = new ArticleQuery.Builder()
                        .setEnabled(onlineEnabled);
                builder.categoryGroup = environment.settings.categoryGroup;
                builder.categoryName = category.name;
                // Only the first page of three articles is shown here; the rest are reached
                // through the show more row.
                builder.page = 1;
                builder.setPageSize(3);
                return builder.fetch(environment.userSession);
            }

            @Override
            public void onResult(Promise promise, Object result) {
                ArticleGroup articleGroup = (ArticleGroup) result;
                articles = articleGroup.getArticles();
                // More is also reported while offline if the group has more online, so the show
                // more row still leads to the full list.
                hasMore = articleGroup.hasMore()
                        || (view != null && Connectivity.isOffline(view.getContext())
                                && articleGroup.hasMoreOnline());
            }

            @Override
            public void onComplete(Promise promise) {
                updateViewState();
            }

            @Override
            public void onError(Throwable throwable) {
                updateViewState();
            }
        }

        public final class CategoriesLoader extends DataLoader {
            @Override
            public Promise<CategoryList> load() {
                boolean onlineEnabled = view != null && !Connectivity.isOffline(view.getContext());
                CategoryQuery.Builder builder =
                        new CategoryQuery.Builder(environment.settings.categoryGroup, category.name)
                                .setEnabled(onlineEnabled);

                return environment.userSession
                        .execute(new CategoryQuery(builder));
            }

            @Override
            public void onResult(Promise promise, Object result) {
                Collection<DataCategory> categoryResults = ((CategoryList) result).getCategories();

                // Each DataCategory is wrapped in ArticleListArgs with this category's article
                // limit and the shared view factory.
                ArrayList categories = new ArrayList<>(categoryResults.size());
                int articleLimit = category.articleLimit;
                ViewFactory viewFactory = environment.viewFactory;
                for (DataCategory categoryResult : categoryResults) {
                    ArticleListArgs args = new ArticleListArgs(categoryResult, articleLimit, viewFactory);
                    categories.add(args);
                }

                // Qualified because the local list shadows the presenter field it replaces.
                CategoryDetailPresenter.this.categories = categories;
            }

            @Override
            public void onComplete(Promise promise) {
                updateViewState();
            }

            @Override
            public void onError(Throwable throwable) {
                updateViewState();
            }
        }
    }
