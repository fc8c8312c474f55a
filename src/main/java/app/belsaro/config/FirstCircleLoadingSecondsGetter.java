package app.belsaro.config;

import j3.a0_2;

/**
 * Reads firstCircleLoadingSeconds, a boxed Integer, from a ConfigSnapshot; the argument must be a
 * ConfigSnapshot.
 */
public final class FirstCircleLoadingSecondsGetter extends be0.l_2 implements ae0.l_2 {
    public static final FirstCircleLoadingSecondsGetter INSTANCE = new FirstCircleLoadingSecondsGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.firstCircleLoadingSeconds;
    }

    public FirstCircleLoadingSecondsGetter() {
        super(1);
    }
}
