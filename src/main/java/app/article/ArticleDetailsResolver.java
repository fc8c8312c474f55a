/*
 * Turns fetched ArticleDetails into a promise. The promise resolves at once unless the params are
 * deferred; in that case it waits on a further promise whose outcome SuccessCallback or
 * ErrorCallback passes on.
 */
package app.article;

import java.util.function.Function;

import java.util.Objects;

import model.ArticleDetails;

import params.ArticleDetailsParams;

import promise.SettablePromise;

public final class ArticleDetailsResolver implements Function {
    public final ArticleDetailsRequest request;

    public final ArticleDetailsParams config;

    public ArticleDetailsResolver(ArticleDetailsRequest articleDetailsRequest, ArticleDetailsParams params) {
        request = articleDetailsRequest;
        config = params;
    }

    @Override
    public final Object apply(Object o) {
        ArticleDetails details = (ArticleDetails) o;
        SettablePromise settablePromise;
        // Non-deferred requests get a promise that already holds the details.
        if (!config.deferred) {
            settablePromise = SettablePromise.of(details);
        } else {
            // Resolve with the fetched details only once the deferred step completes.
            SettablePromise settablePromise2 = new SettablePromise();
            // Throws NullPointerException if the component has no store, before any listener is
            // attached.
            Objects.requireNonNull(request.service.store);
            SettablePromise<Object> settablePromise3 = SettablePromise.empty();
            settablePromise3.onComplete(new SuccessCallback(settablePromise2, details));
            settablePromise3.onError(new ErrorCallback(settablePromise2));
            settablePromise = settablePromise2;
        }
        return settablePromise;
    }
}
