/*
 * Runs the knowledge UI. launch starts a KnowledgeActivity, registers the manager with an activity
 * lifecycle tracker and starts one telemetry session; close undoes those steps in turn. The
 * lifecycle callbacks bindActivity and onActivityStarted act only on KnowledgeActivity instances.
 * They record the bound activity, attach each scene item view once per activity, open the home
 * scene when the scene stack is empty and add the knowledge fragment. The constructor builds every
 * collaborator up front, including analytics handlers that share one random session id.
 * activityRef is the shared state: it blocks repeat launches and is cleared when close finishes
 * the activity.
 */
package knowledge.ui;

import analytics.AppStateReporter;
import analytics.EventContext;
import analytics.EventHandlerRegistry;
import analytics.ExpandedCategoryHeaderHandler;
import analytics.InputSearchTermHandler;
import analytics.LoadedArticleDetailViewHandler;
import analytics.LoadedArticleListViewHandler;
import analytics.LoadedCategoryDetailViewHandler;
import analytics.LoadedMoreArticlesHandler;
import analytics.MaximizeHandler;
import analytics.MinimizeHandler;
import analytics.NavigateBackHandler;
import analytics.NavigationState;
import analytics.ResponseLaunchedHandler;
import analytics.SdkSession;
import analytics.SelectArticleDetailsHandler;
import analytics.SelectArticleListHandler;
import analytics.SelectCategoryDetailHandler;
import analytics.ShowMoreArticlesHandler;
import analytics.TelemetryConnectionHandler;
import analytics.UserCloseHandler;
import analytics.UserLaunchHandler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import appstate.AppStateMonitor;

import async.Async;
import async.BasicAsync;

import builders.SceneBuilder;
import builders.SceneFactory;
import builders.ViewFactory;

import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity;
import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeFragment;
import com.lanletor.hyrecarandroid.R;

import common.NavigationDelegate;

import device.AppInfo;
import device.ConnectionWatcher;
import device.DeviceInfo;

import events.AppEvent;
import events.DeviceEvent;

import home.HomeColors;
import home.HomeScene;

import lifecycle.ActivityHolder;
import lifecycle.ActivityLifecycleTracker;

import logging.Logging;

import minimize.ArticleMinimizeState;

import navigation2.SceneNavigator;
import navigation2.SceneStack;

import registry.ListenerRegistry;

import router.ViewRouter;

import sdk.KnowledgeSdk;
import scene.Scene;
import sdk.SceneItem;
import sdk.SdkSettings;

import session.UserSession;

import telemetry.TelemetryClient;
import telemetry.TelemetryConfig;
import telemetry.TelemetryConnection;

import app.analytics5.Analytics;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements the three tracker listener interfaces, so launch can add this one instance to the
 * tracker's started, stopped and bind sets and close can remove it.
 */
public final class KnowledgeManager implements KnowledgeSdk, ActivityLifecycleTracker.ActivityStartedListener, ActivityLifecycleTracker.ActivityStoppedListener, ActivityLifecycleTracker.ActivityBindListener {

    public final ActivityLifecycleTracker lifecycleTracker;
    public final com.salesforce.android.knowledge.ui.internal.activity.KnowledgeFragmentHost fragmentHost;

    public final ArticleMinimizeState resumeHelper;
    public final SdkSession sdkSession;

    public final ViewRouter navigator;
    public final SceneNavigator sceneStack;
    public final ViewFactory viewFactory;
    public final SceneFactory sceneFactory;
    public final SceneBuilder sceneBuilder;
    /**
     * Holds one SceneTransition per scene item passed to the constructor. The same objects are
     * scene navigator listeners, so view attachment and show/hide animation share their state.
     */
    public final HashSet<SceneTransition> transitions = new HashSet<>();
    public final SdkSettings settings;
    public final UserSession userSession;
    /**
     * close notifies these after the scene stack is emptied and before the analytics session is
     * torn down.
     */
    public final Set<KnowledgeSdk.CloseListener> closeListeners;
    /**
     * Starts empty. bindActivity fills it and ActivityCloser clears it; while it holds an
     * activity, launch does nothing.
     */
    public ActivityHolder<KnowledgeActivity> activityRef = (ActivityHolder<KnowledgeActivity>) ActivityHolder.EMPTY;

