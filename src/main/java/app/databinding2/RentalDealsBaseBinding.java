/*
 * Declares the abstract data binding for a deals layout. It holds final references to that
 * layout's views, which a concrete subclass passes into the constructor, plus a mutable view model
 * field next to an abstract setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.OfferCheckoutViewModel;

import com.google.android.material.button.MaterialButton;

import item.CarItemBinding;

public abstract class RentalDealsBaseBinding extends ViewDataBinding {
    /**
     * Unlike the other fields, this is a nested binding object rather than a single view.
     */
    public final CarItemBinding footerButton;
    public final CheckBox primaryCheckBox;
    public final CheckBox secondaryCheckBox;
    public final MaterialButton dealsViewButton;
    public final TextView dealsTitleText;
    public final RecyclerView dealsList;
    public final TextView minimumRentalsText;
    public final TextView checkInText;
    public final TextView checkOutText;
    public final ProgressBar loadingIndicator;
    public final TextView footerText;
    /**
     * Not final, unlike the view references, so it can be replaced after construction; it starts
     * out null.
     */
    public OfferCheckoutViewModel viewModel;
    
    public RentalDealsBaseBinding(final Object bindingComponent, final View view, final CarItemBinding footerButton, final CheckBox primaryCheckBox, final CheckBox secondaryCheckBox, final MaterialButton dealsViewButton, final TextView dealsTitleText, final RecyclerView dealsList, final TextView minimumRentalsText, final TextView checkInText, final TextView checkOutText, final ProgressBar loadingIndicator, final TextView footerText) {
        // 14 is the number of local observable field slots that the ViewDataBinding base reserves
        // for this binding.
        super(bindingComponent, view, 14);
        this.footerButton = footerButton;
        this.primaryCheckBox = primaryCheckBox;
        this.secondaryCheckBox = secondaryCheckBox;
        this.dealsViewButton = dealsViewButton;
        this.dealsTitleText = dealsTitleText;
        this.dealsList = dealsList;
        this.minimumRentalsText = minimumRentalsText;
        this.checkInText = checkInText;
        this.checkOutText = checkOutText;
        this.loadingIndicator = loadingIndicator;
        this.footerText = footerText;
    }
    
    /**
     * Implementations receive the view model that later binding passes draw their data from.
     */
    public abstract void setViewModel(final OfferCheckoutViewModel viewModel);
}
