/*
 * Builds a ListenableFuture around a callback: create hands a fresh Completer to the Resolver, and
 * the Completer later sets a value or exception on the FutureImpl, whose state lives in a
 * PendingDescription. The completer holds the future strongly, but the future holds the completer
 * only weakly. So if the resolver drops its completer without completing it, finalize fails the
 * future with a CancellationCause. A successful completion clears the completer's fields, after
 * which finalize and any later completion do nothing. The releaseSignal future lets callers react
 * when the completer is abandoned or the future is cancelled.
 */
package app.drareto;

import futures.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureBuilder {

    /**
     * Called once by create with the fresh completer; a non-null return replaces the completer's
     * tag, and a thrown exception fails the future.
     */
    public interface Resolver<T> {
        Object resolve(Completer<T> completer) throws Exception;
    }

    public static final class Completer<T> {
        /**
         * Completed when the completer is collected before any completion attempt, or when the
         * future is cancelled; null after a success.
         */
        public CompletableFuture<Void> releaseSignal = new CompletableFuture<>();
        /**
         * Set on every completion attempt, even a failed one, so finalize then leaves
         * releaseSignal alone.
         */
        public boolean completed = false;
        public FutureImpl<T> future = null;
        /**
         * Tag shown in the pending description and in the collection message; starts as the
         * resolver's class.
         */
        public Object value = null;

        public final boolean set(T result) {
            boolean success = true;
            this.completed = true;
            FutureImpl<T> futureImpl = this.future;
            if (futureImpl != null) {
                PendingDescription state = futureImpl.state;
                // A null result is stored as the NULL marker, because a null value in the state
                // means the future is still pending.
                Object newValue = result == null ? AbstractFuture.NULL : result;
                // The compare-and-set succeeds only while the state is pending, so a second set,
                // or a set after cancel or an exception, returns false.
                if (AbstractFuture.ATOMIC_HELPER.casValue(state, null, newValue)) {
                    AbstractFuture.notifyComplete(state);
                } else {
                    success = false;
                }
            } else {
                success = false;
            }
            if (success) {
                clearFields();
            }
            return success;
        }

        public final void clearFields() {
            this.value = null;
            this.future = null;
            this.releaseSignal = null;
        }

        public final boolean setException(Throwable throwable) {
            boolean success = true;
            this.completed = true;
            FutureImpl<T> futureImpl = this.future;
            if (futureImpl == null || !futureImpl.setException(throwable)) {
                success = false;
            }
            if (success) {
                clearFields();
            }
            return success;
        }

        @Override
        public final void finalize() {
            FutureImpl<T> futureImpl = this.future;
            if (futureImpl != null && !futureImpl.isDone()) {
                futureImpl.setException(new CancellationCause("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.value));
            }
            if (!this.completed) {
                CompletableFuture<Void> completableFuture = this.releaseSignal;
                if (completableFuture != null) {
                    completableFuture.complete(null);
                }
            }
        }

        /**
         * Listeners attach to releaseSignal; after a success that field is null and the listener
         * is silently dropped.
         */
        public final void addListener(Runnable runnable, Executor executor) {
            AbstractFuture completableFuture = this.releaseSignal;
            if (completableFuture != null) {
                completableFuture.addListener(runnable, executor);
            }
        }
    }

    public static final class FutureImpl<T> implements ListenableFuture<T> {
        /**
         * Weak so that the future alone does not keep the completer alive, letting its finalize
         * run once the resolver lets go of it.
         */
        public final WeakReference<Completer<T>> completerRef;
        public final PendingDescription state;

        public FutureImpl(Completer<T> completer) {
            PendingDescription pendingDescription = new PendingDescription(this);
            this.state = pendingDescription;
            this.completerRef = new WeakReference<>(completer);
        }

        @Override
        public final void addListener(Runnable runnable, Executor executor) {
            this.state.addListener(runnable, executor);
        }

        @Override
        public final boolean cancel(boolean mayInterruptIfRunning) {
            Completer<T> completer = this.completerRef.get();
            boolean cancel = this.state.cancel(mayInterruptIfRunning);
            // Only a successful cancel with a still-reachable completer detaches it and fires
            // releaseSignal.
            if (cancel && completer != null) {
                completer.value = null;
                completer.future = null;
                completer.releaseSignal.complete(null);
            }
            return cancel;
        }

        @Override
        public final T get() throws InterruptedException, ExecutionException {
            return (T) this.state.get();
        }

        @Override
        public final String toString() {
            return this.state.toString();
        }

        @Override
        public final boolean isCancelled() {
            return this.state.value instanceof AbstractFuture.Cancellation;
        }

        @Override
        public final boolean isDone() {
            return this.state.isDone();
        }

        public final boolean setException(Throwable throwable) {
            return this.state.setException(throwable);
        }

        @Override
        public final T get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
            return (T) this.state.get(timeout, timeUnit);
        }
    }

    /**
     * The completer must point at the future before resolve runs, so the resolver can complete
     * synchronously; an exception from resolve fails the returned future instead of propagating.
     */
    public static <T> ListenableFuture<T> create(Resolver<T> resolver) {
        Completer<T> completer = new Completer<>();
        FutureImpl futureImpl = new FutureImpl(completer);
        completer.future = futureImpl;
        completer.value = resolver.getClass();
        try {
            Object resolve = resolver.resolve(completer);
            if (resolve != null) {
                completer.value = resolve;
            }
            return futureImpl;
        } catch (Exception e) {
            futureImpl.setException(e);
            return futureImpl;
        }
    }

    public static final class CancellationCause extends Throwable {
        @Override // java.lang.Throwable
        public final synchronized Throwable fillInStackTrace() {
            return this;
        }

        public CancellationCause(String message) {
            super(message);
        }
    }
}
