package accountdeletion;

import ic0.a_2;

/**
 * Shared action that does nothing, used where a completion callback is required.
 */
public final class NoOpRunnable implements a_2 {
  public static final NoOpRunnable instance = new NoOpRunnable();

  @Override public void run() {
  }
}
