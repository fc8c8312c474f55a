package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds secondCircleLoadingCoefficient of an BelsaroConfig receiver; set casts its argument to
 * Float, so Double or Integer values fail.
 */
public final class SecondCircleLoadingCoefficientProperty extends MutablePropertyReference0Impl {
    public SecondCircleLoadingCoefficientProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "secondCircleLoadingCoefficient", "getSecondCircleLoadingCoefficient()Ljava/lang/Float;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getSecondCircleLoadingCoefficient();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setSecondCircleLoadingCoefficient$app_release((Float) value);
    }
}
