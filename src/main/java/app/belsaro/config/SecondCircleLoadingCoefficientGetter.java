package app.belsaro.config;

import j3.a0_2;

/**
 * Reads secondCircleLoadingCoefficient, a boxed Float, from a ConfigSnapshot; the argument must be
 * a ConfigSnapshot.
 */
public final class SecondCircleLoadingCoefficientGetter extends be0.l_2 implements ae0.l_2 {
    public static final SecondCircleLoadingCoefficientGetter INSTANCE = new SecondCircleLoadingCoefficientGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.secondCircleLoadingCoefficient;
    }

    public SecondCircleLoadingCoefficientGetter() {
        super(1);
    }
}
