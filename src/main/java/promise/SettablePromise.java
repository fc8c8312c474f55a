/*
 * A promise that is also its own resolver: callers push values, a failure or a completion, and
 * listeners held in concurrent sets are notified as each happens. complete, fail and cancel end
 * the pending state. resolve only stores and broadcasts a value, and it may run several times
 * while the promise is pending. Late subscribers get the stored value, error or completion
 * replayed at once. MapPromise and FlatMapPromise chain off a source by registering themselves as
 * its listeners; empty, of and ofError build promises that are already settled.
 */
package promise;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import java.util.function.Function;

import java.util.Set;

/**
 * Class implementing {@link Promise} and also implements {@link Resolver} so the user
 * can use it to wrap some asynchronous operation result and use it as a regular {@link Promise}
 */
public class SettablePromise<T> implements Promise<T>, Resolver<T> {

    /**
     * These are ConcurrentHashMap key sets, so listeners can be added or removed during a notify
     * loop without ConcurrentModificationException. A listener added mid-loop may or may not be
     * called, and duplicates collapse to one call.
     */
    public Set<ValueListener<? super T>> valueListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public Set<ErrorListener> errorListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public Set<ResolveListener> completeListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public Set<CancelAction> cancelListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * cancelled, completed and a non-null error are the end states tested by isPending; a stored
     * value alone does not end the promise.
     */
    public boolean cancelled;
    public boolean completed;

    /**
     * The last non-null value given to resolve, replayed to later subscribers even after
     * completion.
     */
    public T value;
    public Throwable error;


    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Promise<T> subscribe(ValueListener<? super T> valueListener) {
        // Example: after resolve(5), subscribe(l) calls l with 5 at once and keeps l for later
        // values. After complete(), a new listener still gets 5 but is not stored.
        if (cancelled || error != null) return this;
        if (value != null)
            valueListener.onValue(this, value);
        if (!completed)
            valueListeners.add(valueListener);
        return this;
    }

    @Override
    public final boolean isDone() {
        // True only after complete(); failed and cancelled promises return false here.
        return completed;
    }

    @Override
    public Promise<T> onError(ErrorListener listener) {
        // A completed or cancelled promise can no longer fail, so the listener is dropped; a
        // failed one gets the error immediately.
        if (cancelled || completed) return this;
        if (error != null)
            listener.onFailed(error);
        else
            errorListeners.add(listener);
        return this;
    }

    @Override
    public <S extends ValueListener<? super T> & ErrorListener & ResolveListener> Promise<T> removeListeners(S listener) {
        valueListeners.remove(listener);
        errorListeners.remove(listener);
        completeListeners.remove(listener);
        return this;
    }

    @Override
    public boolean isFailed() {
        return error != null;
    }

    @Override
    public <S extends ValueListener<? super T> & ErrorListener & ResolveListener> Promise<T> addListeners(
            S listener
    ) {
        // On a settled promise the stored value is replayed before the completion callback,
        // matching the live order of resolve and then complete.
        subscribe(listener);
        onError(listener);
        onComplete(listener);
        return this;
    }

    @Override
    public Promise<T> onComplete(ResolveListener completeListener) {
        // A failed or cancelled promise never completes, so the listener is dropped.
        if (cancelled || error != null) return this;
        if (completed)
            completeListener.onResolved(this);
        else
            completeListeners.add(completeListener);
        return this;
    }


    @Override
    public Promise<T> subscribeTo(Resolver<? super T> resolver) {
        // Without this guard, each resolve would call the adapter, which calls resolve again,
        // recursing without end.
        if (resolver == this) return this;
        addListeners(new CallbackAdapter(resolver));
        return this;
    }

    @Override
    public <S> Promise<S> map(Function<? super T, ? extends S> mapper) {
        return new MapPromise<>(this, mapper);
    }

    public SettablePromise<T> fail(Throwable error) {
        // The first ending call wins; any later fail, resolve or complete is ignored.
        if (!isPending()) return this;
        this.error = error;
        for (ErrorListener errorListener : errorListeners)
            errorListener.onFailed(error);
        clearListeners();
        return this;
    }

    public SettablePromise<T> resolve(T value) {
        if (!isPending()) return this;
        // A null value is ignored: of(null) ends completed with nothing to replay, the same as
        // empty().
        if (value == null) return this;
        this.value = value;
        for (ValueListener<? super T> valueListener : valueListeners)
            valueListener.onValue(this, value);
        // Listeners are kept, so each further resolve while pending overwrites value and reaches
        // every current listener.
        return this;
    }

