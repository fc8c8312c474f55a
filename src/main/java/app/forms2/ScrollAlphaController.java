package app.forms2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adjust alpha of header view on scroll
 */
public final class ScrollAlphaController {
  public int scrollOffset;
  public final View view;

  /**
   * @param view       scrolling view whose scroll changes are observed
   * @param headerView header view whose alpha follows the scroll offset
   */
  public ScrollAlphaController(View view, View headerView) {
    // Only the header is kept. The scrolling view just gets a listener, replacing any it already
    // had.
    this.view = headerView;
    if (view instanceof RecyclerView) {
      view.setOnScrollChangeListener(new RecyclerScrollListener(this));
    } else {
      view.setOnScrollChangeListener(new ViewScrollListener(this));
    }
  }

  public final void applyScroll(int offset) {
    this.scrollOffset = offset;
    // Alpha is |offset| / 40 capped at 1. An offset of 20 gives 0.5; 40 or more, or -40 or less,
    // is fully opaque.
    this.view.setAlpha((float) Math.max(Math.min(Math.abs(((float) offset) / 40d), 1.0d), 0.0d));
  }
}
