package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds the searchFromDeepLink property of an BelsaroConfig receiver; reads and writes go straight
 * through to that receiver.
 */
public final class SearchFromDeepLinkProperty extends MutablePropertyReference0Impl {
    public SearchFromDeepLinkProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "searchFromDeepLink", "getSearchFromDeepLink()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getSearchFromDeepLink();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setSearchFromDeepLink$app_release((Boolean) value);
    }
}