    static {
        Logging.getLogger(KnowledgeManager.class);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Every activity in the app reaches this tracker callback, so only KnowledgeActivity
        // instances are handled.
        if (activity instanceof KnowledgeActivity) {
            KnowledgeActivity da = (KnowledgeActivity) activity;

            // Attach the scene item views
            for (SceneTransition sceneTransition : transitions) {

                SceneStack stack = sceneStack.stack;
                Scene currentScene = stack.isEmpty() ? Scene.SCENE_NONE : stack.peek().scene;

                // Update the scene item's activity
                if (sceneTransition.activityRef.isHolding(da)) { // Don't recreate or reattach if the same activity context
                    continue;
                }

                Window activityWindow = da.getWindow();
                ViewGroup root = (ViewGroup) activityWindow.getDecorView();

                // Creates a new view for each new activity; the weak view reference below is
                // replaced with it.
                View sceneContent = sceneTransition.sceneItem.createView();

                // Add the view to the activity content
                String message = "View addition cannot be null";
                // Fails with a NullPointerException before the item is attached or anything is
                // added to the activity.
                Objects.requireNonNull(sceneContent, message);

                SceneItem sceneItem = sceneTransition.sceneItem;
                sceneItem.isShown();
                sceneItem.attach();
                // Passes the view's own layout params, so the scene item decides how its overlay
                // is laid out over the activity content.
                da.addContentView(sceneContent, sceneContent.getLayoutParams());

                // Kept weakly so a destroyed activity's view can be collected;
                // SceneTransition.updateAnimation does nothing while this reference is empty.
                sceneTransition.viewRef = new WeakReference<>(sceneContent);
                sceneTransition.activityRef = new ActivityHolder<>(da);
            }

            // Show the home scene when nothing has been navigated to yet
            SceneNavigator sceneNavigator = sceneStack;
            String categoryGroup = settings.categoryGroup;
            // True only when nothing is on the stack, that is after construction or after close
            // popped every scene; later starts keep the current scene.
            if (sceneNavigator.stack.isEmpty()) {
                KnowledgeManager manager = sceneNavigator.host.navigator.manager;
                HomeScene.Builder homeBuilder = new HomeScene.Builder(manager, categoryGroup);
                // Reads the home scene colour from the brand colour resource, using the started
                // activity as the context.
                int color = ContextCompat.getColor(activity, R.color.salesforce_brand_primary);
                homeBuilder.colors = new HomeColors(color);
                HomeScene homeScene = new HomeScene(homeBuilder);
                sceneNavigator.navigateTo(Scene.SCENE_HOME, homeScene);
            }

            // Attach the knowledge fragment if it isn't there yet
            fragmentHost.activityHolder = new ActivityHolder<>(da);
            // The fragment manager restores fragments when an activity is recreated, so this tag
            // lookup stops a second KnowledgeFragment from being added.
            if (da.getSupportFragmentManager().findFragmentByTag("KnowledgeFragment") == null) {
                fragmentHost.addFragment(da, false);
            }
        }
    }

