// Stand-in (help-centre SDK, not served): one request of a presenter: started once, its value, error and end reported; an error
// ends it too.
package base;

import promise.Promise;

public abstract class PromiseTask {
    public Promise<?> promise;
    public boolean done;

    public abstract Promise<?> request();

    public abstract void onComplete(Promise promise);

    public abstract void onSuccess(Promise promise, Object result);

    public abstract void onError(Throwable e);

    public void start() {
        if (promise != null) return;
        final Promise<?> p = request();
        promise = p;
        p.subscribe((Promise.ValueListener<Object>) (source, value) -> onSuccess(source, value));
        p.onError(e -> {
            done = true;
            onError(e);
            onComplete(p);
        });
        p.onComplete(source -> {
            done = true;
            onComplete(source);
        });
    }

    public void cancel() {
        if (promise != null && !done) promise.cancel();
    }

    public boolean isDone() {
        return done;
    }
}
