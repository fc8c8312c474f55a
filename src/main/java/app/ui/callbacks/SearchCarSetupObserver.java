/*
 * Observes a list of cars and loads it into the search fragment's adapter. The adapter is fetched
 * from the fragment on each change, so whichever adapter the fragment holds at that moment gets
 * the data.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.welvolin.search.views.SearchCarFragment;

import java.util.List;

import app.search.ui.SearchCarAdapter;

/** Puts the search results into the search screen's list, replacing the rows it showed. */
public final class SearchCarSetupObserver implements Observer {
    public final SearchCarFragment fragment;
    public final int kind;

    public SearchCarSetupObserver(SearchCarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        SearchCarAdapter adapter = fragment.getSearchCarAdapter();
        adapter.cars.clear();
        adapter.cars.addAll((List) value);
        // Every row may have changed after the clear and add, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }
}
