package promise;

/**
 *  The class implementing this interface is responsible for resolving the async operation result
 *  {@link SettablePromise} implements this interface
 */
public interface Resolver<T> {
    /**
     * Passes the provided {@code value} to the promise
     */
    Resolver<T> resolve(T value);

    /**
     * Fails the promise with the provided {@code throwable}
     */
    Resolver<T> fail(Throwable throwable);

    /**
     * Completes the promise successfully
     */
    Resolver<T> complete();
}
