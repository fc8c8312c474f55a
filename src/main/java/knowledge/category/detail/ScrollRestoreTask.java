/*
 * Runnable holding a RecyclerView and a saved layout manager state that it applies when run; the
 * fragment posts it so that restoring happens after the list lays out.
 */
package knowledge.category.detail;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRestoreTask implements Runnable {

    public final RecyclerView recyclerView;
    public final Parcelable state;

    public ScrollRestoreTask(RecyclerView recyclerView, Parcelable state) {
        this.recyclerView = recyclerView;
        this.state = state;
    }

    @Override
    public void run() {
        // The list must still have a layout manager when this runs.
        recyclerView.getLayoutManager().onRestoreInstanceState(state);
    }
}
