package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds errorMap of an BelsaroConfig receiver; set casts its argument to Map, so other types fail.
 */
public final class ErrorMapProperty extends MutablePropertyReference0Impl {
    public ErrorMapProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "errorMap", "getErrorMap()Ljava/util/Map;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getErrorMap();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setErrorMap$app_release((Map) value);
    }
}
