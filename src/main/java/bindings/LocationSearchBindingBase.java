/*
 * Abstract base for the location-search binding. It holds final references to twelve views passed
 * in by a subclass, plus a mutable view-model reference that bindViewModel implementations assign.
 * The superclass is told of six observed fields, the number of LiveData slots a subclass can
 * register.
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import locationsearch.LocationSearchViewModel;

public abstract class LocationSearchBindingBase extends ViewDataBinding {
    public final View clearFocusView;
    public final ImageButton closeButton;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText locationSearchEditText;
    public final TextInputLayout locationSearchLayout;
    public final LinearLayout nearbyLayout;
    public final RecyclerView predictionList;
    public final MaterialButton actionButton;
    public final RecyclerView searchHistoryList;
    public final TextView resultLabel;
    public final TextView titleView;
    public final TextView statusView;
    /**
     * This is neither final nor set here; it stays null until bindViewModel assigns it, so code
     * that reads it must handle null.
     */
    public LocationSearchViewModel viewModel;

    /**
     * The parameter order differs from the field order, so a subclass must pass its views in this
     * constructor's order.
     */
    public LocationSearchBindingBase(Object bindingComponent, View root, View clearFocusView, ImageButton closeButton, ConstraintLayout rootLayout, TextView titleView, TextInputEditText locationSearchEditText, TextInputLayout locationSearchLayout, TextView statusView, LinearLayout nearbyLayout, RecyclerView predictionList, MaterialButton actionButton, RecyclerView searchHistoryList, TextView resultLabel) {
        // The 6 sets aside observer slots for local field ids 0 to 5.
        super(bindingComponent, root, 6);
        this.clearFocusView = clearFocusView;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.locationSearchEditText = locationSearchEditText;
        this.locationSearchLayout = locationSearchLayout;
        this.statusView = statusView;
        this.nearbyLayout = nearbyLayout;
        this.predictionList = predictionList;
        this.actionButton = actionButton;
        this.searchHistoryList = searchHistoryList;
        this.resultLabel = resultLabel;
    }

    public abstract void bindViewModel(LocationSearchViewModel viewModel);
}
