/*
 * RxJava Action whose run does nothing; the confirm listener passes its single instance to
 * doFinally.
 */
package accountdeletion;

import io.reactivex.functions.Action;

public final class NoOpRunnable implements Action {
  public static final NoOpRunnable instance = new NoOpRunnable();

  @Override public void run() {
  }
}
