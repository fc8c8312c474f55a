/*
 * Holds a ConstraintLayout root, a FrameLayout and a ClaimToolbar. It declares no variables and
 * passes 0 to ViewDataBinding as its count of observed fields, so subclasses have nothing to
 * observe.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvolin.cynodor.ClaimToolbar;

public abstract class ClaimLayoutBinding extends ViewDataBinding {
   public final ClaimToolbar toolbar;
   public final FrameLayout toolbarFrame;
   public final ConstraintLayout rootLayout;

   public ClaimLayoutBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, FrameLayout toolbarFrame, ClaimToolbar toolbar) {
      super(bindingComponent, root, 0);
      this.rootLayout = rootLayout;
      this.toolbarFrame = toolbarFrame;
      this.toolbar = toolbar;
   }
}
