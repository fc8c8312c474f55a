// Stand-in (part P6): the operation whose pending work app.callbacks.DeferredRunnable (kind 0) runs
// (the library's own class is not served under this name): the work is held until runPending runs
// it, once.
package app.callbacks;

public class DeferredOperation {
    private Runnable pending;

    public DeferredOperation(Runnable pending) {
        this.pending = pending;
    }

    public static void runPending(DeferredOperation operation) {
        Runnable work;
        synchronized (operation) {
            work = operation.pending;
            operation.pending = null;
        }
        if (work != null) {
            work.run();
        }
    }
}
