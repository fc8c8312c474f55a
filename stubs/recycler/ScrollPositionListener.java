// Stand-in (help-centre SDK, not served): keeps how far a list is scrolled, so it can be restored.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollPositionListener extends RecyclerView.OnScrollListener {
    public int scrollPositionY;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollPositionY = Math.max(0, scrollPositionY + dy);
    }
}
