/*
 * Listens to a ViewPager and records its scroll state in a static, per-ViewPager state table
 * shared by all trackers. Selecting a page turns a pending state into dirty. Work is skipped once
 * FatalErrorHandler is disabled, and any throwable other than ThreadDeath is passed to
 * FatalErrorHandler.disableOnError.
 */
package analytics.heap;

import androidx.viewpager.widget.ViewPager;

import app.events.FatalErrorHandler;

import java.util.Objects;

public final class ViewPagerTracker implements ViewPager.OnPageChangeListener {

  public final ViewPager viewPager;
  public final PageTracker pageTracker;

  public ViewPagerTracker (ViewPager viewPager, PageTracker pageTracker) {
    this.viewPager = viewPager;
    this.pageTracker = pageTracker;

    // Only the first tracker for a ViewPager registers state. Later trackers reuse the existing
    // entry, and the new object is discarded.
    ViewPagerTrackerState state = new ViewPagerTrackerState();
    if (!ViewPagerTrackerState.states.containsKey(viewPager)) {
      ViewPagerTrackerState.states.put(viewPager, state);
    }
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
    try {
      // Casting pageTracker throws ClassCastException unless it is a DefaultTrackingConfig. That
      // exception is caught below and disables tracking.
      Objects.requireNonNull((DefaultTrackingConfig) pageTracker);
      if (!FatalErrorHandler.disabled) {
        ViewPagerTrackerState.stateFor(viewPager).setScrollState(state);
      }
    } catch (ThreadDeath death) {
      // ThreadDeath is rethrown so a thread stop is not turned into a disable.
      throw death;
    } catch (Throwable e) {
      FatalErrorHandler.disableOnError(e);
    }
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Intentionally empty
  }

  @Override
  public final void onPageSelected(int position) {
    try {
      // Shares resumeTracking's checks, but failures here are caught and disable tracking instead
      // of propagating.
      resumeTracking();
    } catch (ThreadDeath death) {
      throw death;
    } catch (Throwable e) {
      FatalErrorHandler.disableOnError(e);
    }
  }

  // Resume tracking immediately
  public final void resumeTracking() {
    // Called directly, this method is not wrapped in the error handler, so a failed cast
    // propagates to the caller.
    Objects.requireNonNull((DefaultTrackingConfig) pageTracker);
    if (FatalErrorHandler.disabled) {
      return;
    }

    ViewPagerTrackerState state = ViewPagerTrackerState.stateFor(viewPager);
    // Only a pending page is switched to dirty; calling this when nothing is pending changes nothing.
    if (state.pending) {
      state.pending = false;
      state.dirty = true;
    }
  }
}
