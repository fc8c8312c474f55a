/*
 * Supplies a TrackerComponent, through which callers get the shared HcTracker.
 */
package app.di6;

public interface TrackerComponentHolder {
    TrackerComponent getTrackerComponent();
}
