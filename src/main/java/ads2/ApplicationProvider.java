/*
 * Provider whose selector picks what to return from a single delegate object. It returns either
 * the stored AppConfig, a new ConfigWrapper around a freshly fetched ConfigSource, or the
 * ApplicationInfo of a module's environment.
 */
package ads2;

import android.content.pm.ApplicationInfo;

import results.ValueHolder;

import java.util.Objects;

public final class ApplicationProvider implements Provider {
    public final int selector;
    public final Object delegate;

    public static ApplicationProvider ofProvider(ValueProviderRef provider) {
        return new ApplicationProvider(provider, 1);
    }

    public ApplicationProvider(Object delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // The delegate's type must match the selector: 0 expects a ValueHolder, 1 a
        // ValueProviderRef and any other value an AppModule; a mismatch throws ClassCastException.
        switch (this.selector) {
            case 0:
                AppConfig provider = (AppConfig) ((ValueHolder) this.delegate).value;
                Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
                return provider;
            case 1:
                ConfigSource configSource = (ConfigSource) ((ValueProviderRef) this.delegate).get();
                // A new wrapper is built on every call, so callers never share one instance.
                return new ConfigWrapper(configSource);
            default:
                ApplicationInfo applicationInfo = ((AppModule) this.delegate).environment.applicationInfo;
                Objects.requireNonNull(applicationInfo, "Cannot return null from a non-@Nullable @Provides method");
                return applicationInfo;
        }
    }
}
