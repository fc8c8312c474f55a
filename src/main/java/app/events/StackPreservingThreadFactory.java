package app.events;

import java.util.Arrays;
import java.util.concurrent.ThreadFactory;

/* 
 * Wraps each Runnable in a StackPreservingRunnable together with the stack of the thread that
 * creates the new thread. The first element of that stack is dropped.
 */
public final class StackPreservingThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable r) {
    StackTraceElement[] fullStack = Thread.currentThread().getStackTrace();
    // Drops element 0, the getStackTrace frame itself; the rest shows who asked for the thread.
    StackTraceElement[] strippedStack = Arrays.copyOfRange(fullStack, 1, fullStack.length);
    // Every thread runs its Runnable inside a StackPreservingRunnable.
    return new Thread(new StackPreservingRunnable(r, strippedStack));
  }
}
