package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds payDistributionItemsOnly of an BelsaroConfig receiver; the signature names a primitive
 * boolean getter while set passes a Boolean.
 */
public final class PayDistributionItemsOnlyProperty extends MutablePropertyReference0Impl {
    public PayDistributionItemsOnlyProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "payDistributionItemsOnly", "getPayDistributionItemsOnly()Z", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getPayDistributionItemsOnly();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setPayDistributionItemsOnly$app_release((Boolean) value);
    }
}