    @Override
    public final void launch(Activity activity) {
        // While a knowledge activity is bound, a second launch is ignored instead of starting
        // another activity.
        if (activityRef.isPresent()) return;
        // A minimized UI is restored instead, which skips listener registration, analytics setup
        // and startActivity below.
        if (this.resumeHelper.helper.isMinimized()) {
            this.resumeHelper.helper.restore(activity);
        } else {
            // Registers before startActivity below, so the new activity's bind and start callbacks
            // reach this manager.
            lifecycleTracker.startedListeners.add(this);
            lifecycleTracker.stoppedListeners.add(this);
            lifecycleTracker.bindListeners.add(this);
            lifecycleTracker.currentActivity = new ActivityHolder<>(activity);
            // Attaches to the application context; close unregisters the tracker's callbacks from
            // that application and clears it.
            lifecycleTracker.attach((activity.getApplicationContext()));

            // Start the analytics session once
            SdkSession session = this.sdkSession;
            Context applicationContext = activity.getApplicationContext();
            // A null client means no telemetry session is running. close sets it back to null, so
            // a launch after close reconnects and reports the device and app events again, still
            // under the constructor's analytics session id.
            if (session.telemetryClient == null) {
                DeviceInfo.Builder deviceInfoBuilder = session.deviceInfoBuilder;
                deviceInfoBuilder.context = applicationContext;
                DeviceInfo deviceInfo = deviceInfoBuilder.build();
                TelemetryConfig telemetryConfig = new TelemetryConfig.Builder().build();
                TelemetryClient.Builder clientBuilder = session.telemetryClientBuilder;
                clientBuilder.config = telemetryConfig;
                // Stores the client in the session before connecting; the handler receives the
                // session and the resulting connection.
                Async<TelemetryConnection> connection = (session.telemetryClient = clientBuilder.build()).connect(applicationContext);
                TelemetryConnectionHandler connectionHandler = new TelemetryConnectionHandler(session);
                ((BasicAsync) connection).addHandler(connectionHandler);
                session.report(new DeviceEvent("KB", session.sessionId, "4.3.4+android", deviceInfo.appVersion, deviceInfo.osName, deviceInfo.osVersion, deviceInfo.deviceModel));
                AppInfo.Builder appInfoBuilder = new AppInfo.Builder();
                appInfoBuilder.context = applicationContext;
                AppInfo appInfo = appInfoBuilder.build();
                session.report(new AppEvent("KB", session.sessionId, appInfo.describe()));
                EventHandlerRegistry handlers = session.handlers;
                handlers.session = session;
                // Gives the handlers the session before registering them; close later sets
                // handlers.session back to null.
                ListenerRegistry.register(handlers);
                AppStateReporter reporter = session.reporter;
                reporter.session = session;
                ConnectionWatcher.Builder watcherBuilder = new ConnectionWatcher.Builder();
                watcherBuilder.context = applicationContext;
                watcherBuilder.listener = reporter;
                // The reporter listens to the connection watcher, system monitor and app state
                // monitor. close stops the first two and nulls them.
                reporter.connectionWatcher = watcherBuilder.build();
                reporter.systemMonitor = new SystemMonitor.Builder().create(applicationContext, reporter);
                reporter.appStateMonitor.listeners.add(reporter);
                reporter.appStateMonitor.start();
            }

            Intent intent = new Intent(activity, KnowledgeActivity.class);
            // Opens the knowledge activity without the default window transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (activity instanceof KnowledgeActivity) {
            // Non-knowledge activities are ignored; only a KnowledgeActivity is passed to
            // activityRef.remove.
            activityRef.remove((KnowledgeActivity) activity);
        }
    }

    @Override
    public final void bindActivity(Activity activity) {
        if (activity instanceof KnowledgeActivity) {
            KnowledgeActivity kb = (KnowledgeActivity)activity;
            // The activity holds the manager only weakly, so it does not keep the manager alive.
            kb.a = new WeakReference<>(this);
            // Once this holder is set, launch returns early until the activity is cleared.
            this.activityRef = new ActivityHolder<>(kb);
        }
    }

