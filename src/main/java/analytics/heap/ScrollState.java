/*
 * Maps the three ViewPager scroll-state integers to enum constants and back.
 */
package analytics.heap;

import app.belsaro.config.StringFormats;

// Simple enum mirroring the set of ViewPager scroll states.
public enum ScrollState {
  IDLE(0), DRAGGING(1), SETTLING(2);

  private final int value;

  ScrollState(int value) {
    this.value = value;
  }

  /**
   * Overloads the enum's built-in valueOf(String) with an int lookup.
   */
  public static ScrollState valueOf(int value) {
    switch (value) {
      case 0:
        return IDLE;
      case 1:
        return DRAGGING;
      case 2:
        return SETTLING;
      default:
        // Any value other than 0, 1 or 2 fails instead of returning null.
        throw new IllegalArgumentException(StringFormats.concatWithInt("Unknown scroll state: ", value));
    }
  }

  public int value() {
    return value;
  }
}
