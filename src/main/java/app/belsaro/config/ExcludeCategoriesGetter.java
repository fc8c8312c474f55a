package app.belsaro.config;

import j3.a0_2;

/**
 * Reads excludeCategories from a ConfigSnapshot; the argument must be a ConfigSnapshot.
 */
public final class ExcludeCategoriesGetter extends be0.l_2 implements ae0.l_2 {
    public static final ExcludeCategoriesGetter INSTANCE = new ExcludeCategoriesGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.excludeCategories;
    }

    public ExcludeCategoriesGetter() {
        super(1);
    }
}
