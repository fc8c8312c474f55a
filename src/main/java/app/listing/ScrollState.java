package app.listing;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that keeps the list's vertical scroll offset, so a screen can save it and, on
 * restore, collapse its header when the list was scrolled.
 */
public class ScrollState extends RecyclerView.OnScrollListener {
    public int scrollPositionY;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollPositionY += dy;
    }
}
