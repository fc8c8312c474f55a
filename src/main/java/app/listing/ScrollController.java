package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a paged list: owns the list's layout manager and, while loading more is
 * enabled, asks its listener for the next page once the last visible row comes within
 * loadMoreThreshold rows of the end.
 */
public class ScrollController extends ScrollState {

    /** Told when the list is scrolled near its end. */
    public interface ScrollListener {
        void onLoadMore();
    }

    public final LinearLayoutManager layoutManager;
    public int loadMoreThreshold;
    public boolean loadMoreEnabled;
    public ScrollListener listener;

    public ScrollController(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!loadMoreEnabled || listener == null || dy <= 0) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (itemCount > 0 && lastVisible + loadMoreThreshold >= itemCount - 1) {
            listener.onLoadMore();
        }
    }
}
