/*
 * Switches off RecyclerView move and change animations: each such request is reported finished at
 * once and returns false, and the animator never reports itself running. Ending animations and
 * running pending ones do nothing, since nothing is ever started.
 */
package app.animation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public abstract class NoOpItemAnimator extends SimpleItemAnimator {
    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {}

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        dispatchMoveFinished(viewHolder);
        // Returning false tells SimpleItemAnimator that no runPendingAnimations call is needed for
        // this move.
        return false;
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder,
                                       RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Both holders are reported finished immediately; a shared holder is reported once.
        if (oldHolder != newHolder) {
            dispatchChangeFinished(oldHolder, true);
        }
        // The new holder is dispatched with oldItem false, as the change-finished callback
        // distinguishes the outgoing and incoming holders.
        dispatchChangeFinished(newHolder,false);
        return false;
    }

    @Override
    public final void runPendingAnimations() {}

    @Override
    public final void endAnimations() {}

    @Override
    public final boolean isRunning() {
        return false;
    }

}
