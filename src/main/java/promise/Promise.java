package promise;

import java.util.function.Function;

/**
 * Interface to handle the result of an asynchronous operation
 *
 * Implementors:
 * {@link SettablePromise}
 */
public interface Promise<T> {

    /**
     * Subscribes to the promise value
     */
    Promise<T> subscribe(ValueListener<? super T> listener);

    /**
     * Subscribes to the failure of the promise.
     */
    Promise<T> onError(ErrorListener errorListener);

    /**
     * Subscribes to the promise result: value, error or completion
     */
    <S extends ValueListener<? super T> & ErrorListener & ResolveListener> Promise<T> addListeners(S listener);

    /**
     * Subscribes for the promise completion event
     */
    Promise<T> onComplete(ResolveListener listener);
    <S extends ValueListener<? super T> & ErrorListener & ResolveListener> Promise<T> removeListeners(S listener);
    /**
     * Forwards value, error and completion of this promise into the given resolver.
     */
    Promise<T> subscribeTo(Resolver<? super T> resolver);
    <S> Promise<S> map(Function<? super T, ? extends S> function);

    /**
     * Cancels an asynchronous operation for which this promise was created
     * If the promise is resolved, nothing happens
     */
    void cancel();

    /**
     * Returns {@code true} if the promise is neither completed, failed nor cancelled
     */
    boolean isPending();

    /**
     * Returns true once the promise has failed with an error.
     */
    boolean isFailed();
    /**
     * Returns true only after successful completion, not after failure or cancellation.
     */
    boolean isDone();
    @FunctionalInterface
    public interface CancelAction {
        /**
         * Run when a pending promise is cancelled.
         */
        void run();
    }
    @FunctionalInterface
    public interface ErrorListener {
        void onFailed(Throwable errorThrowable);
    }
    @FunctionalInterface
    public interface ResolveListener {
        /**
         * Receives the promise that completed so one listener can serve several promises.
         */
        void onResolved(Promise<?> promise);
    }
    @FunctionalInterface
    public interface ValueListener<T> {
        /**
         * Receives the source promise along with each value; a promise may deliver several values
         * before completing.
         */
        void onValue(Promise<?> promise, T value);
    }
}
