/*
 * A provider with two modes chosen by the constructor. The three-provider constructor sets kind 0,
 * which chooses between an enabled and a disabled variant. The module constructor sets kind 1,
 * which builds a UrlNavigator from a context and a navigator config.
 */
package ads2;

import android.content.Context;

import java.util.Objects;

import app.signals.UrlNavigator;

public final class ProvidedFactory implements Provider {
    public final int kind;
    public final Object module;
    public final LazyProvider3 first;
    public final LazyProvider3 second;

    @Override
	public final Object get() {
		Object ret;
		switch (kind) {
		case 0:
			// The flag from the first provider selects which variant is returned.
			final boolean booleanValue = ((Boolean) this.first.get()).booleanValue();
			final EnabledVariant enabledVariant = (EnabledVariant) this.second.get();
			// In kind 0 the module field holds the third provider, so all three providers are
			// resolved before either variant is picked.
			final DisabledVariant disabledVariant = (DisabledVariant) ((LazyProvider3) (this.module)).get();
			if (booleanValue) {
				ret = enabledVariant;
			} else {
				ret = disabledVariant;
			}
			Objects.requireNonNull(ret, "Cannot return null from a non-@Nullable @Provides method");
			return ret;
		default:
			return new UrlNavigator((Context) this.first.get(), (NavigatorConfig) this.second.get());
		}
	}

    public ProvidedFactory(final ProviderModule module, final LazyProvider3 first, final LazyProvider3 second) {
    	this.kind = 1;
        this.module = module;
        this.first = first;
        this.second = second;
    }

    public ProvidedFactory(final LazyProvider3 first, final LazyProvider3 second, final LazyProvider3 module) {
    	this.kind = 0;
        this.first = first;
        this.second = second;
        this.module = module;
    }
    
}
