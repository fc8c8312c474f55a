package analytics.heap;

/**
 * The page-tracking settings a pager or tab tracker is built with; DefaultTrackingConfig is the
 * shared default. It declares no members.
 */
public interface PageTracker {
}
