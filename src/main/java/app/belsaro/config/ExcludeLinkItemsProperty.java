package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds excludeLinkItems of an BelsaroConfig receiver; set casts its argument to String[], so other
 * types fail.
 */
public final class ExcludeLinkItemsProperty extends MutablePropertyReference0Impl {
    public ExcludeLinkItemsProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "excludeLinkItems", "getExcludeLinkItems()[Ljava/lang/String;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getExcludeLinkItems();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setExcludeLinkItems$app_release((String[]) value);
    }
}
