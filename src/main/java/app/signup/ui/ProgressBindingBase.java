/*
 * Wraps a layout whose only referenced view is a progress bar, and requires subclasses to supply
 * an onBind hook.
 */
package app.signup.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
    public ProgressBindingBase(Object obj, View view, ProgressBar progressBar) {
        super(obj, view, 0);
        this.progressBar = progressBar;
    }

    public final ProgressBar progressBar;

    public abstract void onBind();
}
