/*
 * Callable that runs the task's loader on the task's request; a NameNotFoundException propagates
 * out of call to whoever runs it.
 */
package ads2;

import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

public final class PackageInfoCallable implements Callable {
    public final PackageInfoTask task;

    public PackageInfoCallable(PackageInfoTask task) {
        this.task = task;
    }

    @Override
    public final Object call() throws PackageManager.NameNotFoundException {
        return this.task.loader.load(this.task.request);
    }
}
