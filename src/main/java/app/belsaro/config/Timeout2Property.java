package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds timeout2 of an BelsaroConfig receiver; set casts its argument to Integer, so Long values
 * fail.
 */
public final class Timeout2Property extends MutablePropertyReference0Impl {
    public Timeout2Property(Object receiver) {
        super(receiver, BelsaroConfig.class, "timeout2", "getTimeout2()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getTimeout2();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setTimeout2$app_release((Integer) value);
    }
}
