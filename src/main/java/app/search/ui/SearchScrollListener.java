/*
 * Requests the next page of search results from the fragment's view model whenever the scroll
 * state changes and the stored list cannot scroll further down.
 */
package app.search.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.welvolin.search.views.SearchCarFragment;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {

    public final RecyclerView recyclerView;
    public final SearchCarFragment fragment;

    public SearchScrollListener(RecyclerView recyclerView, SearchCarFragment searchFragment) {
        this.recyclerView = recyclerView;
        this.fragment = searchFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Reached the bottom of the list.
        if (!this.recyclerView.canScrollVertically(1)) {
            // Runs on every state change while at the bottom, such as both the end of a drag and
            // the settle.
            fragment.getViewModel().loadNextPage();
        }
    }
}
