/*
 * Listens to a ViewPager and keeps per-pager tracking state in the static
 * ViewPagerTrackerState.states map, registered at construction. Scroll-state changes are passed to
 * that state, and a page selection turns its pending flag into a dirty one. Errors other than
 * ThreadDeath disable tracking through FatalErrorHandler.
 */
package analytics.heap;

import androidx.viewpager.widget.ViewPager;

import app.events.FatalErrorHandler;

import java.util.WeakHashMap;

public final class ViewPagerPageTracker implements ViewPager.OnPageChangeListener {
  public final ViewPager viewPager;
  public final PageTracker config;

  public ViewPagerPageTracker(ViewPager pager, PageTracker config) {
    this.viewPager = pager;
    this.config = config;

    // A state is created every time but stored only if the pager has none, so later trackers on
    // the same pager share the first state; the weak keys let the entry go once the pager is
    // collected.
    ViewPagerTrackerState vptState = new ViewPagerTrackerState();
    final WeakHashMap<ViewPager, ViewPagerTrackerState> hashMap = ViewPagerTrackerState.states;
    if (!hashMap.containsKey(viewPager)) {
      hashMap.put(viewPager, vptState);
    }
  }

  public final void reportPendingPage() {
    if (FatalErrorHandler.disabled) {
      return;
    }
    ViewPagerTrackerState state = ViewPagerTrackerState.stateFor(this.viewPager);
    // Only a pending state changes; otherwise a selection leaves dirty as it was.
    if (state.pending) {
      state.pending = false;
      state.dirty = true;
    }
  }

  @Override
  public final void onPageScrollStateChanged(int newState) {
    try {
      if (!FatalErrorHandler.disabled) {
        ViewPagerTrackerState.stateFor(this.viewPager).setScrollState(newState);
      }
    } catch (ThreadDeath death) {
      throw death;
    } catch(Throwable error) {
      FatalErrorHandler.disableOnError(error);
    }
  }

  /**
   * Scroll offsets are not tracked.
   */
  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    try {
      reportPendingPage();
    } catch (ThreadDeath death) {
      throw death;
    } catch(Throwable error) {
      FatalErrorHandler.disableOnError(error);
    }
  }
}
