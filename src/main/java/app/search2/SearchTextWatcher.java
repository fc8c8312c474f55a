/*
 * Forwards each edit of the search field to the SearchViewModel held by the host binding.
 */
package app.search2;

import android.text.Editable;

import app.binding2.TextViewBindings;

import app.databinding2.CarSearchBinding;

import com.welvolin.search.SearchViewModel;

public final class SearchTextWatcher implements TextViewBindings.AfterTextListener {

    public final SearchHost host;

    public interface SearchHost {
    }

    public SearchTextWatcher(SearchHost host) {
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The host must be a CarSearchBinding for this cast to succeed; if no view model is bound
        // yet, the edit is dropped.
        SearchViewModel searchViewModel = ((CarSearchBinding) this.host).mViewModel;
        if (searchViewModel != null) {
            searchViewModel.onSearchTextChanged(editable);
        }
    }
}
