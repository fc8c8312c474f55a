/*
 * Holds two ints, first and second, set once by the constructor.
 */
package config.values;

public final class IntPair {
  public final int second;
  public final int first;

  public IntPair(int first, int second) {
    this.first = first;
    this.second = second;
  }
}
