/*
 * Base binding for a renter rules screen with a title, a rules list and a footer button. It holds
 * the RenterRulesViewModel variable and reserves one observable slot, which the subclass uses for
 * the loading LiveData.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import rentals.rules.RenterRulesViewModel;

public abstract class RentalRulesBaseBinding extends ViewDataBinding {
    public final MaterialButton footerButton;
    public final RecyclerView rulesRecyclerView;
    public final TextView titleView;

    /**
     * Last model passed to setViewModel. It may be null, which the subclass treats as having no
     * loading value.
     */
    public RenterRulesViewModel viewModel;

    public RentalRulesBaseBinding(Object component, View root, MaterialButton footerButton, RecyclerView rulesRecyclerView, TextView titleView) {
        super(component, root, 1);
        this.footerButton = footerButton;
        this.rulesRecyclerView = rulesRecyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(RenterRulesViewModel model);
}
