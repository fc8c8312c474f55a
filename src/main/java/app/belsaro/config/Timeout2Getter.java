package app.belsaro.config;

import j3.a0_2;

/**
 * Reads timeout2 from a ConfigSnapshot; the argument must be a ConfigSnapshot.
 */
public final class Timeout2Getter extends be0.l_2 implements ae0.l_2 {
    public static final Timeout2Getter INSTANCE = new Timeout2Getter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.timeout2;
    }

    public Timeout2Getter() {
        super(1);
    }
}
