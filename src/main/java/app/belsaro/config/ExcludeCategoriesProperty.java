package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds excludeCategories of an BelsaroConfig receiver; set casts its argument to String[], so
 * other types fail.
 */
public final class ExcludeCategoriesProperty extends MutablePropertyReference0Impl {
    public ExcludeCategoriesProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "excludeCategories", "getExcludeCategories()[Ljava/lang/String;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getExcludeCategories();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setExcludeCategories$app_release((String[]) value);
    }
}
