/*
 * Kotlin mutable property reference for showCantFindLinkItemAtTop on a BelsaroConfig; get and set
 * forward straight to the receiver's accessors.
 */
package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Binds showCantFindLinkItemAtTop of an BelsaroConfig receiver; the signature names a primitive
 * boolean getter.
 */
public final class ShowCantFindLinkItemAtTopProperty extends MutablePropertyReference0Impl {
    /**
     * The receiver is held as Object and cast to BelsaroConfig on each get or set, so a receiver
     * of the wrong type fails only then.
     */
    public ShowCantFindLinkItemAtTopProperty(Object receiver) {
        super(receiver, BelsaroConfig.class, "showCantFindLinkItemAtTop", "getShowCantFindLinkItemAtTop()Z", 0);
    }

    @Override
    public final Object get() {
        return ((BelsaroConfig) this.receiver).getShowCantFindLinkItemAtTop();
    }

    @Override
    public final void set(Object value) {
        ((BelsaroConfig) this.receiver).setShowCantFindLinkItemAtTop$app_release((Boolean) value);
    }
}
