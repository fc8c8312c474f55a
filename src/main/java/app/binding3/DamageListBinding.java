/*
 * Abstract data binding holder for a layout with two buttons, an input container, a damage detail
 * text field and a RecyclerView. It keeps direct references to those views and to the
 * DamageReportViewModel, and concrete subclasses must implement setViewModel.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.claim.DamageReportViewModel;

@SuppressWarnings("all")
public abstract class DamageListBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton leftButton;
    public final com.google.android.material.button.MaterialButton rightButton;
    public final android.widget.LinearLayout inputField;
    public final com.google.android.material.textfield.TextInputEditText damageDetail;
    public final androidx.recyclerview.widget.RecyclerView damageList;
    public DamageReportViewModel viewModel;

    public DamageListBinding(Object _bindingComponent, View _root,
                             com.google.android.material.button.MaterialButton leftButton
            , com.google.android.material.button.MaterialButton rightButton
            , android.widget.LinearLayout inputField
            , com.google.android.material.textfield.TextInputEditText damageDetail
            , androidx.recyclerview.widget.RecyclerView damageList
    ) {
        // The count of 2 reserves two observable local-field slots in ViewDataBinding, so a
        // subclass can register up to two observed fields for change tracking.
        super(_bindingComponent, _root, 2);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.inputField = inputField;
        this.damageDetail = damageDetail;
        this.damageList = damageList;
    }

    public abstract void setViewModel(DamageReportViewModel viewModel);
}
