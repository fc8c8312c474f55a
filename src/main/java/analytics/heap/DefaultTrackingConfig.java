/*
 * PageTracker whose enabled and initialized flags both start false, shared as DEFAULT; the flags
 * are public and mutable, so a change to DEFAULT is seen by every holder.
 */
package analytics.heap;

public final class DefaultTrackingConfig implements PageTracker {
  public static final DefaultTrackingConfig DEFAULT = new DefaultTrackingConfig();
  public boolean enabled = false;
  public boolean initialized = false;
}
