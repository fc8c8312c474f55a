package app.belsaro.config;

import com.belsaro.BelsaroConfig;

import be0.n_2;

/**
 * Binds showCantFindLinkItemAtTop of an BelsaroConfig receiver; the signature names a primitive
 * boolean getter.
 */
public final class ShowCantFindLinkItemAtTopProperty extends n_2 {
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
