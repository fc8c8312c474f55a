/*
 * Abstract data binding for the account deletion screen. It exposes the header, divider, toolbar,
 * the included SimpleRowBinding detail row, the progress bar and the footer button, plus the
 * DeleteAccountViewModel that ToolbarBindingImpl reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import accountdeletion.DeleteAccountViewModel;

import com.google.android.material.button.MaterialButton;
import com.welvolin.uikit.main.HcToolbar;

import uikitbinding.SimpleRowBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final TextView headerText;
    public final View divider;
    public final HcToolbar mainToolbar;
    public final SimpleRowBinding detailRow;
    public final ProgressBar progressBar;
    public final MaterialButton footerButton;
    public DeleteAccountViewModel viewModel;

    public ToolbarBinding(Object obj, View view, TextView textView, View view2, HcToolbar hcToolbar, SimpleRowBinding profileRowView, ProgressBar progressBar, MaterialButton materialButton) {
        // The 2 reserves two observed local fields: the isLoading LiveData (id 0) and the included
        // detail row (id 1), both handled in ToolbarBindingImpl.onFieldChange.
        super(obj, view, 2);
        this.headerText = textView;
        this.divider = view2;
        this.mainToolbar = hcToolbar;
        this.detailRow = profileRowView;
        this.progressBar = progressBar;
        this.footerButton = materialButton;
    }

    public abstract void setViewModel(DeleteAccountViewModel deleteAccountViewModel);
}
