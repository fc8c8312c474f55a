package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds timeout1 of an BelsaroConfig receiver; set casts its argument to Integer, so Long values
 * fail.
 */
public final class Timeout1Property extends MutablePropertyReference0Impl {
    public Timeout1Property(Object receiver) {
        super(receiver, BelsaroConfig.class, "timeout1", "getTimeout1()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getTimeout1();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setTimeout1$app_release((Integer) value);
    }
}