    public final void close() {

        // Tracked first, while the handlers registered in launch are still attached to Analytics.
        Analytics.track("KNOWLEDGE_UI_USER_CLOSE");

        this.lifecycleTracker.startedListeners.remove(this);
        this.lifecycleTracker.stoppedListeners.remove(this);
        this.lifecycleTracker.bindListeners.remove(this);
        Application application = this.lifecycleTracker.application;
        if (application != null) {
            // application is null when the tracker was never attached or close already ran.
            application.unregisterActivityLifecycleCallbacks(this.lifecycleTracker.callbacks);
            this.lifecycleTracker.application = null;
        }
        // Replaced with an empty holder rather than null.
        this.lifecycleTracker.currentActivity = new ActivityHolder<>(null);
        // Releases the view kept for the minimized state.
        this.resumeHelper.helper.view.release();
        while (!this.sceneStack.stack.isEmpty()) this.sceneStack.stack.pop();

        // Listeners run after every scene is popped, so they see an empty stack; the next
        // onActivityStarted opens the home scene again.
        for (KnowledgeSdk.CloseListener closeListener : this.closeListeners) {
            closeListener.onClose();
        }

        // Stop the analytics session
        SdkSession session = this.sdkSession;
        AppStateReporter reporter = session.reporter;
        // Analytics teardown reverses launch. The reporter drops the session, the app state
        // monitor leaves the tracker's foreground and background lists, and then the watchers
        // stop.
        reporter.session = null;
        AppStateMonitor appStateMonitor = reporter.appStateMonitor;
        ActivityLifecycleTracker tracker = appStateMonitor.tracker;
        tracker.foregroundListeners.remove(appStateMonitor);
        tracker.backgroundListeners.remove(appStateMonitor);
        ConnectionWatcher connectionWatcher = reporter.connectionWatcher;
        // Null when launch never built it or close already ran, so stop runs at most once per
        // session.
        if (connectionWatcher != null) {
            connectionWatcher.stop();
            reporter.connectionWatcher = null;
        }
        SystemMonitor systemMonitor = reporter.systemMonitor;
        if (systemMonitor != null) {
            systemMonitor.stop();
            reporter.systemMonitor = null;
        }
        EventHandlerRegistry handlers = session.handlers;
        handlers.session = null;
        Analytics.listeners.remove(handlers);
        TelemetryClient telemetryClient = session.telemetryClient;
        if (telemetryClient != null) {
            // Nulling the client lets the next launch rebuild the telemetry session.
            telemetryClient.disconnect();
            session.telemetryClient = null;
            session.telemetryConnection = null;
        }

        // Through ActivityCloser, the bound activity is finished and activityRef is cleared, so a
        // later launch is not blocked.
        this.activityRef.ifPresent(new ActivityCloser(this));

        // Tracked after the analytics listeners are removed and the activity is asked to finish.
        Analytics.track("KNOWLEDGE_UI_RESPONSE_CLOSED");
    }



