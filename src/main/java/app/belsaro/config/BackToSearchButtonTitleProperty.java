package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds backToSearchButtonTitle of an BelsaroConfig receiver; set casts its argument to String, so
 * other types fail.
 */
public final class BackToSearchButtonTitleProperty extends MutablePropertyReference0Impl {
    public BackToSearchButtonTitleProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "backToSearchButtonTitle", "getBackToSearchButtonTitle()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getBackToSearchButtonTitle();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setBackToSearchButtonTitle$app_release((String) value);
    }
}
