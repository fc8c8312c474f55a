/*
 * Signal source whose produce submits one of two tasks to its TaskExecutor, chosen by which
 * constructor built it.
 */
package ads2;

import android.content.Context;
import android.content.pm.PackageInfo;

import util.AppInfo;

public final class DeferredAction implements SignalSource {
    /**
     * 0 from the request/package constructor, which submits a PackageSignalTask; 1 from the
     * settings/context constructor, which submits an IndexedTask with index 1.
     */
    public final int mode;
    /**
     * Typed Object because their contents depend on mode; each task receives this instance.
     */
    public final Object client;
    public final Object context;
    public final Object name;
    public final TaskExecutor task;

    @Override
    public final FutureResult produce() {
        switch (mode) {
            case 0:
                return task.submit(new PackageSignalTask(this));
            default:
                return task.submit(new IndexedTask(this, 1));
        }
    }

    public DeferredAction(TaskExecutor task, RequestInfo requestInfo, PackageInfo packageInfo, AppInfo appInfo) {
        this.mode = 0;
        this.task = task;
        this.client = requestInfo;
        this.context = packageInfo;
        this.name = appInfo;
    }

    public DeferredAction(AdSettings client, Context context, String name, TaskExecutor task) {
        this.mode = 1;
        this.client = client;
        this.context = context;
        this.name = name;
        this.task = task;
    }
}
