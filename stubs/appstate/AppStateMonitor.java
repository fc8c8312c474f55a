// Stand-in (help-centre SDK, not served): tells its listeners when the app goes to the foreground or background.
package appstate;

import android.os.Handler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import lifecycle.ActivityLifecycleTracker;

public final class AppStateMonitor implements ActivityLifecycleTracker.ForegroundListener, ActivityLifecycleTracker.BackgroundListener {
    public interface Listener {
        void onAppStateChanged(boolean foreground);
    }

    public final ActivityLifecycleTracker tracker;
    public final Handler handler;
    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    public AppStateMonitor(ActivityLifecycleTracker tracker, Handler handler) {
        this.tracker = tracker;
        this.handler = handler;
    }

    public void start() {
        tracker.foregroundListeners.add(this);
        tracker.backgroundListeners.add(this);
    }

    @Override
    public void onForeground() {
        handler.post(() -> { for (Listener l : listeners) l.onAppStateChanged(true); });
    }

    @Override
    public void onBackground() {
        handler.post(() -> { for (Listener l : listeners) l.onAppStateChanged(false); });
    }
}
