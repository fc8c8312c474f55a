/*
 * Holds the root ConstraintLayout, a FrameLayout host and the toolbar for a host layout without a
 * model; it declares no observable fields, so subclasses only store these three views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvolin.uikit.main.HcToolbar;

public abstract class MainToolbarBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final FrameLayout hostFragment;

  public final HcToolbar mainToolbar;

  public MainToolbarBinding(final Object _bindingComponent, final View _root,
      final ConstraintLayout root, final FrameLayout hostFragment, final HcToolbar mainToolbar) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.hostFragment = hostFragment;
    this.mainToolbar = mainToolbar;
  }
}
