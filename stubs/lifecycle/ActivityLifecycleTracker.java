// Stand-in (help-centre SDK, not served): follows the app's activities through the Application's lifecycle callbacks and tells its
// listeners: created activities are bound, started and stopped ones reported, and the app going to
// the foreground (first started activity) or background (last stopped one).
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ActivityLifecycleTracker {
    public interface ActivityStartedListener {
        void onActivityStarted(Activity activity);
    }

    public interface ActivityStoppedListener {
        void onActivityStopped(Activity activity);
    }

    public interface ActivityBindListener {
        void bindActivity(Activity activity);
    }

    public interface ForegroundListener {
        void onForeground();
    }

    public interface BackgroundListener {
        void onBackground();
    }

    /** Told that an activity started, without the activity (app/visibility/ForegroundTracker). */
    public interface StartedListener extends ActivityStartedListener {
        /** Nothing by default: a listener that wants the activity overrides onActivityStarted instead. */
        default void onStarted() {
        }

        @Override
        default void onActivityStarted(Activity activity) {
            onStarted();
        }
    }

    /** Told of each destroyed activity. */
    public interface DestroyedListener {
        void onActivityDestroyed(Activity activity);
    }

    /** Told of each paused activity. */
    public interface OnPauseListener {
        void onPause(Activity activity);
    }

    public final Set<ActivityStartedListener> startedListeners = new CopyOnWriteArraySet<>();
    public final Set<ActivityStoppedListener> stoppedListeners = new CopyOnWriteArraySet<>();
    public final Set<ActivityBindListener> bindListeners = new CopyOnWriteArraySet<>();
    public final Set<ForegroundListener> foregroundListeners = new CopyOnWriteArraySet<>();
    public final Set<BackgroundListener> backgroundListeners = new CopyOnWriteArraySet<>();
    public final Set<OnPauseListener> pauseListeners = new CopyOnWriteArraySet<>();
    public final Set<DestroyedListener> destroyedListeners = new CopyOnWriteArraySet<>();
    @SuppressWarnings("unchecked")
    public ActivityHolder<Activity> currentActivity = (ActivityHolder<Activity>) ActivityHolder.EMPTY;
    public Application application;
    public int startedCount;

    public final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = new ActivityHolder<>(activity);
            for (ActivityBindListener l : bindListeners) l.bindActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = new ActivityHolder<>(activity);
            if (startedCount++ == 0) for (ForegroundListener l : foregroundListeners) l.onForeground();
            for (ActivityStartedListener l : startedListeners) l.onActivityStarted(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (OnPauseListener l : pauseListeners) l.onPause(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (ActivityStoppedListener l : stoppedListeners) l.onActivityStopped(activity);
            if (startedCount > 0 && --startedCount == 0) for (BackgroundListener l : backgroundListeners) l.onBackground();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (DestroyedListener l : destroyedListeners) l.onActivityDestroyed(activity);
        }
    };

    /** The activity last created or started, or null. */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Registers the callbacks with the application of the context, once. */
    public void attach(Context context) {
        if (application != null) return;
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(callbacks);
    }
}
