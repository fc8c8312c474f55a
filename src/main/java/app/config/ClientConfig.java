/*
 * Keeps client-wide default constants and a per-instance provider, and supplies a helper that
 * merges two strings by alternating their characters. The string constants are built with that
 * helper when the class initializes.
 */
package app.config;

import app.concurrent.ExecutionPolicy;

import session.Session2;

import client.ClientOptions;

import provider.ForgotPasswordParentProvider;

public final class ClientConfig {
  public static final ClientOptions DEFAULT_OPTIONS = new ClientOptions();
  public static final String INTERLEAVED_VALUE = interleave("hts/cahyiseot-agolai.o/1frlglgc/aclg", "");
  public static final String EMPTY = interleave("", "");
  public static final ExecutionPolicy DEFAULT_POLICY = ExecutionPolicy.DEFAULT;
  public final ForgotPasswordParentProvider<Session2> source;

  // Alternates the characters of s1 and s2; s1 may be at most one character longer than s2.
  public static String interleave(String s1, String s2) {
    final int delta = s1.length() - s2.length();
    // Rejects an s2 longer than s1, and an s1 that is longer by two or more characters.
    if (delta < 0 || delta > 1) {
      throw new IllegalArgumentException("Invalid input received");
    }

    final StringBuilder sb = new StringBuilder(s1.length() + s2.length());
    for (int i = 0; i < s1.length(); i++) {
      sb.append(s1.charAt(i));
      // When s1 is one character longer, its last character has no partner, so "abc" and "xy" give
      // "axbycz".
      if (s2.length() > i) {
        sb.append(s2.charAt(i));
      }
    }
    return sb.toString();
  }

  public ClientConfig(ForgotPasswordParentProvider session2InputStream) {
    this.source = session2InputStream;
  }
}
