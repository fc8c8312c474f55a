/*
 * Defers one of two calls chosen by kind: 0 runs DeferredOperation.runPending on a
 * DeferredOperation target, and any other value calls onCancel on a DelayedRunner.Callbacks
 * target.
 */
package app.callbacks;

import app.util.DelayedRunner;

public final class DeferredRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DeferredOperation.runPending((DeferredOperation) this.target);
                break;
            }
            default: {
                ((DelayedRunner.Callbacks) this.target).onCancel();
                break;
            }
        }
    }

}
