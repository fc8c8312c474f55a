/*
 * Resolve listener that ignores the promise it receives, resolves the held promise with the
 * details captured at construction, and then marks that promise complete.
 */
package app.article;

import model.ArticleDetails;

import promise.Promise;
import promise.SettablePromise;

public final class SuccessCallback implements Promise.ResolveListener {
    public final SettablePromise<ArticleDetails> task;

    public final ArticleDetails result;

    public SuccessCallback(SettablePromise<ArticleDetails> promise, ArticleDetails details) {
        task = promise;
        result = details;
    }

    @Override
    public final void onResolved(Promise<?> promise) {
        task.resolve(result);
        task.complete();
    }
}
