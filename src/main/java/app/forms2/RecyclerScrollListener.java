/*
 * Feeds a view's scroll changes to a ScrollAlphaController by adding oldScrollY to the
 * controller's stored offset, so the header alpha follows a running total. For example, stored 10
 * plus oldScrollY 5 gives 15 and alpha 0.375.
 */
package app.forms2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerScrollListener implements View.OnScrollChangeListener {
  public final ScrollAlphaController controller;

  public RecyclerScrollListener(ScrollAlphaController scrollAlphaController) {
    this.controller = scrollAlphaController;
  }

  @Override
  public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    ScrollAlphaController scrollAlphaController = this.controller;
    Intrinsics.checkNotNullParameter(scrollAlphaController, "this$0");
    scrollAlphaController.applyScroll(scrollAlphaController.scrollOffset + oldScrollY);
  }
}
