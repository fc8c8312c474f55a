// Stand-in (part P4; the help-centre SDK's data layer, not served): a request answered from the cache and the
// network, whose three steps app/article/ArticleListRequest and ArticleDetailsRequest give: the cached value
// first (when the options use the cache), then the fetched one, which is written to the cache; offline or
// cache-only requests end with what the cache holds, and fail with the request's error message when it holds
// nothing.
package data;

import java.io.IOException;

import app.rest.HttpService;
import cache.CacheStore;
import options.Options;
import promise.Promise;
import promise.SettablePromise;

public abstract class NetworkBoundRequest {
    public final Options options;
    public final CacheStore cacheStore;
    public final HttpService httpService;

    /** kind: the SDK's request kind, 1 for both article requests; nothing here reads it. */
    public NetworkBoundRequest(Options options, CacheStore cacheStore, HttpService httpService, int kind) {
        this.options = options;
        this.cacheStore = cacheStore;
        this.httpService = httpService;
    }

    public abstract Promise loadFromCache(CacheStore cacheStore, Options options);

    public abstract Promise fetchFromNetwork(HttpService httpService, Options options);

    public abstract Promise saveToCache(CacheStore cacheStore, Options options, Object o);

    public abstract String getErrorMessage();

    public Promise execute() {
        SettablePromise result = new SettablePromise();
        if (!options.isUse) {
            fetchOrEnd(result, null);
            return result;
        }
        Promise cached = loadFromCache(cacheStore, options);
        cached.subscribe((Promise.ValueListener) (p, value) -> result.resolve(value));
        cached.onError(e -> fetchOrEnd(result, e));
        cached.onComplete(p -> fetchOrEnd(result, null));
        return result;
    }

    void fetchOrEnd(SettablePromise result, Throwable cacheError) {
        if (options.isCacheUse || !httpService.isNetworkAvailable()) {
            if (result.value != null) result.complete();
            else result.fail(new IOException(getErrorMessage(), cacheError));
            return;
        }
        Promise fetched = fetchFromNetwork(httpService, options);
        fetched.subscribe((Promise.ValueListener) (p, value) -> {
            saveToCache(cacheStore, options, value);
            result.resolve(value);
        });
        fetched.onError(e -> result.fail(new IOException(getErrorMessage(), e)));
        fetched.onComplete(p -> result.complete());
    }
}
