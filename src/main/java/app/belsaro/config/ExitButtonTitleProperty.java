package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds exitButtonTitle of an BelsaroConfig receiver; set casts its argument to String, so other
 * types fail.
 */
public final class ExitButtonTitleProperty extends MutablePropertyReference0Impl {
    public ExitButtonTitleProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "exitButtonTitle", "getExitButtonTitle()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getExitButtonTitle();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setExitButtonTitle$app_release((String) value);
    }
}
