/*
 * Records "SET" with a given flag, or "GET" with flag false when built without arguments.
 */
package config.values;

public final class AccessorMode {
  public final boolean flag;
  public String method;

  public AccessorMode(boolean flag) {
    method = "SET";
    this.flag = flag;
  }

  public AccessorMode() {
    method = "GET";
    flag = false;
  }
}
