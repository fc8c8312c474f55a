/*
 * Declares the abstract binding for the payment-methods screen. It holds the action button, card
 * list, an included card item binding, a title and a progress bar, plus the CardListViewModel that
 * a subclass attaches through setViewModel.
 */
package app.payment.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import cardlist.CardListViewModel;

public abstract class PaymentMethodsBaseBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final RecyclerView cardRecyclerView;
    /**
     * Child binding of an included layout, whose own pending bindings must be run alongside this
     * one.
     */
    public final CardItemBaseBinding cardListBinding;
    public final TextView otherPaymentTitle;
    public final ProgressBar progressBar;
    public CardListViewModel viewModel;

    public abstract void setViewModel(CardListViewModel cardListViewModel);

    public PaymentMethodsBaseBinding(Object _bindingComponent, View _root, MaterialButton actionButton2, RecyclerView cardRecyclerView2, CardItemBaseBinding cardListBinding2, TextView otherPaymentTitle2, ProgressBar progressBar2) {
        // Two local observable slots are reserved: PaymentMethodsBinding puts the loading LiveData
        // in slot 0 and the included card binding in slot 1.
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton2;
        this.cardRecyclerView = cardRecyclerView2;
        this.cardListBinding = cardListBinding2;
        this.otherPaymentTitle = otherPaymentTitle2;
        this.progressBar = progressBar2;

    }
}
