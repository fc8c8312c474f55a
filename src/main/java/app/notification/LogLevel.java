/*
 * Log levels with numeric priorities. NONE uses the largest int, so it ranks above every other
 * level.
 */
package app.notification;

/**
 * Log levels ordered by priority.
 */
public enum LogLevel {
  VERBOSE(2),
  DEBUG(3),
  INFO(4),
  WARN(5),
  ERROR(6),
  NONE(Integer.MAX_VALUE);

  private final int order;

  LogLevel(int order) {
    this.order = order;
  }

  public final int getOrder$sendbird_release() {
    return order;
  }
}
