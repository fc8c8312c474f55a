package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds linkItems of an BelsaroConfig receiver; set casts its argument to String[], so other types
 * fail.
 */
public final class LinkItemsProperty extends MutablePropertyReference0Impl {
    public LinkItemsProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "linkItems", "getLinkItems()[Ljava/lang/String;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getLinkItems();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setLinkItems$app_release((String[]) value);
    }
}
