/*
 * Same logic as ScrollbarAnimationListener: the dialog's g view loses its vertical scrollbar when
 * an animation starts and gets it back at the end, with null views ignored and repeats doing
 * nothing.
 */
package app.dialog;

import android.view.View;
import android.view.animation.Animation;

public final class ScrollbarAnimationListenerSecondary implements Animation.AnimationListener {
  public final com.instabug.library.invocation.invocationdialog.g_2 dialog;

  @Override
  public final void onAnimationStart(Animation animation) {
    View view = dialog.g;
    if (view != null) {
      view.setVerticalScrollBarEnabled(false);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  public ScrollbarAnimationListenerSecondary(com.instabug.library.invocation.invocationdialog.g_2 dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    View view = dialog.g;
    // Both start and end read the view afresh, so a view set on the dialog mid-animation is still
    // handled at the end.
    if (view != null) {
      view.setVerticalScrollBarEnabled(true);
    }
  }
}
