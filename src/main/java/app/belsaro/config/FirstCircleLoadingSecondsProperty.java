package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds firstCircleLoadingSeconds of an BelsaroConfig receiver; the value is a boxed Integer and
 * may be null.
 */
public final class FirstCircleLoadingSecondsProperty extends MutablePropertyReference0Impl {
    public FirstCircleLoadingSecondsProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "firstCircleLoadingSeconds", "getFirstCircleLoadingSeconds()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getFirstCircleLoadingSeconds();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setFirstCircleLoadingSeconds$app_release((Integer) value);
    }
}
