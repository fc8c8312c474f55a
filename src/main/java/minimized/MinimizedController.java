/*
 * Keeps a draggable minimized article thumbnail on screen as the user moves between activities. As
 * a lifecycle listener, each started activity that is not ignored or excluded gets a fresh
 * MinimizedView. That view replaces the previous one, and the last stored position is restored.
 * When the held activity is destroyed, its view is removed. PositionUpdater clamps
 * minimizedLocation into the container after attach and layout. reset removes the view, stops
 * listening to the lifecycle tracker and drops the maximizer, which is how maximizing ends the
 * minimized state.
 */
package minimized;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanletor.hyrecarandroid.R;

import geometry.Position;

import lifecycle.ActivityHolder;
import lifecycle.ActivityLifecycleTracker;

import text.Patterns;

import java.util.HashSet;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Controls the minimized view of the Knowledge UI.
 *
 * <p>A minimized view is added to each started activity that is not ignored, and it is removed
 * again when that activity is destroyed.
 */
public final class MinimizedController implements ActivityLifecycleTracker.StartedListener,
        ActivityLifecycleTracker.DestroyedListener, MinimizedView.Callbacks {

    /**
     * Lifecycle tracker is a class which tracks the current activity across the whole app.
     */
    public final ActivityLifecycleTracker lifecycleTracker;
    public final MinimizedView.Settings viewConfig;
    public final HashSet ignoredActivities;
    public MinimizedView minimizedView;

    /**
     * Used to maximize the minimized content.
     */
    public Maximizer maximizer;
    public MinimizeListener listener;
    public Position minimizedLocation;
    /**
     * It starts as the shared EMPTY holder, so hasActivity and withActivity can be called before
     * any activity has started.
     */
    public ActivityHolder<Activity> currentActivity =
            (ActivityHolder<Activity>) ActivityHolder.EMPTY;

    public MinimizedController(Builder builder) {
        this.lifecycleTracker = builder.lifecycleTracker;
        this.listener = builder.listener;
        this.viewConfig = builder.viewConfig;
        this.ignoredActivities = builder.ignoredActivities;
    }

    /**
     * Moves a position so the thumbnail fits inside its container. Negative coordinates become 0,
     * and any overflow past the right or bottom edge is pulled back. For example, with a container
     * of 1080x1920, a thumbnail of 200x100 and location (-10, 1900), x becomes 0 and y becomes
     * 1820. If the thumbnail is larger than the container, the result is negative.
     */
    public static Position clampLocation(Position location, MinimizedView view) {
        View parent = view.container;
        View child = view.thumbnail;
        int x = Math.max(location.x, 0);
        int y = Math.max(location.y, 0);
        if(x + child.getWidth() > parent.getWidth()) {
            x = parent.getWidth() - child.getWidth();
        }
        if(y + child.getHeight() > parent.getHeight()) {
            y = parent.getHeight() - child.getHeight();
        }
        // The same instance comes back when nothing changed, and a new Position otherwise.
        if(x != location.x || y != location.y) {
            location = new Position(x, y);
        }
        return location;

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The view is removed only when the destroyed activity is the one held. Destroying some
        // other activity leaves the current thumbnail alone.
        if(currentActivity.holds(activity) && minimizedView != null) {
            minimizedView.removeFromParent();
            minimizedView = null;
        }
        currentActivity.release(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The holder is replaced even for ignored or excluded activities, so isMaximizable and
        // withActivity act on the latest started activity.
        this.currentActivity = new ActivityHolder<>(activity);
        if(activity != null && !this.ignoredActivities.contains(activity.getClass())) {
            if(!Maximizer.excludedActivities.contains(activity.getClass())) {
                MinimizedView.Builder builder = new MinimizedView.Builder();
                builder.controller = this;
                // The builder is new, so each of these null checks fills in its part, in order:
                // container, then thumbnail, then content view, then drag handler.
                if(builder.container == null) {
                    // Inflating with attachToRoot false gives layout params that fit the decor
                    // view without adding the container to it; the container is added further
                    // down.
                    builder.container = (ViewGroup) LayoutInflater.from(activity)
                            .inflate(R.layout.minimized_container,
                                    (ViewGroup) activity.getWindow().getDecorView(), false);
                    ((FrameLayout.LayoutParams) builder.container.getLayoutParams()).gravity = Gravity.NO_GRAVITY;
                }
                if(builder.thumbnail == null) {
                    builder.thumbnail = (ViewGroup) builder.container
                            .findViewById(R.id.salesforce_minview_thumbnail);
                }
                if(builder.contentView == null) {
                    builder.contentView = builder.thumbnail.findViewById(R.id.common_minview_content);
                }
                if(builder.touchHandler == null) {
                    MinimizedDragHandler.Builder handlerBuilder = new MinimizedDragHandler.Builder();
                    ViewGroup handlerContainer =
                            (ViewGroup) (handlerBuilder.container = builder.container);
                    handlerBuilder.minimizedView = builder.thumbnail;
                    handlerBuilder.callbacks = builder.controller;
                    Pattern pattern = Patterns.DEFAULT;
                    // Fails fast with a clear message if the container or thumbnail lookup found
                    // nothing.
                    Objects.requireNonNull(handlerContainer,
                            "Builder must be provided with a container view");
                    Objects.requireNonNull(handlerBuilder.minimizedView,
                            "Builder must be provided with the minimized view");
                    builder.touchHandler = new MinimizedDragHandler(handlerBuilder);
                }
                MinimizedView view = new MinimizedView(builder);
                Position location = minimizedLocation;
                // addView throws IllegalStateException for a view that already has a parent, so
                // the container is detached first.
                view.removeFromParent();
                ViewGroup decorView = (ViewGroup) activity
                        .findViewById(android.R.id.content);
                if(decorView != null) {
                    decorView.addView(view.container);
                } else {
                    MinimizedView.LOG.log(4, "Couldn't find android.R.id"
                            + ".content in {}. Are you calling Activity.setContentView and "
                            + "AppCompatDelegate" + ".setContentView?", new Object[]{
                            activity.getClass().getSimpleName()});
                    decorView = (ViewGroup) activity.getWindow().getDecorView();
                    decorView.addView(view.container);
                }

                // Restores the position the user dragged to earlier. Clearing gravity stops the
                // layout params from overriding the explicit X and Y.
                if(location != null) {
                    MinimizedView.LOG.log(1, "Setting minimized location to {} {}",
                            new Object[]{location.x, location.y});
                    view.thumbnail.setX((float) location.x);
                    view.thumbnail.setY((float) location.y);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.thumbnail
                            .getLayoutParams();
                    params.gravity = Gravity.NO_GRAVITY;
                }

                // Need to remove existing before we can add a new view
                MinimizedView existingView = this.minimizedView;
                if(existingView != null) {
                    existingView.removeFromParent();
                }
                this.minimizedView = view;
            }
        }
    }


    public final void reset() {
        MinimizedView existingView = this.minimizedView;
        if(existingView != null) {
            existingView.removeFromParent();
        }
        this.minimizedView = null;
        // Unregistering stops onActivityStarted and onActivityDestroyed from adding or removing
        // views after a reset.
        lifecycleTracker.startedListeners
                .remove(this);
        lifecycleTracker.destroyedListeners
                .remove(this);
        this.currentActivity.clear();
        this.maximizer = null;
    }

    public static final class Builder {

        public MinimizeListener listener;
        public ActivityLifecycleTracker lifecycleTracker;
        public MinimizedView.Settings viewConfig = new MinimizedView.Settings();

        public HashSet ignoredActivities = new HashSet<>();

    }
}
