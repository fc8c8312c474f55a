/*
 * Provider whose type, set at construction, picks one of six ways to turn a wrapped provider or
 * module into a value. Types 0 to 4 treat the wrapped object as a ValueProvider and build
 * settings, a size-based set, a package name or a request or render wrapper from its value; every
 * other type reads the listener set straight from a ListenerSetModule.
 */
package ads2;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class AdProvidersModule implements Provider {
    public final int type;
    public final Object contentProvider;

    /**
     * With a banner size set, the result is the one-element set containing "banner", and without
     * one it is the empty set.
     */
    public static Set with(AdSizeConfig adSizeConfig) {
        Set<String> of = adSizeConfig.bannerSize != null ? Collections.singleton("banner") : Collections.emptySet();
        Objects.requireNonNull(of, "Cannot return null from a non-@Nullable @Provides method");
        return of;
    }

    /**
     * Returns the context's package name; the null check fails fast with a message instead of
     * passing null on.
     */
    public static String getTimestamp(Context context) {
        String packageName = context.getPackageName();
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                Context context = (Context) ((ValueProvider) contentProvider).get();
                return new settings.ContextSettings(context);
            case 1:
                // The wrapped provider's value must be an AdSizeConfig, or the cast throws.
                return with((AdSizeConfig) ((ValueProvider) contentProvider).get());
            case 2:
                return getTimestamp((Context) ((ValueProvider) contentProvider).get());
            case 3:
                RequestSource requestSource = (RequestSource) ((ValueProvider) contentProvider).get();
                return new RequestWrapper(requestSource);
            case 4:
                RenderSource renderSource = (RenderSource) ((ValueProvider) contentProvider).get();
                return new RenderWrapper(renderSource);
            // Any type not handled above, including 5 from create, comes here, and the wrapped
            // object must then be a ListenerSetModule or the cast throws.
            default:
                // The module's own set is returned as it is, so callers see the same set the
                // module holds.
                HashSet hashSet = ((ListenerSetModule) contentProvider).listeners;
                Objects.requireNonNull(hashSet, "Cannot return null from a non-@Nullable @Provides method");
                return hashSet;
        }
    }

    public AdProvidersModule(Object obj, int i) {
        this.type = i;
        this.contentProvider = obj;
    }

    /**
     * Makes the type-2 variant, which returns the package name.
     */
    public static AdProvidersModule add(ValueProvider valueProvider) {
        return new AdProvidersModule(valueProvider, 2);
    }

    public static AdProvidersModule addThree(ValueProvider valueProvider) {
        return new AdProvidersModule(valueProvider, 3);
    }

    public static AdProvidersModule forRenderSource(ValueProvider valueProvider) {
        return new AdProvidersModule(valueProvider, 4);
    }

    public static AdProvidersModule create(ListenerSetModule listenerSetModule) {
        return new AdProvidersModule(listenerSetModule, 5);
    }
}
