/*
 * Abstract base for card-item bindings holding four view references; it passes zero as the local
 * field count to ViewDataBinding, so it observes no data fields itself.
 */
package app.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {
    public final TextView cardTitle;
    public final ImageView moreButton;
    public final ConstraintLayout rootLayout;
    public final ImageView paymentIcon;

    /**
     * Parameter order is title, more button, root layout and payment icon, and subclasses pass
     * views positionally.
     */
    public CardItemBaseBinding(Object bindingComponent, View view, TextView textView, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2) {
        super(bindingComponent, view, 0);
        this.cardTitle = textView;
        this.moreButton = imageView;
        this.rootLayout = constraintLayout;
        this.paymentIcon = imageView2;
    }
}
