package app.drareto;

/**
 * Used as the completer's release signal.
 */
public final class CompletableFuture<V> extends AbstractFuture<V> {

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    // The given value is not stored; completion always records the null marker.
    public final boolean complete(V v) {
        Object nullMarker = AbstractFuture.NULL;
        // Only the first completion wins; later calls return false and notify no one.
        if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, nullMarker)) {
            AbstractFuture.notifyComplete(this);
            return true;
        }
        return false;
    }
}
