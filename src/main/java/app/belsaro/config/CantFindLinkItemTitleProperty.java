package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds cantFindLinkItemTitle of an BelsaroConfig receiver; set casts its argument to String, so
 * other types fail.
 */
public final class CantFindLinkItemTitleProperty extends MutablePropertyReference0Impl {
    public CantFindLinkItemTitleProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "cantFindLinkItemTitle", "getCantFindLinkItemTitle()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getCantFindLinkItemTitle();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setCantFindLinkItemTitle$app_release((String) value);
    }
}
