package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import be0.n_2;

/**
 * Binds secondCircleLoadingCoefficient of an BelsaroConfig receiver; set casts its argument to
 * Float, so Double or Integer values fail.
 */
public final class SecondCircleLoadingCoefficientProperty extends n_2 {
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
