/*
 * Passes a view's absolute scrollY to a ScrollAlphaController, which sets the header alpha to
 * |scrollY|/40 capped at 1. For example, scrollY 20 gives 0.5 and scrollY 60 gives 1.
 */
package app.forms2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewScrollListener implements View.OnScrollChangeListener {
  public final ScrollAlphaController controller;

  public ViewScrollListener(ScrollAlphaController scrollAlphaController) {
    this.controller = scrollAlphaController;
  }

  @Override
  public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    ScrollAlphaController scrollAlphaController = this.controller;
    Intrinsics.checkNotNullParameter(scrollAlphaController, "this$0");
    scrollAlphaController.applyScroll(scrollY);
  }
}
