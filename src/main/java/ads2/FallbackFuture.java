/*
 * Synchronous catching future. applyFallback passes the caught throwable straight to the
 * ValueFunction, and setResult completes this future with whatever that function returns.
 */
package ads2;

public final class FallbackFuture<V, X extends Throwable> extends CatchingFutureBase {

  public FallbackFuture(StatsResult<? extends V> input, Class<X> exceptionType, ValueFunction<? super X, ? extends V> fallback) {
    super(input, exceptionType, fallback);
  }

  @Override
  public final Object applyFallback(Object function, Throwable throwable) throws Exception {
    return ((ValueFunction) function).apply(throwable);
  }

  @Override
  public final void setResult(Object result) {
    setValue(result);
  }
}
