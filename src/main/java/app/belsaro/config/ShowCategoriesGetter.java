package app.belsaro.config;

import j3.a0_2;

/**
 * Reads showCategories from a ConfigSnapshot; the argument must be a ConfigSnapshot.
 */
public final class ShowCategoriesGetter extends be0.l_2 implements ae0.l_2 {
    public static final ShowCategoriesGetter INSTANCE = new ShowCategoriesGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        a0_2.e(it, "it");
        return it.showCategories;
    }

    public ShowCategoriesGetter() {
        super(1);
    }
}
