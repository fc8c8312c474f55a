/*
 * Base for the accident-location form binding. It holds the views a subclass maps from its layout
 * and the view model it binds, and tells ViewDataBinding that the subclass observes four values.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.claim.DamageReportViewModel;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;
    public final TextInputEditText searchInput;
    public final LinearLayout groupContainer;
    public final TextInputEditText timeInput;
    public final View dummyView;
    public final TextInputEditText descriptionInput;
    /**
     * Set by the subclass's setViewModel and read by its executeBindings and click handler;
     * getViewModel returns it as stored, possibly null.
     */
    public DamageReportViewModel mViewModel;

    public FormBaseBinding(Object bindingComponent, View root,
                              MaterialButton confirmButton, TextInputEditText searchInput, TextInputEditText descriptionInput, View dummyView,
                              TextInputEditText timeInput, LinearLayout groupContainer) {
        // The 4 is the number of observable slots, matching the four LiveData ids
        // AccidentLocationBinding registers.
        super(bindingComponent, root, 4);
        this.confirmButton = confirmButton;
        this.searchInput = searchInput;
        this.descriptionInput = descriptionInput;
        this.dummyView = dummyView;
        this.timeInput = timeInput;
        this.groupContainer = groupContainer;
    }

    public abstract void setViewModel(DamageReportViewModel DamageReportViewModel);
    public DamageReportViewModel getViewModel() { return mViewModel; }
}
