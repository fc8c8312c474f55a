// Stand-in (help-centre SDK, not served): tells its listener when the system runs low on memory.
package knowledge.ui;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

public final class SystemMonitor implements ComponentCallbacks2 {
    public interface Listener {
        void onLowMemory();
    }

    public final Context context;
    public final Listener listener;

    SystemMonitor(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        context.registerComponentCallbacks(this);
    }

    public void stop() {
        context.unregisterComponentCallbacks(this);
    }

    @Override
    public void onTrimMemory(int level) {
        if (level >= TRIM_MEMORY_RUNNING_LOW) listener.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        listener.onLowMemory();
    }

    public static final class Builder {
        public SystemMonitor create(Context context, Listener listener) {
            return new SystemMonitor(context, listener);
        }
    }
}
