package app.events;

/*
 * Wraps another Runnable. When the wrapped runnable throws, a Throwable is given the stack saved
 * at creation time and the library is disabled.
 */
public final class StackPreservingRunnable implements Runnable {
  public final Runnable runnable;
  public final StackTraceElement[] elements;

  public StackPreservingRunnable(final Runnable runnable, final StackTraceElement[] elements) {
    this.runnable = runnable;
    this.elements = elements;
  }

  @Override
  public final void run() {
    try {
      runnable.run();
    } catch (ThreadDeath td) {
      throw td;
    } catch (Throwable throwable) {
      // Holds the creator's stack saved at thread creation.
      Throwable stackHolder = new Throwable();
      stackHolder.setStackTrace(elements);
      throwable.addSuppressed(stackHolder);
      ChannelManager.disableOnError(throwable);
    }
  }
}