    public SettablePromise<T> complete() {
        if (!isPending()) return this;
        // The flag is set before the loop, so any resolve or fail called from inside a listener is
        // ignored.
        completed = true;
        for (ResolveListener completeListener : completeListeners)
            completeListener.onResolved(this);
        clearListeners();
        return this;
    }

    @Override
    public void cancel() {
        if (!isPending()) return;
        cancelled = true;
        // Completion listeners are not called when the promise is cancelled.
        for (CancelAction cancelListener : cancelListeners)
            cancelListener.run();
        valueListeners.clear();
        errorListeners.clear();
        cancelListeners.clear();
    }

    public final boolean isPending() {
        return !cancelled  && !completed && !isFailed();
    }

    private void clearListeners() {
        valueListeners.clear();
        errorListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();
    }


    /**
     * Settles from the promise the mapper returns. The inner promise's value, failure and
     * completion are forwarded here through subscribeTo. A failure of the source also fails this
     * promise, but the source's completion is not listened to.
     */
    public final static class FlatMapPromise<T, S> extends SettablePromise<S> implements ValueListener<T>, ErrorListener {
        public final Function<? super T, ? extends Promise<? extends S>> mapper;
        public final SettablePromise<T> source;
        public Promise<? extends S> inner;

        public FlatMapPromise(SettablePromise<T> source, Function<? super T, ? extends Promise<? extends S>> mapper) {
            this.source = source;
            this.mapper = mapper;
            // Fields are set before registering because a source that is already settled calls
            // back here synchronously.
            source.onError(this);
            source.subscribe(this);
        }

        @Override
        public void cancel() {
            // Cancels itself first, then the source, then the latest inner promise.
            super.cancel();
            source.cancel();
            if (inner != null)
                inner.cancel();
        }

        @Override
        public void onValue(Promise<?> promise, T value) {
            try {
                // A throwing mapper fails this promise rather than escaping into the source's
                // notify loop.
                inner = mapper.apply(value);
            } catch (Throwable e) {
                fail(e);
                return;
            }
            // inner holds only the most recent mapped promise, so cancel reaches just that one.
            inner.subscribeTo(this);
        }

        @Override
        public void onFailed(Throwable errorThrowable) {
            fail(errorThrowable);
        }
    }


    public final static class MapPromise<T, S> extends SettablePromise<S> implements ValueListener<T>, ResolveListener, ErrorListener {
        public final Function<? super T, ? extends S> mapper;
        public final SettablePromise<T> source;

        public MapPromise(SettablePromise<T> source, Function<? super T, ? extends S> mapper) {
            this.source = source;
            this.mapper = mapper;
            // mapper is set first because a settled source replays its value and completion into
            // this object during this call.
            source.addListeners(this);
        }

        @Override
        public void cancel() {
            super.cancel();
            source.cancel();
        }

        @Override
        public void onValue(Promise<?> promise, T value) {
            S mapped;
            try {
                mapped = mapper.apply(value);
            } catch (Throwable e) {
                fail(e);
                return;
            }
            // If the mapper returns null, resolve drops it and that input produces no value.
            resolve(mapped);
        }

        @Override
        public void onResolved(Promise<?> promise) {
            // If the mapper has already failed this promise, this complete is ignored.
            complete();
        }

        @Override
        public void onFailed(Throwable errorThrowable) {
            fail(errorThrowable);
        }
    }


    public static <T> SettablePromise<T> empty() {
        SettablePromise<T> promise = new SettablePromise<>();
        // Completed with no value: subscribers receive nothing, and onComplete listeners fire
        // immediately.
        promise.complete();
        return promise;
    }


    public static <T> SettablePromise<T> of(T value) {
        SettablePromise<T> promise = new SettablePromise<>();
        // resolve runs first, while the promise is still pending, so the value is stored for later
        // subscribers.
        promise.resolve(value)
                .complete();
        return promise;
    }


    public static <T> SettablePromise<T> ofError(Throwable error) {
        SettablePromise<T> promise = new SettablePromise<>();
        // Already failed: onError listeners fire immediately, and value and completion listeners
        // are dropped.
        promise.fail(error);
        return promise;
    }
}
