/*
 * Kotlin mutable property reference to showCategories on a BelsaroConfig, whose get and set
 * forward to the receiver's accessors.
 */
package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds showCategories of an BelsaroConfig receiver; the signature names a primitive boolean
 * getter.
 */
public final class ShowCategoriesProperty extends MutablePropertyReference0Impl {
    public ShowCategoriesProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "showCategories", "getShowCategories()Z", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getShowCategories();
    }

    /**
     * set casts its argument to Boolean, so any other type throws ClassCastException before the
     * receiver is touched.
     */
    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setShowCategories$app_release((Boolean) value);
    }
}
