/*
 * Base binding for a rule row with image, title and description views. It declares no variables,
 * and the zero count reserves no observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RuleItemBaseBinding extends ViewDataBinding {
    public final TextView descriptionView;
    public final ImageView imageView;
    public final TextView titleView;

    public RuleItemBaseBinding(Object component, View root, TextView descriptionView, ImageView imageView, TextView titleView) {
        super(component, root, 0);
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
