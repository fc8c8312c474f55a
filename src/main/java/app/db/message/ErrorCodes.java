package app.db.message;

import java.util.Set;

import app.net.util.HttpClientBuilder;

public final class ErrorCodes
{
  /**
   * Fixed set of two error codes, built once when the class loads.
   */
  public static final Set<Integer> ignoredErrorCodes = HttpClientBuilder.setOfAll(new Integer[] { Integer.valueOf(900020), Integer.valueOf(900500) });
}
