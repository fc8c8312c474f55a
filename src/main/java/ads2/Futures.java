/*
 * Static helpers that create, combine and read StatsResult futures. Most combinators build a
 * derived future, register it as a listener on the input through an executor and return it at
 * once, so the work runs when the input completes. getDone and getUnchecked read results without
 * throwing InterruptedException; getDone also requires the future to be finished.
 */
package ads2;

import adapters.BindingAdapters;
import iterable.IterableFileUtils;
import app.rpc.ActionRunnable;

import com.google.android.gms.internal.ads.zzdzp;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Futures extends FutureUtilBase {

  /**
   * A null throwable is rejected here rather than creating a future that fails with nothing.
   */
  public static <V> StatsResult<V> immediateFailure(Throwable throwable) {
    Objects.requireNonNull(throwable);
    return new ImmediateFuture.FailedFuture<>(throwable);
  }

  public static <O> StatsResult<O> submitAsync(
      ThrowingSupplier<O> supplier, Executor executor) {
    // The returned future is the task itself, so it completes when the executor runs it.
    TaskFuture task = new TaskFuture<>(supplier);
    executor.execute(task);
    return task;
  }

  public static <V> StatsResult<V> withTimeout(
      StatsResult<V> future, long timeout, TimeUnit unit,
      ScheduledExecutorService scheduler) {
    // An input that is already done is returned unchanged and no timer is scheduled.
    if (future.isDone()) {
      return future;
    }

    TimeoutFuture timeoutFuture = new TimeoutFuture<>(future);
    TaskRunnable timeoutTask = new TaskRunnable(timeoutFuture, 2);
    // One task runs both on the timer and on completion. The timer is stored before the inline
    // listener is added, so it is already set if the input completes right away.
    timeoutFuture.timer = scheduler.schedule(timeoutTask, timeout, unit);
    future.addListener(timeoutTask, InlineExecutor.INSTANCE);

    return timeoutFuture;
  }

  /**
   * Throws IllegalStateException for an unfinished future instead of blocking; a failed future
   * surfaces as ExecutionException.
   */
  public static <V> V getDone(Future<V> future) throws ExecutionException {
    if (!future.isDone()) {
      throw new IllegalStateException(
          IterableFileUtils.format("Future was expected to be done: %s", future));
    }
    return (V) FutureWaiter.getUninterruptibly(future);
  }

  public static <V> void addCallback(StatsResult<V> future,
      FailureListener<? super V> callback, Executor executor) {
    Objects.requireNonNull(callback);
    future.addListener(new ActionRunnable(future, callback, 4), executor);
  }

  public static <V> StatsResult<V> immediateValue(V v) {
    // Null maps to the one shared NULL future instead of a new instance.
    if (v == null) {
      return ImmediateFuture.NULL;
    }

    return new ImmediateFuture<>(v);
  }

  public static <I, O> StatsResult<O> transform(StatsResult<I> future,
      ValueFunction<? super I, ? extends O> function, Executor executor) {
    int initToken = TransformFutureBase.initToken;
    Objects.requireNonNull(function);
    TransformingFuture transforming = new TransformingFuture<>(future, function);
    // The derived future is itself the listener, and the executor is wrapped together with it, so
    // the function runs when the input completes.
    future.addListener(transforming, BindingAdapters.wrapExecutor(executor, transforming));
    return transforming;
  }

  public static <I, O> StatsResult<O> transformAsync(StatsResult<I> future,
      Stage<? super I, ? extends O> stage, Executor executor) {
    int initToken = TransformFutureBase.initToken;
    Objects.requireNonNull(executor);
    // Wired the same way as transform, with a Stage in place of a plain function.
    AsyncTransformFuture asyncTransform = new AsyncTransformFuture<>(future, stage);
    future.addListener(asyncTransform, BindingAdapters.wrapExecutor(executor, asyncTransform));
    return asyncTransform;
  }

  public static <V, X extends Throwable> StatsResult<V> catching(StatsResult<? extends V> inputFuture,
      Class<X> exceptionType, Stage<? super X, ? extends V> fallback,
      Executor executor) {
    int initToken = CatchingFutureBase.initToken;
    // Wired like transform, with AsyncCatchingFuture holding the exception type and the fallback
    // stage.
    AsyncCatchingFuture catchingFuture = new AsyncCatchingFuture<>(inputFuture, exceptionType, fallback);
    inputFuture.addListener(catchingFuture, BindingAdapters.wrapExecutor(executor, catchingFuture));
    return catchingFuture;
  }

  public static <V> V getUnchecked(Future<V> future) {
    Objects.requireNonNull(future);
    try {
      return (V) FutureWaiter.getUninterruptibly(future);
    } catch (ExecutionException e) {
      // An Error cause is rethrown wrapped in UncheckedError, and any other cause is wrapped in
      // zzdzp.
      Throwable cause = e.getCause();
      if (cause instanceof Error) {
        throw new UncheckedError((Error) cause);
      }
      throw new zzdzp(cause);
    }
  }

  public static <V> CollectedFuture<V> allAsList(Iterable<? extends StatsResult<? extends V>> futures) {
    // The inputs are copied into an ImmutableList first, so later changes to the given iterable do
    // not reach the result.
    return new CollectedFuture<>(true, ImmutableList.copyOf(futures), null);
  }
}
