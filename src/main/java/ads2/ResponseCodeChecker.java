package ads2;

import ads2.NetworkType;

/** Checks whether a code maps to a known network type. */
public final class ResponseCodeChecker implements CodeValidator {
  /** Singleton instance of ResponseCodeChecker. */
  public static final ResponseCodeChecker INSTANCE = new ResponseCodeChecker();

  public ResponseCodeChecker() {
    // Do nothing.
  }

  @Override
  public boolean isValid(int code) {
    return NetworkType.fromCode(code) != null;
  }
}
