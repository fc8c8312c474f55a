/*
 * Base for RatingBinding, and super gets 0 because nothing is observed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RatingBaseBinding extends ViewDataBinding {
    public RatingBaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
