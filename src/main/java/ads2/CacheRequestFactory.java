/*
 * Supplies cache-request builders: newRequest takes a CacheRequest from the base's component, sets
 * its signal provider and targeting, and returns it.
 */
package ads2;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Factory for cache request builders.
 */
public final class CacheRequestFactory extends AdRequestFactoryBase {
    /**
     * A null request from component.newCacheRequest() throws NullPointerException before any field
     * is set.
     */
    @Override
    public final RequestBuilder newRequest(AdRequestParams adRequest, ValueHolder signalProvider, AdTargeting targetingInfo) {
        CacheRequest request = component.newCacheRequest();
        Objects.requireNonNull(request);
        request.signalProvider = signalProvider;
        request.targeting = targetingInfo;
        return request;
    }

    public CacheRequestFactory(Context context, Executor executor, ComponentBase component, RequestLoader loadUtils, AdCallbackDispatcher sessionState, AdRequestBuilder2 loaderCallbacks) {
        super(context, executor, component, loadUtils, sessionState, loaderCallbacks);
    }
}
