/*
 * Animation listener that turns off the vertical scrollbar of the dialog's g view while an
 * animation runs and turns it back on when the animation ends; repeats change nothing.
 */
package app.dialog;

import android.view.View;
import android.view.animation.Animation;

public final class ScrollbarAnimationListener implements Animation.AnimationListener {
  public final com.instabug.library.invocation.invocationdialog.g_2 dialog;

  @Override
  public final void onAnimationStart(Animation animation) {
    View view = dialog.g;
    // A null view is skipped, so the listener does nothing before the view exists.
    if (view != null) {
      view.setVerticalScrollBarEnabled(false);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  public ScrollbarAnimationListener(com.instabug.library.invocation.invocationdialog.g_2 dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    View view = dialog.g;
    // The scrollbar only returns if the animation reaches its end; a null view is skipped here
    // too.
    if (view != null) {
      view.setVerticalScrollBarEnabled(true);
    }
  }
}
