package analytics.heap;

import androidx.viewpager.widget.ViewPager;

import java.util.WeakHashMap;

/**
 * Page-change state of one ViewPager, kept in a weak map keyed by the pager so that it goes with
 * the pager. A settling scroll marks a page change as pending; the page selection that follows
 * turns it into a dirty page, to be reported once.
 */
public final class ViewPagerTrackerState {
  public static final WeakHashMap<ViewPager, ViewPagerTrackerState> states = new WeakHashMap<>();

  /** The user dragged the pager since the last reported page. */
  public boolean userInitiated;
  /** The pager is settling on a page that has not been selected yet. */
  public boolean pending;
  /** A page was selected after settling and has not been reported yet. */
  public boolean dirty;

  /**
   * The state registered for the pager; a tracker registers it when it is made.
   */
  public static ViewPagerTrackerState stateFor(ViewPager viewPager) {
    return states.get(viewPager);
  }

  public final void setScrollState(int scrollState) {
    if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
      userInitiated = true;
    } else if (scrollState == ViewPager.SCROLL_STATE_SETTLING) {
      pending = true;
    }
  }
}
