/*
 * Base type for the proof-of-residency screen binding, holding the footer button, a title text, an
 * included error view binding and a toolbar, plus the ProofOfResiViewModel they read from; the
 * subclass supplies setViewModel and the rebinding.
 */
package zalrivel.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welvolin.uikit.main.HcToolbar;

import app.zalrivel.proofofresidency.ProofOfResiViewModel;

public abstract class ProofOfResiBinding extends ViewDataBinding {

    public final MaterialButton footerButton;

    public final TextView detailTitle;

    public final ErrorViewBinding errorView;

    public final HcToolbar toolbar;

    /**
     * Set only through the subclass's setViewModel, which also marks the binding dirty.
     */
    public ProofOfResiViewModel viewModel;

    public ProofOfResiBinding(Object _bindingComponent, View _root, MaterialButton footerButton,
                              TextView detailTitle, ErrorViewBinding errorView, HcToolbar toolbar) {
        // 2 observable slots: the view model's screenData LiveData and the included error view.
        super(_bindingComponent, _root, 2);
        this.footerButton = footerButton;
        this.detailTitle = detailTitle;
        this.errorView = errorView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ProofOfResiViewModel viewModel);
}
