/*
 * Request holding a key, an array of items and options, all fixed at construction. getItems
 * exposes the array as a list, getOptions returns the options, and createRequest builds a
 * SimpleAppUpdateContext from a new DefaultCallback and the key.
 */
package app.requests;

import app.requests.base.AppUpdateContext;
import app.requests.base.ForgotPasswordParentProvider;
import app.requests.base.SimpleAppUpdateContext;
import app.requests.model.RequestOptions;

import java.util.Arrays;
import java.util.Collection;

public final class ItemsRequest extends BaseRequest {

    public final ForgotPasswordParentProvider[] items;
    public final RequestOptions options;
    public final String key;

    public ItemsRequest(String key, ForgotPasswordParentProvider[] items, RequestOptions options) {
        this.key = key;
        this.items = items;
        this.options = options;
    }

    @Override
    public final Collection<ForgotPasswordParentProvider> getItems() {
        // Arrays.asList gives a fixed-size view backed by the array, so a set through it changes
        // items, and add or remove throws.
        return Arrays.asList(items);
    }

    @Override
    public final RequestOptions getOptions() {
        return options;
    }

    @Override
    public final AppUpdateContext createRequest() {
        // Each call yields a new context with a new callback; nothing is cached.
        return new SimpleAppUpdateContext(new DefaultCallback(), key);
    }

}
