// Stand-in (part P6): the R8-merged runnable that analytics.heap.HeapActivityTransitionHandler
// posts (kind 1) after it has sent the foreground event at init: on the next turn of the main
// loop the pending flag is cleared, so only an activity start already under way is ignored.
// (The product-analytics SDK of that release is not served.)
package androidx.emoji2.text;

import analytics.heap.HeapActivityTransitionHandler;

public final class ForegroundPendingReset implements Runnable {
    public final Object target;
    public final int kind;

    public ForegroundPendingReset(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((HeapActivityTransitionHandler) target).foregroundPending = false;
        }
    }
}
