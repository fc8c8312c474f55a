/*
 * Abstract binding for a search screen that holds the result list, the input field with its
 * layout, a divider and a SearchViewModel variable for subclasses to set.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.welvolin.search.SearchViewModel;

public abstract class SearchLayoutBinding extends ViewDataBinding {

    public SearchViewModel mViewModel;
    public final RecyclerView resultsList;
    public final TextInputEditText searchInput;
    public final View divider;
    public final TextInputLayout searchInputLayout;

    public SearchLayoutBinding(Object dataBindingComponent, View rootElement, RecyclerView resultsList, TextInputEditText searchInput, View divider, TextInputLayout searchInputLayout) {
        // The 2 reserves two observable slots for whatever subclasses register.
        super(dataBindingComponent, rootElement, 2);
        this.resultsList = resultsList;
        this.searchInput = searchInput;
        this.divider = divider;
        this.searchInputLayout = searchInputLayout;
    }

    public abstract void setViewModel(SearchViewModel searchViewModel);
    /**
     * Returns mViewModel, which stays null until something assigns it.
     */
    public SearchViewModel getViewModel() { return mViewModel; }
}
