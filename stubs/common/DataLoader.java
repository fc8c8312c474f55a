// Stand-in (help-centre SDK, not served): one load of a presenter: its result, error and end reported; finished after either.
package common;

import promise.Promise;

public abstract class DataLoader {
    public Promise<?> promise;
    public boolean finished;
    public boolean failed;

    public abstract Promise<?> load();

    public abstract void onResult(Promise promise, Object result);

    public abstract void onComplete(Promise promise);

    public abstract void onError(Throwable throwable);

    public void start() {
        final Promise<?> p = load();
        promise = p;
        finished = false;
        failed = false;
        p.subscribe((Promise.ValueListener<Object>) (source, value) -> onResult(source, value));
        p.onError(e -> {
            finished = true;
            failed = true;
            onError(e);
        });
        p.onComplete(source -> {
            finished = true;
            onComplete(source);
        });
    }

    public void cancel() {
        if (promise != null && !finished) promise.cancel();
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean hasError() {
        return failed;
    }
}
