/*
 * Pairs a code with a message. The one-argument constructor uses an empty message.
 */
package config.values;

public final class CodeText {
  public final int code;
  public final String message;

  public CodeText(int code) {
    this(code, "");
  }

  public CodeText(int code, String m) {
    this.code = code;
    message = m;
  }
}
