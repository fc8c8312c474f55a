/*
 * Forwards a promise's value, failure and completion to a Resolver. SettablePromise.subscribeTo
 * registers it through addListeners, so one promise can drive another.
 */
package promise;

public final class CallbackAdapter implements Promise.ValueListener, Promise.ErrorListener, Promise.ResolveListener {

    public final Resolver resolver;

    public CallbackAdapter(Resolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onValue(Promise promise, Object o) {
        resolver.resolve(o);
    }

    @Override
    public void onFailed(Throwable t) {
        resolver.fail(t);
    }

    @Override
    public void onResolved(Promise<?> promise) {
        resolver.complete();
    }
}
