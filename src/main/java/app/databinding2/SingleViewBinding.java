/*
 * Base for bindings without a model that keep at most one view, contentView, which stays null when
 * the two-argument constructor is used; no observable fields are declared.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
  public View contentView;

  public SingleViewBinding(final Object _bindingComponent, final View _root) {
    super(_bindingComponent, _root, 0);
  }

  public SingleViewBinding(final Object _bindingComponent, final View _root, final View contentView) {
    super(_bindingComponent, _root, 0);
    this.contentView = contentView;
  }
}
