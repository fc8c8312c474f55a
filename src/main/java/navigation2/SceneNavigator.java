package navigation2;

import tos.di.Logger2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import tracking.ScreenTracker;

import content.Article;

import articles.ArticleListArgs;

import scene.Scene;

import presenter.Presenter;

import knowledge.ui.KnowledgeManager;

import articledetail.ArticleDetailPresenter;

import app.articles.ArticleListPresenter;

import search.SearchPresenter;

import app.analytics5.Analytics;

import common.NavigationDelegate;

/**
 * [SceneNavigator] is responsible for navigating the user between [Scene]s. It holds the current
 * [SceneStack] and allows the user to open or close scenes. Every [SceneListener] is notified when a
 * new scene is opened or an existing scene is closed.
 */
public final class SceneNavigator {
    public final KnowledgeManager host;
    public final SceneStack stack;
    public final Set<SceneListener> listeners;
    public final ScreenTracker tracker;

    public SceneNavigator(Builder builder) {
        this.host = builder.host;
        this.stack = builder.stack;
        this.tracker = builder.tracker;
        // The listener set is copied at construction, so listeners added to the Builder later are
        // not notified.
        this.listeners = Collections.unmodifiableSet(new HashSet<>(builder.listeners));
    }

    public final void openArticleDetail(Article article) {
        KnowledgeManager host = this.host.navigator.host;
        Logger2 logger = ArticleDetailPresenter.logger;
        ArticleDetailPresenter.ArticleDetailModel model =
                new ArticleDetailPresenter.ArticleDetailModel(
                        host,
                        article,
                        new ArticleDetailPresenter.ArticleDetailLoader());
        ArticleDetailPresenter presenter = new ArticleDetailPresenter(model);
        this.navigateTo(Scene.SCENE_ARTICLE_DETAIL, presenter);
    }

    public final void openArticleList(ArticleListArgs args) {
        KnowledgeManager host = this.host.navigator.host;
        ArticleListPresenter presenter = new ArticleListPresenter(host, args);
        this.navigateTo(Scene.SCENE_ARTICLE_LIST, (Presenter<?>)presenter);
    }

    /**
     * The previous scene is read before the push, so listeners get the old top and the new scene,
     * e.g. (SCENE_HOME, SCENE_SEARCH).
     */
    public final void navigateTo(Scene scene, Presenter<?> presenter) {
        // The scene currently on top of the stack, or SCENE_NONE when the stack is empty.
        SceneStack stack = this.stack;
        Scene currentScene;
        if (stack.isEmpty()) {
            currentScene = Scene.SCENE_NONE;
        } else {
            currentScene = this.stack.peek().scene;
        }
        Scene sceneToOpen = scene;

        // Add the new scene to the stack
        stack.pushEntry(new SceneStack.SceneEntry(scene, presenter));

        // Notify all the listeners about the navigation change.
        for (SceneNavigator.SceneListener listener : this.listeners) {
            listener.onSceneOpened(currentScene, sceneToOpen);
        }
    }

    public final void openSearch() {
        // If there is a Search scene in the stack, destroy it and remove it from the stack
        SceneStack stack = this.stack;
        // Searches from the bottom of the stack, so the oldest Search entry is the one removed.
        // The break keeps at most one removal per call.
        Iterator<SceneStack.SceneEntry> iterator = stack.descendingIterator();
        while (iterator.hasNext()) {
            SceneStack.SceneEntry entry = iterator.next();
            if (entry.scene == Scene.SCENE_SEARCH) {
                // The removed entry skips pop, so its presenter is destroyed here by hand.
                entry.presenter.onDestroy();
                iterator.remove();
                break;
            }
        }
        // Append the search scene to the stack
        KnowledgeManager host = this.host;
        Presenter presenter = (Presenter) (new SearchPresenter(host.navigator.host));
        this.navigateTo(Scene.SCENE_SEARCH, presenter);
    }

    public final void goBack() {
        SceneStack stack = this.stack;
        Scene to = null;
        // On an empty stack nothing is popped, tracked or notified, but the host is still closed
        // below.
        if (!stack.isEmpty())  {  // remove the top scene from the stack
            SceneStack.SceneEntry entry = stack.pop();
            Scene from = entry.scene;

            SceneStack stack2 = this.stack;
            // After popping the last entry there is no scene to return to, so listeners and
            // analytics get SCENE_NONE.
            if (stack2.isEmpty()) {  // no scene info
                to = Scene.SCENE_NONE;
            } else {                 // get the previous scene
                to = stack2.peek().scene;
            }
            // analytics
            Analytics.track("KNOWLEDGE_UI_USER_NAVIGATE_BACK", "KNOWLEDGE_UI_DATA_KNOWLEDGE_FROM_SCENE", from, "KNOWLEDGE_UI_DATA_KNOWLEDGE_TO_SCENE", to);

            Scene toScene = to;
            Scene fromScene = from;
            // Notify different listeners
            for (Object next : this.listeners) {
                SceneNavigator.SceneListener listener = (SceneNavigator.SceneListener) next;
                listener.onSceneClosed(fromScene, toScene);
            }
        }

        // If there's no more scenes left in the stack, close UI
        if (this.stack.peek() == null) this.host.close();
    }

    /** Set while the knowledge activity is started (the article list presenter's onStart and onStop). */
    public boolean started;

    public final void start() {
        started = true;
    }

    public final void stop() {
        started = false;
    }

    /** The placeholder the article list view gets on attach; nothing sets one in this build. */
    public Object placeholder;

    public final Object getPlaceholder() {
        return placeholder;
    }

    public final boolean isPreviousSceneHome() {
        /* Looks at the second entry from the top of the stack, if there is one. */
        Iterator<SceneStack.SceneEntry> iterator = this.stack.iterator();

        SceneStack.SceneEntry second = null;

        if (iterator.hasNext()) {
            iterator.next();
            if (iterator.hasNext()) {
                second = iterator.next();
            }
        }

        // False with fewer than two entries.
        return (second != null && second.scene == Scene.SCENE_HOME);
    }

    /**
     * [SceneListener] receives an event when a new [Scene] is opened or an existing one is closed.
     */
    public interface SceneListener {
        public abstract void onSceneOpened(Scene from, Scene to);

        public abstract void onSceneClosed(Scene from, Scene to);
    }

    /** A listener the knowledge manager registers (scene views, fragment host). */
    public interface Listener extends SceneListener {
    }

    public static final class Builder {

        public Builder(KnowledgeManager host) {
            this.host = host;
        }

        public final KnowledgeManager host;
        public SceneStack stack;

        /**
         * Raw set whose members are copied into the navigator's set; adding a non-SceneListener
         * breaks the casts when notifying.
         */
        public final HashSet listeners = new HashSet<>();
        public ScreenTracker tracker;
        public NavigationDelegate delegate;
    }
}
