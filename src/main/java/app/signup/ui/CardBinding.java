/*
 * Holds two card views from an inflated layout and a SignupConfig view model. The 0 passed to
 * ViewDataBinding means this binding tracks no observable fields, so the model is never observed
 * for changes.
 */
package app.signup.ui;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import auth.register.SignupConfig;

public abstract class CardBinding extends ViewDataBinding {

    public final CardView firstCard;
    public final CardView secondCard;
    public SignupConfig viewModel;

    public CardBinding(Object _bindingComponent, View _root, CardView firstCard, CardView secondCard) {
        super(_bindingComponent, _root, 0);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    public abstract void setViewModel(SignupConfig viewModel);
}