    /**
     * Builds every collaborator eagerly; no Android callbacks are registered here, since launch
     * does that.
     */
    public KnowledgeManager(SdkSettings settings, UserSession session, Set<SceneItem> sceneItems, SdkOptions sdkOptions) {

        this.settings = settings;
        this.userSession = session;
        // Backed by a ConcurrentHashMap, whose weakly consistent iterator lets close notify
        // listeners while the set changes, without a ConcurrentModificationException.
        this.closeListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

        // Convert scene items to scene transitions
        for (SceneItem sceneItem : sceneItems) {
            // Wraps each item once; the transition records the item's current shown state as its
            // starting point.
            this.transitions.add(new SceneTransition(sceneItem));
        }

        // Lifecycle tracker
        this.lifecycleTracker = new ActivityLifecycleTracker();

        // Fragment Host
        com.salesforce.android.knowledge.ui.internal.activity.KnowledgeFragmentHost.Builder builder = new com.salesforce.android.knowledge.ui.internal.activity.KnowledgeFragmentHost.Builder();
        // Uses the default fragment factory only when the builder supplies none.
        if (null == builder.fragmentFactory) builder.fragmentFactory = new KnowledgeFragment.a_2();
        this.fragmentHost = new com.salesforce.android.knowledge.ui.internal.activity.KnowledgeFragmentHost(builder);

        // Minimize
        this.resumeHelper = new ArticleMinimizeState(this);

        // Navigator
        this.navigator = new ViewRouter(this);

        // Analytics event handlers
        String sessionId = userSession.getSessionId();
        String rootCategory = this.settings.rootCategory;
        String categoryGroup = this.settings.categoryGroup;
        // Every handler gets this same context, built from the user session id, root category and
        // category group.
        EventContext eventContext = new EventContext(sessionId, rootCategory, categoryGroup);
        // A fresh random id for each manager instance, shared by all handlers and the reporter, so
        // every launch of this instance reports under one analytics session.
        String analyticsSessionId = UUID.randomUUID().toString();
        EventHandlerRegistry handlers = new EventHandlerRegistry();
        // Shared by exactly two handlers: select-article-details and navigate-back.
        NavigationState navigationState = new NavigationState();
        // Handlers are keyed by the name passed to Analytics.track, for example
        // KNOWLEDGE_UI_USER_CLOSE in close.
        handlers.register("KNOWLEDGE_UI_USER_LAUNCH", new UserLaunchHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_RESPONSE_LAUNCHED", new ResponseLaunchedHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_USER_CLOSE", new UserCloseHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_RESPONSE_EXPANDED_CATEGORY_HEADER", new ExpandedCategoryHeaderHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_USER_SELECT_ARTICLE_DETAILS", new SelectArticleDetailsHandler(navigationState, eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_RESPONSE_LOADED_ARTICLE_DETAIL_VIEW", new LoadedArticleDetailViewHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_USER_NAVIGATE_BACK", new NavigateBackHandler(navigationState, eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_USER_SELECT_CATEGORY_DETAIL", new SelectCategoryDetailHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_RESPONSE_LOADED_CATEGORY_DETAIL_VIEW", new LoadedCategoryDetailViewHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_USER_MINIMIZE", new MinimizeHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_USER_MAXIMIZE", new MaximizeHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_USER_SELECT_ARTICLE_LIST", new SelectArticleListHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_RESPONSE_LOADED_ARTICLE_LIST_VIEW", new LoadedArticleListViewHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_USER_SHOW_MORE_ARTICLES", new ShowMoreArticlesHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_RESPONSE_LOADED_MORE_ARTICLES", new LoadedMoreArticlesHandler(eventContext, analyticsSessionId));
        handlers.register("KNOWLEDGE_UI_USER_INPUT_SEARCH_TERM", new InputSearchTermHandler(eventContext, analyticsSessionId));
        // The monitor posts through a main-looper Handler and watches the same lifecycle tracker
        // that close detaches it from.
        AppStateMonitor appStateMonitor = new AppStateMonitor(lifecycleTracker, new Handler(Looper.getMainLooper()));
        AppStateReporter reporter = new AppStateReporter(appStateMonitor, analyticsSessionId);
        this.sdkSession = new SdkSession(analyticsSessionId, reporter, handlers, new DeviceInfo.Builder(), new TelemetryClient.Builder());

        // Merge the scene transitions and the fragment host as scene stack listeners
        HashSet<SceneNavigator.Listener> listeners = new HashSet<>();
        // Merges the transitions and the fragment host into one HashSet, which keeps each listener
        // once.
        listeners.addAll(transitions);
        listeners.add(fragmentHost);

        SceneNavigator.Builder sceneStackBuilder = new SceneNavigator.Builder(this);
        // Copies the listeners into the builder before the navigator is built, because the
        // navigator takes its listeners from the builder.
        for (SceneNavigator.Listener listener : listeners.toArray(new SceneNavigator.Listener[listeners.size()])) {
            sceneStackBuilder.listeners.add(listener);
        }
        // Applies the default stack and delegate only when the builder has none.
        if (sceneStackBuilder.stack == null) {
            sceneStackBuilder.stack = new SceneStack();
        }
        if (sceneStackBuilder.delegate == null) {
            sceneStackBuilder.delegate = new NavigationDelegate();
        }
        this.sceneStack = new SceneNavigator(sceneStackBuilder);

        this.viewFactory = new ViewFactory();
        this.sceneFactory = new SceneFactory(null);
        this.sceneBuilder = new SceneBuilder(null);
    }
}
