/*
 * Abstract binding base for the address search screen. It exposes the search and apartment inputs,
 * note texts, nearby row, prediction list and progress bar as final view references, plus a
 * settable AddressConfirmViewModel. LocationSearchBinding supplies the views and implements
 * setViewModel by storing the model and scheduling a rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import addressconfirm.AddressConfirmViewModel;

public abstract class LocationSearchBaseBinding extends ViewDataBinding {
    public final TextInputEditText aptNumberInput;
    public final TextView bottomNoteDescription;
    public final TextView bottomNoteTitle;
    public final View clearFocusView;
    public final LinearLayout nearbyLayout;
    public final RecyclerView predictionsList;
    public final ProgressBar progressBar;
    public final TextInputEditText searchText;
    public final TextView topNoteDescription;
    public final TextView topNoteTitle;
    /**
     * Read by the rebind pass and by both inverse-binding listeners in the subclass; while it is
     * null every bound value is null.
     */
    public AddressConfirmViewModel viewModel;

    public LocationSearchBaseBinding(Object bindingComponent, View view, TextInputEditText searchText, View clearFocusView, TextView topNoteDescription, TextView topNoteTitle, TextInputEditText aptNumberInput, LinearLayout nearbyLayout, TextView bottomNoteTitle, TextView bottomNoteDescription, RecyclerView predictionsList, ProgressBar progressBar) {
        // Three local field slots, one for each LiveData the subclass observes: progress, query
        // and apartment number.
        super(bindingComponent, view, 3);
        this.searchText = searchText;
        this.clearFocusView = clearFocusView;
        this.topNoteDescription = topNoteDescription;
        this.topNoteTitle = topNoteTitle;
        this.aptNumberInput = aptNumberInput;
        this.nearbyLayout = nearbyLayout;
        this.bottomNoteTitle = bottomNoteTitle;
        this.bottomNoteDescription = bottomNoteDescription;
        this.predictionsList = predictionsList;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(AddressConfirmViewModel viewModel);
}
