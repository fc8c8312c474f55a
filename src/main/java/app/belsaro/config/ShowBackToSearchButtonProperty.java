package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds showBackToSearchButton of an BelsaroConfig receiver; the signature names a primitive
 * boolean getter while set passes a Boolean.
 */
public final class ShowBackToSearchButtonProperty extends MutablePropertyReference0Impl {
    public ShowBackToSearchButtonProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "showBackToSearchButton", "getShowBackToSearchButton()Z", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getShowBackToSearchButton();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setShowBackToSearchButton$app_release((Boolean) value);
    }
}
