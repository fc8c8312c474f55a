/*
 * Wraps one int value that can change after construction.
 */
package config.values;

public final class IntHolder {
  public int value;

  public IntHolder(int value) {
    this.value = value;
  }
}
