/*
 * Error listener that forwards a failure to the held SettablePromise; ArticleDetailsResolver uses
 * it to fail its deferred result.
 */
package app.article;

import promise.Promise;
import promise.SettablePromise;

public final class ErrorCallback implements Promise.ErrorListener {
    public final SettablePromise task;

    public ErrorCallback(SettablePromise promise) {
        task = promise;
    }

    @Override
    public final void onFailed(Throwable throwable) {
        task.fail(throwable);
    }
}
