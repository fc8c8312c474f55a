/*
 * enabled starts false with the boolean constructor and true with the no-argument one.
 */
package config.values;

public final class FlagHolder {
  public boolean enabled;

  public FlagHolder(boolean value) {
    enabled = false;
  }

  public FlagHolder() {
    enabled = true;
  }
}
