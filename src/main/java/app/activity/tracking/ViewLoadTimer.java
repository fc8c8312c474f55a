/*
 * Tracks per-view load durations in nanoseconds from System.nanoTime. Entries are keyed by view
 * object in a WeakHashMap, so an entry vanishes once its view is otherwise unreachable.
 * startTracking or startLoading creates an entry with its start set to now. stopLoading turns the
 * elapsed time into loadingTime, and reset prepares an entry for a later measured load. The
 * getters report null or false when a view has no entry.
 */
package app.activity.tracking;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

/**
 * Measures the loading time of views, keeping one entry per view in a weak map.
 */
public final class ViewLoadTimer {

  public final WeakHashMap<Object, ViewLoadingInfo> loadingInfos = new WeakHashMap<>();

  public Long getLoadingTime(Object view) {
    Intrinsics.checkNotNullParameter(view, "view");
    ViewLoadingInfo viewLoadingInfo = loadingInfos.get(view);
    return viewLoadingInfo == null ? null : viewLoadingInfo.loadingTime;
  }

  public boolean isFirstTimeLoading(Object view) {
    Intrinsics.checkNotNullParameter(view, "view");
    ViewLoadingInfo viewLoadingInfo = loadingInfos.get(view);
    return viewLoadingInfo != null && viewLoadingInfo.firstTimeLoading;
  }

  public void stopLoading(Object view) {
    Intrinsics.checkNotNullParameter(view, "view");
    ViewLoadingInfo viewLoadingInfo = loadingInfos.get(view);
    if (viewLoadingInfo != null) {
      if (viewLoadingInfo.loadingStart != null) {
        // Example: a start at 1_000 ns and a stop at 251_000 ns give loadingTime 250_000. The
        // start is kept, so a second stop measures again from the same start.
        viewLoadingInfo.loadingTime = System.nanoTime() - viewLoadingInfo.loadingStart;
      } else {
        viewLoadingInfo.loadingTime = 0L;
      }
      // finishedLoadingOnce is set only by reset, so the first stop after creation keeps
      // firstTimeLoading true; only stops after a reset clear it.
      if (viewLoadingInfo.finishedLoadingOnce) {
        viewLoadingInfo.firstTimeLoading = false;
      }
    }
  }

  public void reset(Object view) {
    Intrinsics.checkNotNullParameter(view, "view");
    ViewLoadingInfo viewLoadingInfo = loadingInfos.get(view);
    if (viewLoadingInfo != null) {
      viewLoadingInfo.loadingTime = 0L;
      viewLoadingInfo.loadingStart = null;
      viewLoadingInfo.firstTimeLoading = false;
      // Clearing the start lets the next startLoading record a fresh one, and finishedLoadingOnce
      // makes the next stop count as a repeat load.
      viewLoadingInfo.finishedLoadingOnce = true;
    }
  }

  public void startLoading(Object view) {
    Intrinsics.checkNotNullParameter(view, "view");
    ViewLoadingInfo viewLoadingInfo;
    if (loadingInfos.containsKey(view)) {
      viewLoadingInfo = loadingInfos.get(view);
    } else {
      viewLoadingInfo = new ViewLoadingInfo(System.nanoTime());
      loadingInfos.put(view, viewLoadingInfo);
    }
    // An existing entry keeps its start unless reset cleared it, so repeated startLoading calls do
    // not move the start forward.
    if (viewLoadingInfo != null && viewLoadingInfo.loadingStart == null) {
      viewLoadingInfo.loadingStart = System.nanoTime();
    }
  }

  public void startTracking(Object view) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Replaces any existing entry, dropping its flags and measured time.
    loadingInfos.put(view, new ViewLoadingInfo(System.nanoTime()));
  }

  /**
   * Removes the entry of the given view from the weak map.
   */
  public void stopTracking(Object view) {
    Intrinsics.checkNotNullParameter(view, "view");
    loadingInfos.remove(view);
  }

  public static final class ViewLoadingInfo {

    public Long loadingStart;

    public long loadingTime;

    public boolean firstTimeLoading;

    public boolean finishedLoadingOnce;

    public ViewLoadingInfo(Long loadingStart) {
      this.loadingStart = loadingStart;
      loadingTime = 0L;
      firstTimeLoading = true;
      finishedLoadingOnce = false;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ViewLoadingInfo)) {
        return false;
      }
      final ViewLoadingInfo otherViewLoadingInfo = (ViewLoadingInfo) other;
      if (!Intrinsics.areEqual(loadingStart, otherViewLoadingInfo.loadingStart)) {
        return false;
      }
      if (loadingTime != otherViewLoadingInfo.loadingTime) {
        return false;
      }
      if (firstTimeLoading != otherViewLoadingInfo.firstTimeLoading) {
        return false;
      }
      return finishedLoadingOnce == otherViewLoadingInfo.finishedLoadingOnce;
    }

    @Override
    public int hashCode() {
      int result = loadingStart == null ? 0 : loadingStart.hashCode();
      // Folds the 64-bit time into 32 bits by XORing its high and low halves, the same way
      // Long.hashCode does.
      result = 31 * result + (int) (loadingTime ^ (loadingTime >>> 32));
      result = 31 * result + (firstTimeLoading ? 1 : 0);
      return 31 * result + (finishedLoadingOnce ? 1 : 0);
    }

    @Override
    public String toString() {
      return "ViewLoadingInfo("
          + "loadingStart="
          + loadingStart
          + ", loadingTime="
          + loadingTime
          + ", firstTimeLoading="
          + firstTimeLoading
          + ", finishedLoadingOnce="
          + finishedLoadingOnce
          + ")";
    }
  }
}
