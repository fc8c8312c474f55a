/*
 * Lets callers complete the future with a value or an exception through the base future.
 */
package ads2;

public final class SettableFuture<V> extends FutureBase.AbstractFuture<V> {
    @Override
    public final boolean set(V v) {
        return super.set(v);
    }

    @Override
    public final boolean setException(Throwable th) {
        return super.setException(th);
    }
}
