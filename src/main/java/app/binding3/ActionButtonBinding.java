/*
 * Abstract data binding holder for a layout with one material button; it exposes that button and
 * the DamageReportViewModel, which concrete subclasses assign through setViewModel.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.claim.DamageReportViewModel;

@SuppressWarnings("all")
public abstract class ActionButtonBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton actionButton;
    public DamageReportViewModel viewModel;

    public ActionButtonBinding(Object _bindingComponent, View _root,
                               com.google.android.material.button.MaterialButton actionButton
    ) {
        // Zero tells ViewDataBinding that this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(DamageReportViewModel viewModel);
}
